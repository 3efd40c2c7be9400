package com.evbevia.shop.utils;

import android.content.Context;
import android.view.View;

import com.evbevia.shop.R;
import com.evbevia.shop.view.RoundCornerDialog;

/**
 * 系统通知弹窗：只能点"我知道了"关闭，关闭后通知监听者
 */
public class Dialognotice {

    /**
     * The dialog is shown by the static showDeleteDialog, so the listener it calls is shared
     * by all instances.
     */
    private static OnItemClickListener sListener;

    /**
     * Shows a notice dialog that closes only from its confirm button, then calls the shared
     * listener. The listener is read at click time, not when the dialog opens.
     */
    public static void showDeleteDialog(Context context) {
        View view = View.inflate(context, R.layout.ui_notice, null);
        RoundCornerDialog dialog = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        // Back key and outside touches cannot close it, so the confirm button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.tv_notice_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (sListener != null) {
                sListener.click();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // An instance setter writes the static field: the last listener set by any instance is the
        // one called, and it stays referenced after the dialog closes.
        sListener = listener;
    }

    public interface OnItemClickListener {
        void click();
    }
}
