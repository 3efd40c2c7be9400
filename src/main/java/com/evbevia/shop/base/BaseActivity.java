/*
 * Gives every screen the same start-up steps and one shared waiting dialog. onCreate sets the
 * layout from getLayout, binds the annotated views and only then calls init, so init can use any
 * bound view. The waiting dialog is built on first use and reused. Each show resets its text and
 * cancel rule, and dismissWaitingDialog and onDestroy close it. getContext hands the activity
 * itself to the ContextAction helpers.
 */
package com.evbevia.shop.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evbevia.shop.R;
import com.evbevia.shop.base.action.ContextAction;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件，再交给子类 init()
 */
public abstract class BaseActivity extends AppCompatActivity implements ContextAction {

    /**
     * 弹窗的按键监听：返回键不关闭弹窗，弹窗只能通过自己的按钮关闭
     */
    public DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key on both its down and up events, so a dialog
            // using this listener stays open. Every other key returns false and is handled as
            // usual.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    private Dialog mWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Bound here so that init() finds its views; subclasses that bind again in init() only
        // assign the same views once more.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 布局 id
     */
    protected abstract int getLayout();

    /**
     * 初始化界面
     */
    protected abstract void init();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 显示等待框
     *
     * @param message    提示文字
     * @param cancelable 返回键能否关闭
     */
    public void showWaitingDialog(String message, boolean cancelable) {
        // A finishing activity cannot host a new dialog window, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new Dialog(this, R.style.CustomDialog);
            mWaitingDialog.setContentView(R.layout.ui_waiting);
            mWaitingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) mWaitingDialog.findViewById(R.id.tv_waiting_message)).setText(message);
        // Reset on every show because one dialog serves callers with different rules. A show with
        // true and then one with false leaves back unable to close it.
        mWaitingDialog.setCancelable(cancelable);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    /**
     * 关闭等待框
     */
    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing() && !isDestroyed()) {
            mWaitingDialog.dismiss();
        }
    }

    /**
     * 跳转界面
     */
    public void startToActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 短提示
     */
    public void showOneToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 布局里 android:onClick="onFinish" 的返回按钮
     */
    public void onFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy while the host window still exists, so the dialog does
        // not outlive its activity.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        super.onDestroy();
    }
}
