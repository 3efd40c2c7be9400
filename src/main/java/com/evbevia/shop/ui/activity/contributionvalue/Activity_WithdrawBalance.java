/*
 * Lets the user turn a balance, passed in the "amount" intent extra, into a withdrawal request to
 * a bank account. init binds views and truncates that amount to an integer cap. It then starts two
 * requests, one for the fee rate shown on screen and one for the user profile, whose mobile number
 * fills the phone field that cannot be edited. A text watcher holds the typed amount at or below
 * the cap. Clicks go through onViewClicked to choose a bank from a bottom dialog, send a
 * verification code, fill in the full cap, or validate every field and post the request, which
 * closes the screen on success.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.app.Dialog;
import android.content.Context;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_WithdrawBalance extends BaseActivity {

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private Context context;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.realname)
    ClearEditText realname;
    @BindView(R.id.idCard)
    ClearEditText idCard;
    @BindView(R.id.rlbankName)
    RelativeLayout rlbankName;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.descend)
    ImageView descend;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.bankItemName)
    ClearEditText bankItemName;
    @BindView(R.id.withdrawAmount)
    EditText withdrawAmount;
    @BindView(R.id.alltx)
    TextView alltx;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.et_register_code)
    AppCompatEditText et_register_code;
    @BindView(R.id.cv_register_countdown)
    CountdownView cv_register_countdown;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.formFee)
    TextView formFee;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.wt)
    TextView wt;
    /**
     * Fee rate from the server as a fraction, shown on screen as a percentage.
     */
    private double formFee1;
    private String amount1;
    /**
     * Integer part of the passed amount, used as the cap; for example "123.75" gives 123, because
     * intValue drops the fraction.
     */
    private int result;
    /**
     * Text of the bank last tapped in the selection dialog.
     */
    private String banknamea;
    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("兑换中心");
        amount1 = getIntent().getStringExtra("amount");
        // A missing extra makes this constructor throw NullPointerException and a non-numeric one
        // throws NumberFormatException, so callers must pass a numeric "amount".
        BigDecimal amountDecimal = new BigDecimal(amount1);
        result = amountDecimal.intValue();
        amount.setText("可兑换行动券" + result);
        // The phone field takes no typing; its text comes only from getUserinfo.
        phone.setFocusable(false);
        phone.setFocusableInTouchMode(false);
        loadtxinfo();
        getUserinfo();
        // Number input limits typing to digits, so Double.valueOf below sees whole numbers.
        withdrawAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With a cap of 123, typing 1234 resets the text to "123", moves the cursor to the
                // end and shows a toast; setText fires this watcher again, but 123 is not above
                // 123, so it stops there.
                String s = withdrawAmount.getText().toString();
                if (s != null && !"".equals(s)){
                    if (Double.valueOf(s)>result){
                        withdrawAmount.setText(""+result);
                        withdrawAmount.setSelection(withdrawAmount.length());
                        MyToast.showToast("可用不足");
                    }

                }

            }
        });
    }

    private void loadtxinfo(){
        showWaitingDialog("正在加载中...", false);
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // may touch views directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().loadtxinfoBalance(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        dismissWaitingDialog();
                        Loadtxinfo loadtxinfo = JSONObject.parseObject(o.toString(), Loadtxinfo.class);
                        formFee1 = loadtxinfo.getFormFee();
                        // movePointRight(2) turns the fraction into a percentage; a fee of 0.006
                        // is shown as 0.6%.
                        formFee.setText("兑换手续费"+BigDecimal.valueOf(formFee1).movePointRight(2).doubleValue()+"%");
                    }
                    @Override
                    public void _onError(Object o) {
                        dismissWaitingDialog();
                        MyToast.showToast(o.toString());
                        LogUili.getInstance().d(o.toString());
                    }
                }));
    }

    @OnClick({R.id.tv_confirm, R.id.rlbankName, R.id.cv_register_countdown, R.id.alltx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                withdrawtx();
                break;
            case R.id.rlbankName:
                trend();
                break;
            case R.id.cv_register_countdown:
                getregWjpwdVerifycode();
                break;
            case R.id.alltx:
                // Fills in the full cap, which the watcher accepts because it is not above result.
                withdrawAmount.setText(""+result);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first empty field shows its toast and stops the submit;
     * a bank label still showing the placeholder counts as no bank chosen.
     */
    public void withdrawtx() {
        String phone1 = phone.getText().toString();
        String realnamea = realname.getText().toString();
        String idCarda = idCard.getText().toString();
        String bankItemNamea = bankItemName.getText().toString();
        String withdrawAmountn = withdrawAmount.getText().toString();
        String phonecode1 = et_register_code.getText().toString();

        if (TextUtils.isEmpty(phone1)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(realnamea)) {
            MyToast.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCarda)) {
            MyToast.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankItemNamea)) {
            MyToast.showToast("请输入支行名称");
            return;
        }
        if (TextUtils.isEmpty(withdrawAmountn)) {
            MyToast.showToast("请输入兑换行动券");
            return;
        }

        if (TextUtils.isEmpty(phonecode1)) {
            MyToast.showToast("请输入验证码");
            return;
        }
        if (bankName.getText().toString().equals("请选择")) {
            MyToast.showToast("请选择银行");
            return;
        }
        //金额
        BigDecimal bigDecimal = new BigDecimal(withdrawAmountn);
        BigDecimal decimal = new BigDecimal(0.3);
        //手续费
        BigDecimal multiply = bigDecimal.multiply(decimal);
        //实际到账金额
        BigDecimal subtract = bigDecimal.subtract(multiply);
        String s = TypeMapUtlis.BigDecimalstr(subtract);
        LogUili.getInstance().e(s);

        // The body sends the amount as typed, together with the user id held by UserHelper_Bean
        // and the bank label text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone1);
        map.put("userId", UserHelper_Bean.get().getId());
        map.put("realname", realnamea);
        map.put("idCard", idCarda);
        map.put("bankItemName", bankItemNamea);
        map.put("withdrawAmount", withdrawAmountn);
        map.put("verifCode", phonecode1);
        map.put("bankName", bankName.getText().toString());
        showWaitingDialog("正在加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().withdrawtxBalance(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        dismissWaitingDialog();
                        MyToast.showToast("申请成功！");
                        // The screen closes only on success; on error it stays open so the user
                        // can correct the input and submit again.
                        finish();
                    }

                    @Override
                    public void _onError(Object o) {
                        dismissWaitingDialog();
                        MyToast.showToast(o.toString());
                        LogUili.getInstance().d(o.toString());
                    }
                }));
    }


    private void trend() {
        //弹出银行选择Dialog
        View mediaView = View.inflate(this, R.layout.dialog_planedi1, null);
        final Dialog mediaDialog = new Dialog(this, R.style.CustomDialog);

        ArrayList<LinearLayout> list = new ArrayList<>();
        LinearLayout bankLayout = mediaView.findViewById(R.id.tj_layout1);
        list.add(bankLayout);


        // The list holds one container, so this loop runs once and the cancel button and dialog
        // setup happen a single time.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout layout = list.get(i);
            int childCount = layout.getChildCount();
            for (int j = 0; j < childCount; j++) {
                // Only direct children are checked, so a TextView nested inside another layout
                // gets no listener.
                if (layout.getChildAt(j) instanceof TextView) {
                    final TextView textView = (TextView) layout.getChildAt(j);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            banknamea = textView.getText().toString();
                            bankName.setText(banknamea);
                            mediaDialog.cancel();


                        }
                    });
                }
            }

            mediaView.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消按钮
                    mediaDialog.cancel();
                }
            });
            mediaDialog.setContentView(mediaView);

             /* 设置Dialog尺寸和显示位置*/
            Window mediaDialogWindow = mediaDialog.getWindow();
            // Full width and content height; together with bottom gravity and the animation style,
            // the dialog shows as a sheet at the bottom.
            mediaDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mediaDialogWindow.setWindowAnimations(R.style.AnimBottom);
            mediaDialog.show();
            mediaDialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    private void getregWjpwdVerifycode() {
        String phoneNumber = phone.getText().toString();
        final boolean mobileNumber = RegexpUtils.isMobileNumber(phoneNumber);
        // The emptiness check comes first, so an empty field shows the empty-field message even
        // though the regex has already failed.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.showToast("请输入手机号");
            return;
        }

        if (!mobileNumber) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneNumber);
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getVerifCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        // The countdown starts only after the server confirms the send, so a
                        // failed send leaves it idle.
                        cv_register_countdown.start();
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object o) {
                        dismissWaitingDialog();
                        MyToast.showToast(o.toString());
                        LogUili.getInstance().d(o.toString());
                    }
                }));
    }
    private void getUserinfo() {
        showWaitingDialog("数据加载中...", false);
        new UnifiedCall().getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object o) {
                Gson gson = new Gson();
                // Parsed with Gson from o.toString(), while loadtxinfo uses fastjson; both expect
                // JSON text.
                UserInfoBean userInfoBean = gson.fromJson(o.toString(), UserInfoBean.class);
                // If this call fails the phone stays empty, and both withdrawtx and
                // getregWjpwdVerifycode then stop at their phone check.
                phone.setText(userInfoBean.getUserMobile());
                dismissWaitingDialog();

            }

            @Override
            public void _onError(Object o) {
                LogUili.getInstance().d(o.toString());
                MyToast.showToast(o.toString());
                dismissWaitingDialog();
            }
        });
    }
}
