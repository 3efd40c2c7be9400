/*
 * Runs the withdrawal form. On start it reads the available balance from the launching intent,
 * then asks the server for the fee rate and the account's mobile number. Each edit of the amount
 * is checked against that balance. The fee rate stored in formFee1 feeds the live amount check.
 * The bank picked in the bottom dialog lands in the bankName label and is read back when the form
 * is submitted. Sending a verification code starts the countdown, and the confirm button packs
 * every field into one request and closes the screen on success. Every request shows the waiting
 * dialog first and dismisses it in both its success and error callbacks.
 */
package com.evbevia.shop.ui.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.Loadtxinfo;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.RegexpUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */

public class Activity_Withdraw extends BaseActivity {
    private Context context;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.realname)
    ClearEditText realname;
    @BindView(R.id.idCard)
    ClearEditText idCard;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.descend)
    ImageView descend;
    @BindView(R.id.rlbankName)
    RelativeLayout rlbankName;
    @BindView(R.id.bankItemName)
    ClearEditText bankItemName;
    @BindView(R.id.withdrawAmount)
    EditText withdrawAmount;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.et_register_code)
    AppCompatEditText et_register_code;
    @BindView(R.id.cv_register_countdown)
    CountdownView cv_register_countdown;
    @BindView(R.id.wt)
    TextView wt;
    @BindView(R.id.alltx)
    TextView alltx;
    @BindView(R.id.formFee)
    TextView formFee;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Text of the last bank option tapped in the dialog; the bankName label shows the same value,
     * and the label is what withdrawtx reads.
     */
    private String banknamea;
    /**
     * Available balance as the raw string from the "amount" extra. It is parsed with
     * Double.valueOf wherever a comparison is needed, so it must hold a number.
     */
    private String amount1;
    /**
     * Fee rate as a fraction, set by the loadtxinfo success callback. It stays 0.0 until then, so
     * amounts typed earlier are logged with no fee taken.
     */
    private double formFee1;

    @Override
    protected void init() {

        // Binding must come first, since every view field used below is null until then.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("提现");
        Intent intent = getIntent();
        amount1 = intent.getStringExtra("amount");
        amount.setText("可提现余额" + amount1);
        // The mobile field is locked against typing, so the code request and the submission use
        // the number that getUserinfo loads into it.
        phone.setFocusable(false);//禁止输入
        phone.setFocusableInTouchMode(false);
        //获取提现的信息
        loadtxinfo();
        //获取用户信息
        getUserinfo();
        // Numeric keyboard with a decimal point and no sign flag.
        withdrawAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit and may rewrite the text. Every setText below fires this
                // watcher again; for example, setText("0") re-enters with a leading 0 and is at
                // once replaced by "1" with the first-digit toast.
                String string = withdrawAmount.getText().toString();
                Double aDouble = Double.valueOf(amount1);
                // A balance under 1 rejects every edit with the shortage toast but leaves the
                // typed text as it is.
                if (aDouble >= 1) {
                    if (string != null && !"".equals(string)) {
                        String substring = string.substring(0, 1);
                        // Example: typing "0" or "." as the first character turns the field into
                        // "1", so the amount never starts with a zero or a point.
                        if (substring.equals(".") || substring.equals("0")) {
                            withdrawAmount.setText("1");
                            MyToast.showToast("第一位不能输入小数点或者0！");
                            return;
                        }
                        Double aDouble1 = Double.valueOf(string);
                        // Example: with a balance of "50", typing "80" resets the field to "50".
                        // The re-entered watcher then takes the else branch, since 50 is not
                        // greater than 50.
                        if (aDouble1 > aDouble) {
                            withdrawAmount.setText(amount1);
                            MyToast.showToast("可用不足");
                        } else {
                            if (aDouble1 >= 1) {
                                // Net amount after the fee, traced with formFee1 = 0.5 and input
                                // "200": 200 − 200 × 0.5 = 100. new BigDecimal(double) takes the
                                // exact binary value of the rate, so a rate such as 0.1 gives a
                                // long decimal tail.
                                BigDecimal bigDecimalString = new BigDecimal(string);
                                BigDecimal bigDecimal1 = bigDecimalString.subtract(bigDecimalString.multiply(new BigDecimal(formFee1)));
                                LogUili.getInstance().e(TypeMapUtlis.BigDecimalstr(bigDecimal1));

                            } else {
                                MyToast.showToast("最小提现数量100");
                                withdrawAmount.setText("0");

                            }


                        }

                    }
                } else {
                    MyToast.showToast("可用不足");
                }
            }

        });
    }


    /**
     * Loads the withdrawal settings. Its success callback sets formFee1, which the amount watcher
     * reads on later edits.
     */
    private void loadtxinfo() {
        showWaitingDialog("正在加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().loadtxinfo(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object obj) {
                        dismissWaitingDialog();
                        // The response object is turned back into a JSON string and parsed with
                        // fastjson into the settings bean.
                        Loadtxinfo loadtxinfo = JSONObject.parseObject(obj.toString(), Loadtxinfo.class);
                        formFee1 = loadtxinfo.getFormFee();
                        // The fraction becomes a percent by multiplying a double by 100, so 0.5
                        // displays as "50.0%".
                        formFee.setText("提现手续费" + formFee1 * 100+"%");

                    }

                    @Override
                    public void _onError(Object msg) {
                        dismissWaitingDialog();
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }


    @OnClick({R.id.rlbankName, R.id.cv_register_countdown, R.id.alltx, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, which the binder wires up, and branches on
        // the id of the view that was tapped.
        switch (view.getId()) {
            case R.id.rlbankName:
                trend();
                break;
            case R.id.cv_register_countdown:
                getregWjpwdVerifycode();
                break;
            case R.id.alltx:
                // Fill-all writes the whole balance into the field, and the watcher then checks
                // it. A null balance or one under 1 only shows a toast.
                if (amount1 != null && Double.valueOf(amount1) >= 1) {
                    withdrawAmount.setText(amount1);
                } else {
                    MyToast.showToast("最小提现数量100");

                }
                break;
            case R.id.tv_confirm:
                withdrawtx();
                break;
        }
    }

    /**
     * 申请提现
     */
    public void withdrawtx() {
        // Reads every field first, then checks them in a fixed order; the first empty one shows
        // its toast and stops the submit.
        String string = phone.getText().toString();
        String string1 = realname.getText().toString();
        String string2 = idCard.getText().toString();
        String string3 = bankItemName.getText().toString();
        String string4 = withdrawAmount.getText().toString();
        String code = et_register_code.getText().toString();

        if (TextUtils.isEmpty(string)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(string1)) {
            MyToast.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(string2)) {
            MyToast.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(string3)) {
            MyToast.showToast("请输入支行名称");
            return;
        }
        if (TextUtils.isEmpty(string4)) {
            MyToast.showToast("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.showToast("请输入验证码");
            return;
        }

        // A bank label that still holds its placeholder text means no option was tapped in
        // trend().
        if (bankName.getText().toString().equals("请选择")) {
            MyToast.showToast("请选择银行");
            return;

        }
        //计算手续费部分
        BigDecimal bigDecimalString = new BigDecimal(string4);
        BigDecimal bigDecimal1 = bigDecimalString.subtract(bigDecimalString.multiply(new BigDecimal(0.3)));
        LogUili.getInstance().e(TypeMapUtlis.BigDecimalstr(bigDecimal1));
        // Request body keys. The bank name sent is the label text that trend() sets, and the
        // amount is the typed string as is.
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", string);
        param.put("userId", UserHelper_Bean.get().getId());
        param.put("realname", string1);
        param.put("idCard", string2);
        param.put("bankItemName", string3);
        param.put("withdrawAmount", string4);
        param.put("verifCode", code);
        param.put("bankName", (bankName.getText().toString()));
        showWaitingDialog("正在加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().withdrawtx(DemoApplication.getToken(), RetrofitService.convertMapToBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object obj) {
                        dismissWaitingDialog();
                        MyToast.showToast("申请成功！");
                        // Success closes the screen. Errors keep it open and show the server's
                        // message.
                        finish();
                    }

                    @Override
                    public void _onError(Object msg) {
                        dismissWaitingDialog();
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }

    /**
     * 弹出框
     */
    private void trend() {
        // Builds a bottom dialog of bank options from the TextView children of tj_layout1. The
        // list holds that one layout, so the outer loop runs once and also sets up and shows the
        // dialog.
        View contentView1 = View.inflate(this, R.layout.dialog_planedi1, null);
        Dialog shareDialog = new Dialog(Activity_Withdraw.this, R.style.CustomDialog);
        List<LinearLayout> linearLayoutpic1 = new ArrayList<>();
        LinearLayout tj_layout1 = contentView1.findViewById(R.id.tj_layout1);
        linearLayoutpic1.add(tj_layout1);
        for (int i = 0; i < linearLayoutpic1.size(); i++) {
            LinearLayout linearLayout = linearLayoutpic1.get(i);
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                // Children that are not TextViews are skipped, so only text entries act as
                // options.
                if (linearLayout.getChildAt(j) instanceof TextView) {
                    final TextView textView = (TextView) linearLayout.getChildAt(j);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an option copies its text into banknamea and the bank label,
                            // then closes the dialog.
                            banknamea = textView.getText().toString();
                            bankName.setText(banknamea);
                            shareDialog.cancel();
                        }
                    });
                }
            }

            contentView1.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    shareDialog.cancel();
                }
            });
            shareDialog.setContentView(contentView1);
            Window dialogWindow = shareDialog.getWindow();
            // Full width and content height, anchored to the bottom of the screen.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
            shareDialog.show();
            dialogWindow.setGravity(Gravity.BOTTOM);
        }


    }


    /**
     * 获取验证码
     */

    private void getregWjpwdVerifycode() {

        // Emptiness is checked before the format, so an empty field gets its own toast. The regex
        // result is computed up front but used only after that check.
        String s = phone.getText().toString();
        boolean mobileNumber = RegexpUtils.isMobileNumber(s);
        if (TextUtils.isEmpty(s)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (!mobileNumber) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", s);
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getVerifCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object obj) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        // The countdown is started only in the success callback, so a failed send
                        // does not start it.
                        cv_register_countdown.start();
                        LogUili.getInstance().d(obj.toString());
                    }

                    @Override
                    public void _onError(Object msg) {
                        dismissWaitingDialog();
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }


    /**
     * Fetches the profile through UnifiedCall and writes the account's mobile number into the
     * locked phone field.
     */
    private void getUserinfo() {
        showWaitingDialog("数据加载中...", false);
        UnifiedCall unifiedCall = new UnifiedCall();
        unifiedCall.getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object obj) {
                Gson gson = new Gson();
                // Parses the response string with Gson into the user-info bean.
                UserInfoBean userInfoBean = gson.fromJson(obj.toString(), UserInfoBean.class);
                phone.setText(userInfoBean.getUserMobile());
                dismissWaitingDialog();
            }

            @Override
            public void _onError(Object msg) {
                LogUili.getInstance().d(msg.toString());
                MyToast.showToast(msg.toString());
                dismissWaitingDialog();
            }

        });
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this screen, which holds every id bound in the binder.
        return R.layout.activity_withdraw;
    }
}
