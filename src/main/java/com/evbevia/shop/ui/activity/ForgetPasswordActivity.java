/*
 * Lets a user reset or change a password after proving ownership of a phone number with an SMS
 * code. init sets the titles from the intent's type and, when a mobile number is passed, locks the
 * phone field to it. The two bound clickable views both route to onClick: the countdown view
 * requests a code and the save view validates the form and submits it. Both requests show a
 * waiting dialog, run on the io scheduler, and reach their callbacks on the main thread, where the
 * dialog is dismissed on success and on error alike.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.base.aop.SingleClick;
import com.evbevia.shop.utils.AESUtil;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.RegexpUtils;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    ClearEditText phone_et;
    @BindView(R.id.et_register_code)
    AppCompatEditText et_register_code;
    @BindView(R.id.cv_register_countdown)
    CountdownView cv_register_countdown;
    @BindView(R.id.code_et)
    PasswordEditText code_et;
    @BindView(R.id.code_et2)
    PasswordEditText code_et2;
    @BindView(R.id.fund_password2)
    PasswordEditText fund_password2;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    private Context context;

    /**
     * The binder routes both the countdown view and the save view here, and the view id picks
     * which request to make.
     */
    @SingleClick
    @OnClick({R.id.cv_register_countdown, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown://获取验证码
                getregWjpwdVerifycode();
                break;
            case R.id.save_tv:
                register();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forgetpassword;
    }



    @Override
    protected void init() {
        context = this;

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ButterKnife.bind(this);

        // A missing type extra defaults to 0, so any value other than 1 shows the change-password
        // titles.
        String mMobile = getIntent().getStringExtra("userMobile");
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//忘记密码
            tv1.setText("忘记密码");
            tv2.setText("Forgot Password");
        } else {
            tv1.setText("修改密码");
            tv2.setText("Change Password");
        }
        // A non-empty mobile makes the phone field read-only by clearing both focus flags; a null
        // or empty one leaves it editable.
        if (mMobile != null && !"".equals(mMobile)) {
            phone_et.setFocusable(false);
            phone_et.setFocusableInTouchMode(false);
            phone_et.setText(mMobile);
        }


    }

    /*** 忘记密码**/
    private void register() {
        // Checks run in a fixed order, and the first failure shows its toast and returns without
        // sending anything. Empty phone, for example, shows only "请输入手机号", even if every other
        // field is empty too.
        String phone = phone_et.getText().toString();
        String newPwd = code_et.getText().toString();
        String confirm_code = code_et2.getText().toString();
        String code = et_register_code.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (!RegexpUtils.isMobileNumber(phone)) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            MyToast.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirm_code)) {
            MyToast.showToast("请再次输入密码");
            return;
        }
        // The two entries are compared as exact strings, so "abc" and "abc " count as different.
        if (!newPwd.equals(confirm_code)) {
            MyToast.showToast("两次登录密码不一致");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // Only the password is passed through AESUtil; the mobile and the code are sent as typed.
        map.put("passWord", AESUtil.encrypt(newPwd));
        map.put("verifCode", code);
        // The dialog opens before the request, and each of the two callbacks closes it.
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper
                .getInstance(DemoApplication.getContext())
                .getServer()
                .updatePwd(RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {

                        dismissWaitingDialog();
                        MyToast.showToast("修改成功！");
                        // On success the screen closes, which returns the user to the screen that
                        // opened it.
                        finish();
                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }

    /*** 发送验证码接口***/
    private void getregWjpwdVerifycode() {
        String phone = phone_et.getText().toString();
        // Validity is computed first, but the emptiness check runs first, so an empty field gets
        // the "enter phone" toast rather than the invalid-number toast.
        boolean mPhoneNumber = RegexpUtils.isMobileNumber(phone);
        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (!mPhoneNumber) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }
        showWaitingDialog("数据加载中...", false);
        HashMap<String, Object> map = new HashMap<>();
        // This request sends the number under the key "phone", while the password update sends it
        // under "mobile".
        map.put("phone", phone);
        RetrofitHelper
                .getInstance(DemoApplication.getContext())
                .getServer()
                .getVerifCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the view ready to be tapped again.
                        cv_register_countdown.start();
                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
