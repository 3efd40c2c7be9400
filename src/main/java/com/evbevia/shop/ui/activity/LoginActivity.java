/*
 * Runs a login screen that signs the user in either with a phone number and password or with a
 * phone number and an SMS code, switching between the two forms in place. The flag logiontype
 * picks which request the submit button sends. allselectflag mirrors the agreement checkbox, which
 * is kept in shared preferences under "allselectflag", and both login paths stop before any
 * request while it is false. A successful login parses the reply into Login_Bean and saves its
 * access token under "Token". It then asks UnifiedCall for the user info, and only when that
 * succeeds opens ViewPagerActivity and finishes. A country-code picker dialog fills tvmobile from
 * a list loaded from the server.
 */
package com.evbevia.shop.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.Login_Bean;
import com.evbevia.shop.bean.PhoneCode;
import com.evbevia.shop.ui.adapter.Rlv_PhoneCodeList;
import com.evbevia.shop.utils.AESUtil;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.RegexpUtils;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;
import com.evbevia.shop.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view fields below stay null until ButterKnife.bind runs in init, so nothing may touch them
 * before init.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login)
    ImageView login;
    @BindView(R.id.phone_et)
    ClearEditText phone_et;
    @BindView(R.id.code_et)
    PasswordEditText code_et;
    @BindView(R.id.et_register_code)
    AppCompatEditText et_register_code;
    @BindView(R.id.cv_register_countdown)
    CountdownView cv_register_countdown;
    @BindView(R.id.rlverificationcode)
    RelativeLayout rlverificationcode;
    @BindView(R.id.shuoming)
    LinearLayout shuoming;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.ForgetPassword)
    LinearLayout ForgetPassword;
    @BindView(R.id.ivselect)
    ImageView ivselect;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.textcut)
    TextView textcut;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.tvmobile)
    TextView tvmobile;

    /**
     * Holds this activity once init runs; it is used for dialogs, intents and preference access.
     */
    private Context context;
    private Gson gson = new Gson();
    /**
     * True means password mode, which is the starting form, and false means SMS-code mode. Only
     * Logionjudge changes it, and onViewClicked reads it for the submit and switch buttons.
     */
    private boolean logiontype = true;
    /**
     * Checkbox state for the agreement; both login methods refuse to send a request while it is
     * false.
     */
    private boolean allselectflag = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Shared by both login success handlers for the user-info call and by Phonecode for the
     * country-code list.
     */
    UnifiedCall unifiedCall = new UnifiedCall();

    @Override
    protected void init() {
        // Binding must come first because initView reads ivselect right away.
        ButterKnife.bind(this);

        context = this;

        initView();
    }

    private void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .transparentNavigationBar()
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();

        String loginout = getIntent().getStringExtra("loginout");
        // A "loginout" extra equal to "401" shows a warning that the account was signed in on
        // another device; any other value, or no extra, shows nothing.
        if ("401".equals(loginout)) {
            new ToastDialog.Builder(context).setType(ToastDialog.Type.WARN).setMessage("您的账号已在其他设备登录！").show();
        }

        // The stored value comes back as Object and is cast; a missing key yields the default
        // false, so the box starts unchecked.
        allselectflag = (boolean) SharedPreferenceUtils.get(context, "allselectflag", false);
        ivselect.setSelected(allselectflag);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the flag when the activity comes back, so a change saved to preferences while it
        // was stopped shows here.
        allselectflag = (boolean) SharedPreferenceUtils.get(context, "allselectflag", false);
        ivselect.setSelected(allselectflag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * One handler serves nine views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.cv_register_countdown, R.id.shuoming, R.id.save_tv, R.id.ForgetPassword,
            R.id.ivselect, R.id.service, R.id.textcut, R.id.privacy, R.id.tvmobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                getregWjpwdVerifycode();
                break;
            case R.id.shuoming:
                startActivity(RegisterActivity.class);
                break;
            case R.id.save_tv:
                // The submit button sends the request that matches the form currently shown.
                if (logiontype) {
                    Logion();
                } else {
                    loginSms();
                }
                break;
            case R.id.ForgetPassword:
                LogUili.getInstance().e("asdasdasd");
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case R.id.ivselect:
                // Unchecking removes the key, and the put below then writes false anyway, so after
                // any click the preference holds the new value.
                if (allselectflag) {//如果为真
                    allselectflag = false;
                    SharedPreferenceUtils.remove(context, "allselectflag");
                } else {//如果为假
                    allselectflag = true;
                }
                ivselect.setSelected(allselectflag);
                LogUili.getInstance().e(allselectflag + "");
                SharedPreferenceUtils.put(this, "allselectflag", allselectflag);
                break;
            case R.id.service:
                Intent sevice = new Intent(context, Activity_Agreement.class);
                sevice.putExtra("type", 3);
                startActivity(sevice);
                break;
            case R.id.textcut:
                LogUili.getInstance().e("1641685qweqweasdsadasd");
                // Flips the form: password mode switches to the code form through
                // Logionjudge(false), and code mode switches back through Logionjudge(true).
                if (logiontype) {
                    Logionjudge(false);
                } else {
                    Logionjudge(true);
                }
                break;
            case R.id.privacy:
                Intent privcay = new Intent(context, Activity_Agreement.class);
                privcay.putExtra("type", 4);
                startActivity(privcay);
                break;
            case R.id.tvmobile:
                Phonecode();
                break;
        }
    }

    /**
     * Sends an SMS code request for the typed number after RegexpUtils accepts it. The countdown
     * on the button starts only in the success callback, so a failed request leaves the button
     * ready for another try.
     */
    private void getregWjpwdVerifycode() {
        String phone = phone_et.getText().toString();
        if (!RegexpUtils.isMobileNumber(phone)) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }

        // The waiting dialog stays up until one of the two callbacks dismisses it.
        showWaitingDialog("数据加载中...", false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so they can update views directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getVerifCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        cv_register_countdown.start();
                        LogUili.getInstance().d(result.toString());
                    }

                    @Override
                    public void _onError(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }
                }));
    }

    /**
     * 切换密码登录（true）与验证码登录（false）
     */
    private void Logionjudge(boolean flagvalue) {
        // True shows the password field and the forgot-password link and hides the code row; false
        // does the reverse. textcut is set to name the mode a tap would switch to.
        if (flagvalue) {
            textcut.setText("手机快捷登录");
            rlverificationcode.setVisibility(View.GONE);
            ForgetPassword.setVisibility(View.VISIBLE);
            code_et.setVisibility(View.VISIBLE);
        } else {
            textcut.setText("密码登录");
            code_et.setVisibility(View.GONE);
            ForgetPassword.setVisibility(View.GONE);
            rlverificationcode.setVisibility(View.VISIBLE);
        }
        logiontype = flagvalue;
    }

    /**
     * 登录
     */
    private void Logion() {
        // The checks run in this order: empty phone, then empty password, then unchecked
        // agreement. The first one that fails shows a toast and returns before any request. The
        // phone number is only checked for being non-empty here, not against RegexpUtils.
        String mobile = phone_et.getText().toString();//电话号
        String pwd = code_et.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showOneToast("请输入密码！");
            return;
        }
        if (!allselectflag) {
            MyToast.showToast("请阅读协议！");
            return;
        }


        HashMap<String, Object> map = new HashMap<>();

        map.put("userName", mobile);
        // The password is sent AES-encrypted through AESUtil, while the user name is sent as the
        // plain phone text.
        map.put("passWord", AESUtil.encrypt(pwd));

        showWaitingDialog("正在登录中...", false);

        // The map is turned into a request body by convertMapToBody and posted through login2.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().login2(RetrofitService.convertMapToBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        // The string form of result must be JSON matching Login_Bean for
                        // getAccessToken to return the token.
                        Login_Bean login_bean = new Gson().fromJson(result.toString(), Login_Bean.class);

                        // The token is stored before the user info is requested. If that follow-up
                        // call fails, the token stays saved while the user remains on this screen.
                        SharedPreferenceUtils.put(LoginActivity.this, "Token", login_bean.getAccessToken());

                        unifiedCall.getUserinfo(new ResponseInterface() {
                            @Override
                            public void _onSuccess(Object result) {
                                startActivity(new Intent(context, ViewPagerActivity.class));
                                // Finishing removes the login screen, so going back from
                                // ViewPagerActivity does not return here.
                                finish();
                            }

                            @Override
                            public void _onError(Object result) {
                                LogUili.getInstance().d(result.toString());
                                MyToast.showToast(result.toString());
                                dismissWaitingDialog();
                            }
                        });
                    }

                    @Override
                    public void _onError(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }
                }));


    }


    /**
     * 验证码登录
     */
    private void loginSms() {
        // Mirrors Logion for SMS login: it checks for an empty phone, then an empty code, then the
        // agreement. The code is sent as typed under "verifCodeObj" with no encryption.
        String phone = phone_et.getText().toString();//电话号
        String verifCode = et_register_code.getText().toString();//验证码

        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifCode)) {
            MyToast.showToast("请输入验证码");
            return;
        }

        LogUili.getInstance().e(allselectflag + "");
        if (!allselectflag) {
            MyToast.showToast("请勾选协议！");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("phone", phone);
        map.put("verifCodeObj", verifCode);

        showWaitingDialog("数据加载中...", false);


        // The body goes through loginSms. Its success path does the same token save and user-info
        // step as Logion.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().loginSms(RetrofitService.convertMapToBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();

                        Login_Bean login_bean = new Gson().fromJson(result.toString(), Login_Bean.class);
                        SharedPreferenceUtils.put(LoginActivity.this, "Token", login_bean.getAccessToken());

                        unifiedCall.getUserinfo(new ResponseInterface() {
                            @Override
                            public void _onSuccess(Object result) {
                                startActivity(new Intent(context, ViewPagerActivity.class));
                                finish();
                            }

                            @Override
                            public void _onError(Object result) {
                                LogUili.getInstance().d(result.toString());
                                MyToast.showToast(result.toString());
                                dismissWaitingDialog();
                            }
                        });
                    }

                    @Override
                    public void _onError(Object result) {
                        dismissWaitingDialog();
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }
                }));


    }


    /**
     * Builds a bottom-animated dialog around a RecyclerView and starts loading the country-code
     * list at the same time. The dialog is shown at once with an empty list and fills in when the
     * reply arrives. A failed load cancels the dialog.
     */
    private void Phonecode() {
        View view = View.inflate(context, R.layout.dialog_phonecode, null);
        final Dialog shareDialog = new Dialog(context, R.style.CustomDialog);
        List<PhoneCode> data = new ArrayList<>();

        RecyclerView rlv = view.findViewById(R.id.rlv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rlv.setLayoutManager(layoutManager);
        Rlv_PhoneCodeList phoneCodeList = new Rlv_PhoneCodeList();
        rlv.setAdapter(phoneCodeList);

        unifiedCall.getPhoneCode(new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                List<PhoneCode> data2 = new ArrayList<>();
                // The reply's string form is parsed as a JSON array of PhoneCode through a
                // TypeToken, because the list's generic type cannot be passed as a plain class.
                data2 = new Gson().fromJson(result.toString(), new TypeToken<List<PhoneCode>>() {
                }.getType());
                // A null or empty list leaves the adapter as it was, so the dialog stays open with
                // no rows.
                if (data2 != null && data2.size() > 0) {
                    phoneCodeList.setData(data2);
                }
            }

            @Override
            public void _onError(Object result) {
                MyToast.showToast(result.toString());
                shareDialog.cancel();
                dismissWaitingDialog();
            }
        });


        phoneCodeList.setOnItemClickListener(new Rlv_PhoneCodeList.OnItemClickListener() {
            @Override
            public void click(View view, int position, List<PhoneCode> data) {
                // Shows the picked code with a plus sign, so a code of 86 becomes "+86", and
                // closes the dialog.
                tvmobile.setText("+" + data.get(position).getPhoneCode());
                shareDialog.cancel();
                LogUili.getInstance().e(data.get(position).getPhoneCode());
            }
        });


        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        // The dialog window wraps its content in both width and height.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置显示动画
        window.setWindowAnimations(R.style.AnimBottom);

        shareDialog.show();
        // The x and y offsets are set on the window attributes after show, then applied through
        // setAttributes, and the gravity is set to center afterwards.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 200;
        wl.y = -60;

        // 设置显示位置
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
    }


}
