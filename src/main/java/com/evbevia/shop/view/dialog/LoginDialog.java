/*
 * Shows a login prompt. Logindialog builds a MessageDialog on the stored context with an empty
 * title and confirm and cancel buttons. On confirm it starts LoginActivity with a "loginout" extra
 * carrying the prompt text. Cancel adds nothing beyond the dismissal MessageDialog already
 * performs.
 */
package com.evbevia.shop.view.dialog;

import android.content.Context;
import android.content.Intent;

import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.ui.activity.LoginActivity;

public class LoginDialog {

    public  Context context;

    public LoginDialog(Context context) {
        this.context=context;
    }


    public  void  Logindialog(){
        new MessageDialog.Builder(context)
                // 标题可以不用填写
                .setTitle("")
                // 内容必须要填写
                .setMessage("您还未登录，请先登录")
                // 确定按钮文本
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Intent intent=new Intent();
                        intent.setClass(DemoApplication.getContext(), LoginActivity.class);
                        // The activity is started from the application context rather than an
                        // activity, so this flag is needed or startActivity throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("loginout","您还未登录，请先登录！");
                        DemoApplication.getContext().startActivity(intent);
                    }



                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
