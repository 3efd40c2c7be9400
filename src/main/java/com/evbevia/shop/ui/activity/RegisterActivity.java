/*
 * Collects a phone number, an SMS verification code, a password typed twice and an optional invite
 * code, checks them locally, and posts a registration request. Tapping the countdown view asks the
 * server for a code and starts its timer only when that request succeeds. The save button runs
 * register, which checks fields in a fixed order and stops at the first failure with a toast. The
 * agreement checkbox state lives in allselectflag and is mirrored in shared preferences under
 * "registerselectflag", so it survives restarts, and register refuses to submit while it is unset.
 * Both network calls run on an IO thread and report back on the main thread, with a wait dialog
 * shown until a callback dismisses it.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.SpaceFilter;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registration screen; the views are bound by ButterKnife and clicks arrive through the single
 * onClick dispatcher.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone_et)
    ClearEditText phone_et;
    @BindView(R.id.Invitation)
    ClearEditText Invitation;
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
    @BindView(R.id.wangji)
    TextView wangji;
    @BindView(R.id.shuoming)
    LinearLayout shuoming;
    @BindView(R.id.ivselect)
    ImageView ivselect;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.privacy)
    TextView privacy;
    private Context context;
    /**
     * Agreement checkbox state. It is loaded from preferences in init and flipped in onClick, and
     * register will not send anything while it is false.
     */
    private  boolean allselectflag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // Layout resource for this screen; it must contain every id bound by the @BindView fields
        // above.
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        context = this;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        // Restores the stored checkbox state, defaulting to false when the key is absent, for
        // example on first launch or after it was removed.
        allselectflag=(boolean) SharedPreferenceUtils.get(context, "registerselectflag", false);
        ivselect.setSelected(allselectflag);
        Invitation.setFilters(new InputFilter[]{new SpaceFilter()});
        //去除输入框空格
    }
    @SingleClick //防止暴力点击
    @OnClick({R.id.cv_register_countdown,R.id.ivselect,R.id.privacy,R.id.save_tv,R.id.service})
    public void onClick(View view) {
        // Dispatches by view id. Only the five ids listed in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                getregWjpwdVerifycode();
                break;

            case R.id.save_tv:
               register();
                break;
            //选中协议
            case R.id.ivselect:
                // When unchecking, the key is removed and then written again as false below, so
                // the stored value always ends up equal to the flag.
                if (allselectflag ){
                    allselectflag=false;
                    SharedPreferenceUtils.remove(context, "registerselectflag");
                }else {
                    allselectflag=true;
                }
                // Keeps the view's selected state in step with the flag, so the checkbox always
                // shows the current value.
                ivselect.setSelected(allselectflag);
                SharedPreferenceUtils.put(context, "registerselectflag", allselectflag);
                break;
            //服务协议
            case R.id.service:
                // Both agreement links open the same activity and differ only in the "type" extra:
                // 3 here, 4 for privacy.
                Intent i2 = new Intent(context, Activity_Agreement.class);
                i2.putExtra("type", 3);
                startActivity(i2);
                break;
            //隐私政策
            case R.id.privacy:
                Intent i3 = new Intent(context, Activity_Agreement.class);
                i3.putExtra("type", 4);
                startActivity(i3);
                break;
        }
    }



    /**
     * 注册
     */
    private void register() {
        // All fields are read first. The checks then run in this order: mobile format, code
        // present, password present, repeat present, passwords equal. For example, a valid phone
        // with an empty code shows the code prompt and returns without any request.
        String mobile = phone_et.getText().toString();
        String passWord = code_et.getText().toString();
        String retakePassword = code_et2.getText().toString();
        String verifCode = et_register_code.getText().toString();
        String inviteCode = Invitation.getText().toString();
        if (!RegexpUtils.isMobileNumber(mobile)) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }
        if (TextUtils.isEmpty(verifCode)) {
            MyToast.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            MyToast.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(retakePassword)) {
            MyToast.showToast("请再次输入密码");
            return;
        }
        // An exact string comparison, so "abc " and "abc" count as different passwords.
        if (!passWord.equals(retakePassword)) {
            MyToast.showToast("两次登录密码不一致");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The invite code is optional and is sent trimmed only when the field is non-empty.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("inviteCode", inviteCode.trim());
        }
        //判断是否勾选协议
        if (!allselectflag){
            MyToast.showToast("请阅读协议！");
            return;
        }
        params.put("mobile", mobile);
        // Only the password is encrypted with AESUtil; the mobile and verification code are sent
        // as typed.
        params.put("passWord", AESUtil.encrypt(passWord));
        params.put("verifCode", verifCode);
        // Logs only the parameter names, not their values.
        LogUili.getInstance().e(params.keySet().toString());
        showWaitingDialog("数据加载中...", false);
        // The map is converted into a request body for register, while getVerifCode below receives
        // its map directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().register(RetrofitService.convertMapToBody(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast("注册成功请登录");
                        // On success the screen closes so the user can log in with the new
                        // account.
                        finish();
                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object response) {
                        dismissWaitingDialog();
                        // The error text comes from response.toString() and is shown to the user
                        // as it is.
                        MyToast.showToast(response.toString());
                        LogUili.getInstance().d(response.toString());
                    }
                }));

    }


    /**
     * 获取验证码
     */
    private void getregWjpwdVerifycode() {
        // Only the phone number is needed here, and it is checked with the same rule that register
        // uses.
        String mobile = phone_et.getText().toString();
        if (!RegexpUtils.isMobileNumber(mobile)) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }
        showWaitingDialog("数据加载中...", false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getVerifCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        // The timer starts only after the server accepts the request, so a failed
                        // request leaves the countdown view free to be tapped again.
                        cv_register_countdown.start();
                        LogUili.getInstance().d(response.toString());

                    }

                    @Override
                    public void _onError(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast(response.toString());
                        LogUili.getInstance().d(response.toString());
                    }
                }));
    }
}
