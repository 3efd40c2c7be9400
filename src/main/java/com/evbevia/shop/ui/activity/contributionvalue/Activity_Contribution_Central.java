/*
 * Runs an exchange screen: it turns an entered amount into a value at the current price, and then
 * submits an exchange request. On start it loads the user's phone number and the current price,
 * and reads the available amount from the "contributeAmount" intent extra. A text watcher on the
 * amount field keeps the shown value equal to amount times price, truncated to 8 decimals, and
 * caps the amount at the available figure. The countdown view asks for a verification code, and
 * confirm posts the phone, amount, value, price and code. contributePrice and doubleExtra are
 * shared by the watcher, the click handler and the callbacks.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.RegexpUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;

import java.math.BigDecimal;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Contribution_Central extends BaseActivity {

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



    @BindView(R.id.ContributePrice)
        TextView ContributePrice;

    @BindView(R.id.withdrawAmount)
    EditText withdrawAmount;
    @BindView(R.id.all)
    TextView all;

    @BindView(R.id.exchangeAmount)
        TextView exchangeAmount;
    //手机号
    @BindView(R.id.phone)
    ClearEditText phone;
    //验证码
    @BindView(R.id.et_register_code)
    AppCompatEditText et_register_code;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.cv_register_countdown)
    CountdownView cv_register_countdown;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tvcontributeAmount)
    TextView tvcontributeAmount;

    /**
     * The available amount, kept as the raw intent string. It is parsed again with BigDecimal or
     * Double wherever it is used, so it must be a numeric string; init parses it at once and
     * throws if the extra is absent.
     */
    private String doubleExtra;
    @BindView(R.id.refresh)
    TextView refresh;

    /**
     * Stays null until the first successful price response, and each later success replaces it. A
     * refresh also puts a new value here.
     */
    private Double contributePrice;

    /** The price as an exact decimal, or 0 while the price request has not answered. */
    private BigDecimal priceOrZero() {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so a price of 0.1
        // becomes exactly 0.1 rather than its long binary expansion.
        return contributePrice == null ? BigDecimal.ZERO : BigDecimal.valueOf(contributePrice);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;

        tvTitle.setText("兑换中心");

        // The field cannot be focused, so the user cannot edit the number; the user info request
        // fills it in.
        phone.setFocusable(false);
        phone.setFocusableInTouchMode(false);

        // Both requests run asynchronously, and their results fill in the phone and the price
        // later on the main thread. Until the price arrives, the watcher computes values at a
        // price of 0.
        getUserinfo();
        getContributePrice();

        Intent intent = getIntent();
       doubleExtra = intent.getStringExtra("contributeAmount");
        // The figure is truncated, not rounded: an extra of "12.3456789012" shows 12.34567890
        // before formatting.
        tvcontributeAmount.setText("可兑换传承劵  "+ TypeMapUtlis.BigDecimalstr(new BigDecimal(doubleExtra).setScale(8, BigDecimal.ROUND_DOWN)));

        // Sets a numeric keyboard that allows a decimal point. The signed flag is not set, so no
        // minus sign is offered.
        withdrawAmount.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);

        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = withdrawAmount.getText().toString();
                // An empty field or a lone decimal point shows a value of 0.
                if (s == null || "".equals(s) || ".".equals(s)) {
                    exchangeAmount.setText("0");
                } else {
                    // When the amount goes over the available figure, the field is reset to the
                    // maximum. With 10 available, price 0.5 and input 12, the field becomes 10 and
                    // the value 5. The setText inside this callback fires the watcher again; that
                    // pass sees 10, which is not greater, and runs the else branch with the same
                    // result.
                    if (Double.valueOf(s)>Double.valueOf(doubleExtra)){

                        withdrawAmount.setText(TypeMapUtlis.BigDecimalstr(new BigDecimal(doubleExtra)));
                        // setText moves the cursor, so it is put back after the last character and
                        // typing carries on at the end.
                        withdrawAmount.setSelection(withdrawAmount.length());
                        BigDecimal bigDecimal1 = new BigDecimal(doubleExtra);
                        BigDecimal bigDecimal2 = priceOrZero();
                        BigDecimal bigDecimal3 = bigDecimal1.multiply(bigDecimal2);
                        exchangeAmount.setText(TypeMapUtlis.BigDecimalstr(bigDecimal3.setScale(8, BigDecimal.ROUND_DOWN)));
                        MyToast.showToast("可用不足");
                    }else {
                        // Normal case, value = amount × price, truncated to 8 places. Amount 2.5
                        // at price 0.123456789 gives 0.3086419725, shown as 0.30864197.
                        BigDecimal bigDecimal1 = new BigDecimal(s);

                        BigDecimal bigDecimal2 = priceOrZero();

                        BigDecimal bigDecimal3 = bigDecimal1.multiply(bigDecimal2);

                        exchangeAmount.setText(TypeMapUtlis.BigDecimalstr(bigDecimal3.setScale(8, BigDecimal.ROUND_DOWN)));

                    }

                }
            }
        });


    }

    /**
     * The binding class forwards clicks from these four views here, and the view id picks the
     * action.
     */
    @OnClick({R.id.cv_register_countdown, R.id.tv_confirm, R.id.all, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                getregWjpwdVerifycode();
                break;
            case R.id.tv_confirm:
                addExchangeInfo();
                break;
            case R.id.all:
                // setText fires the watcher, which fills in the value too. The value is then set
                // again here with the same decimal calculation.
                withdrawAmount.setText(doubleExtra+"");
                BigDecimal v = new BigDecimal(doubleExtra).multiply(priceOrZero());
                exchangeAmount.setText(TypeMapUtlis.BigDecimalstr(v.setScale(8, BigDecimal.ROUND_DOWN)));

                // Keeps the cursor at the end after the field is replaced with the full amount.
                withdrawAmount.setSelection(withdrawAmount.length());
                break;

            case R.id.refresh:
                // The new price also recalculates the value of the amount entered.
                getContributePrice();

                break;

        }
    }

    /**
     * The three inputs are checked in order: phone, then amount, then code. The first empty one
     * shows its toast and stops the submit, so no request is sent.
     */
    public void addExchangeInfo() {
        String s1 = phone.getText().toString();
        String s2 = withdrawAmount.getText().toString();
        String s3 = et_register_code.getText().toString();
        if (TextUtils.isEmpty(s1)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(s2)) {
            MyToast.showToast("请输入兑换数量");
            return;
        }
        if (TextUtils.isEmpty(s3)) {
            MyToast.showToast("请输入验证码");
            return;
        }

        //减去30%后的数量，仅写入日志

        BigDecimal b1 = new BigDecimal(s2);
        BigDecimal b2 = b1.multiply(new  BigDecimal(0.3));
        // With an amount of 10, b2 is about 3, and roughly 7 is logged; nothing else uses the
        // result.
        BigDecimal bigDecimalInt= b1.subtract(b2);

        LogUili.getInstance().e(TypeMapUtlis.BigDecimalstr(bigDecimalInt));

        HashMap map = new HashMap<>();
        map.put("phone", s1);
        // The displayed, already truncated value is sent as the exchange amount. The raw field
        // text is sent as the count. price is the Double field and is null if no price response
        // has arrived.
        map.put("exchangeAmount", exchangeAmount.getText().toString());
        map.put("exchangeNum", s2);
        map.put("price", contributePrice);
        map.put("verifCode", s3);
        // The waiting dialog is dismissed in both callbacks, so each path through the request
        // closes it.
        showWaitingDialog("正在加载中...", false);
        // The request runs on an IO thread, and its callbacks are delivered on the main thread, so
        // they can touch views and finish the activity.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().addExchangeInfo(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast("申请成功！");
                        // Success closes the screen. On an error the screen stays open with the
                        // inputs kept, so the user can retry.
                        finish();
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));

    }
    /**
     * Called from init and from the refresh button, and it shows no waiting dialog. The response
     * text is parsed as a Double, so a non-numeric body throws inside the success callback.
     */
    public void getContributePrice() {

        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getContributePrice(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {

                        contributePrice = Double.valueOf(response.toString());
                        // The price label is truncated to 8 decimals, the same as the value
                        // figures.
                        ContributePrice.setText("传承劵价值："+TypeMapUtlis.BigDecimalstr(new BigDecimal(contributePrice).setScale(8, BigDecimal.ROUND_DOWN)));
                        // The value shown was worked out at the old price; setting the amount again
                        // runs the watcher at the new one.
                        withdrawAmount.setText(withdrawAmount.getText().toString());
                        // Puts the cursor back at the end after the same text has been set again.
                        withdrawAmount.setSelection(withdrawAmount.length());

                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        LogUili.getInstance().e(error.toString());
                        MyToast.showToast(error.toString());
                    }
                }));
    }
    /**
     * 发送验证码
     */
    private void getregWjpwdVerifycode() {
        String s = phone.getText().toString();
        boolean mobileNumber = RegexpUtils.isMobileNumber(s);
        // The empty check runs before the regex result is used, so a blank field gets the
        // enter-phone toast rather than the invalid-number one.
        if (TextUtils.isEmpty(s)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        if (!mobileNumber) {
            MyToast.showToast("手机号号码输入不正确");
            return;
        }

        HashMap map = new HashMap();
        map.put("phone", s);

        showWaitingDialog("数据加载中...", false);
        // Unlike the price and exchange requests, this one sends no token, only the phone number.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getVerifCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        MyToast.showToast("验证码已发送，请注意查收");
                        // The countdown starts only after the server accepts the request; a failed
                        // request leaves the view unchanged.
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
    /**
     * The response text is parsed with Gson into UserInfoBean, and its mobile number fills the
     * read-only phone field. The dialog opened here is dismissed on success and on error.
     */
    private void getUserinfo() {
        showWaitingDialog("数据加载中...", false);
        new UnifiedCall().getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object response) {
                UserInfoBean userInfoBean = new Gson().fromJson(response.toString(), UserInfoBean.class);

                phone.setText(userInfoBean.getUserMobile());

                dismissWaitingDialog();
            }


            @Override
            public void _onError(Object error) {
                LogUili.getInstance().d(error.toString());
                MyToast.showToast(error.toString());
                dismissWaitingDialog();
            }
        });
    }

    @Override
    protected int getLayout() {
        // This layout must hold every id that the binding class looks up.
        return R.layout.activity_contributioncentral;
    }
}
