/*
 * A builder that inflates a fixed toast-style layout with wrapping width and registers itself as a
 * show listener. Each show schedules its own dismissal two seconds later.
 */
package com.evbevia.shop.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevia.shop.R;

/**
 * 提示对话框：图标加一行文字，显示两秒后自动关闭
 */
public final class ToastDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final ImageView mIconView;
        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_toast);
            mAnimStyle = android.R.style.Animation_Toast;
            // A width fraction of 0 makes create() use WRAP_CONTENT.
            mWidthPercent = 0;

            // These lookups work because setContentView has already inflated the layout.
            mIconView = findViewById(R.id.iv_toast_icon);
            mMessageView = findViewById(R.id.tv_toast_message);

            // The dialog is not built yet, so this listener waits in the builder's pending list
            // until create().
            addOnShowListener(this);
        }

        public Builder setType(Type type) {
            // Only WARN sets an icon. Otherwise the layout's own image stays.
            switch (type) {
                case WARN:
                    mIconView.setImageResource(android.R.drawable.ic_dialog_alert);
                    break;
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Two seconds after each show, the builder's dismiss runs. It does nothing if the
            // dialog has already closed.
            postDelayed(this::dismiss, 2000);
        }
    }

    /**
     * 提示类型
     */
    public enum Type {
        /** 警告 */
        WARN
    }
}
