/*
 * Shows the user's reward balance and routes to the withdraw and detail screens. Each time the
 * screen resumes, getUser_2 shows a wait dialog, fetches user info through UnifiedCall, parses it
 * with Gson and writes the formatted amount to both the money label and the rewardAmount field.
 * The withdraw click reads that field, so it only opens Activity_Withdraw after a successful fetch
 * returned a positive amount, and passes the same string as the "amount" extra. The detail click
 * opens Activity_Detail with no check.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evbevia.shop.R;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;

public class Activity_DistributionCenter extends BaseActivity {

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
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.detail)
    TextView detail;


    private Context context;
    /**
     * Null until the first successful fetch; afterwards it holds the exact text shown after the
     * currency sign and sent to the withdraw screen.
     */
    String rewardAmount;
    UnifiedCall unifiedCall = new UnifiedCall();

    @Override
    protected int getLayout() {
        return R.layout.activity_distributioncenter;
    }


    @Override
    protected void init() {
        // Binding has to come first, because every annotated view field is null until it runs and
        // tvTitle is used on the next lines.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("分销中心");
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in init reads the balance again each time the screen comes
        // back to the foreground, for example after returning from the withdraw screen.
        super.onResume();
        getUser_2();
    }


    private void getUser_2() {
        showWaitingDialog("正在加载中...", false);
        unifiedCall.getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object s) {
                dismissWaitingDialog();
                // The success payload is turned into text and parsed as JSON into UserInfoBean.
                UserInfoBean userInfoBean = new Gson().fromJson(s.toString(), UserInfoBean.class);
                rewardAmount = TypeMapUtlis.BigDecimalstr(userInfoBean.getRewardAmount());
                money.setText("￥" + rewardAmount);
            }

            @Override
            public void _onError(Object s) {
                // On failure the label and rewardAmount keep whatever an earlier fetch left, which
                // is null before any success.
                dismissWaitingDialog();
                MyToast.showToast(s.toString());
            }
        });
    }


    @OnClick({R.id.withdraw, R.id.detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                // The null check short-circuits the parse before any fetch has succeeded; "0.00"
                // parses to 0.0 and is refused, while "12.50" opens the withdraw screen.
                if (rewardAmount != null && Double.valueOf(rewardAmount) > 0) {
                    Intent intent = new Intent(context, Activity_Withdraw.class);
                    intent.putExtra("amount", rewardAmount);
                    startActivity(intent);
                } else {
                    MyToast.showToast("暂无金额");
                }
                break;
            case R.id.detail:
                startToActivity(Activity_Detail.class);
                break;
        }
    }


}
