/*
 * Drives an exchange screen for 传承劵. onResume and the refresh button load account figures through
 * getContributeInfo into the bound views and into balanceMoney1, contributeAmount1 and
 * exchangeOpen, which the two cash buttons later read to decide whether to navigate. A line chart
 * is fetched from one of two endpoints, picked by Strtype (set from the chart-type dialog), over a
 * range held in type (set by the two range tabs). Each chart response is checked against the range
 * it was requested for, relabelled with short day or month text and passed to Chart.ChartMethod
 * with its own color and shadow drawable.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.ChartDataBean;
import com.evbevia.shop.bean.ContributeInfo;
import com.evbevia.shop.ui.activity.contributionvalue.balancedetail.Activity_BalanceDetail;
import com.evbevia.shop.utils.DateUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.TimerUtil;
import com.evbevia.shop.view.MarqueeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 传承劵 兑换中心
 */
public class Activity_ExchangeCenter extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.balanceMoney)
    TextView balanceMoney;
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.contributeAmount)
    TextView contributeAmount;
    @BindView(R.id.cash2)
    TextView cash2;
    @BindView(R.id.detail2)
    TextView detail2;
    @BindView(R.id.todyContributeAmount)
    TextView todyContributeAmount;
    @BindView(R.id.yesterdayContributeAmount)
    TextView yesterdayContributeAmount;
    @BindView(R.id.pondMoney)
    MarqueeView pondMoney;
    @BindView(R.id.Last30days)
    LinearLayout Last30days;
    @BindView(R.id.Nearlyyear)
    LinearLayout Nearlyyear;
    @BindView(R.id.tvLast30days)
    TextView tvLast30days;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvNearlyyear)
    TextView tvNearlyyear;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.llrefresh)
    LinearLayout llrefresh;
    @BindView(R.id.tvcontributionvalue)
    TextView tvcontributionvalue;
    @BindView(R.id.line)
    LineChart line;
    /*charts*/
    private String Strtype = "传承劵价值";
    /**
     * 1 selects the last-30-days range and 2 the near-year range. It is sent as the request "type"
     * and also picks the date pattern when the response is parsed. Both chart fetches drop a
     * response whose range no longer matches it when the response arrives.
     */
    int type = 1;
    /**
     * Rotation loaded once in init and shared by startAnim and stopAnim; both reset it before
     * touching the refresh icon.
     */
    private Animation mRefreshAnim;
    private Context context;
    /**
     * Raw balance string from the last successful info response; it stays null until that response
     * arrives, and the cash click handler does nothing while it is null.
     */
    private String balanceMoney1;
    private String contributeAmount1;
    /**
     * Exchange switch from the info response; the value 2 makes the cash button show a not-open
     * toast instead of navigating, and the default 0 lets it through.
     */
    private int exchangeOpen;
    @BindView(R.id.pondMoney2)
    TextView pondMoney2;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;// 返回
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.r)
    RelativeLayout r;

    private int poolOpen;


    @Override
    protected int getLayout() {
        return R.layout.activity_exchangecenter;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        // Read with a default of 0, so starting the screen without the PoolOpen extra leaves it at
        // 0.
        poolOpen = getIntent().getIntExtra("PoolOpen", 0);
        //加载动画
        mRefreshAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_refresh);
    }

    /**
     * 传承劵 图表数据
     */
    public void getChartData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The range is captured at request time. The callback below compares it with the live
        // field, so a reply for the 30-day range that lands after the user tapped the year tab is
        // discarded rather than drawn over the newer chart.
        final int reqType = type;
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getChartData(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        if (reqType != type) {
                            return;
                        }
                        List<ChartDataBean> chartDataBeans = new ArrayList<>();
                        // The payload is parsed as a JSON array of ChartDataBean; a null result or
                        // an empty list skips drawing, and the previous chart stays on screen.
                        chartDataBeans = new Gson().fromJson(object.toString(), new TypeToken<List<ChartDataBean>>() {
                        }.getType());

                        List<ChartDataBean> chartDataBeanList = new ArrayList<>();
                        ChartDataBean chartDataBean;
                        // Each point is copied into a fresh bean that keeps only the reformatted
                        // time label and the close amount, so the chart receives short axis labels
                        // instead of full server timestamps.
                        if (chartDataBeans != null && chartDataBeans.size() > 0) {
                            for (int i = 0; i < chartDataBeans.size(); i++) {
                                chartDataBean = new ChartDataBean();
                                String date1 = chartDataBeans.get(i).getTime();
                                // The range decides the incoming pattern. Range 1 expects full
                                // timestamps and keeps the day of month plus 日; range 2 expects
                                // year-month text and keeps the month plus 月. The check above
                                // guarantees type still equals reqType here.
                                if (type == 1) {
                                    String str = DateUtils.getDateStr(DateUtils.parseServerTime(date1, "yyyy-MM-dd HH:mm:ss"), "dd日");
                                    chartDataBean.setTime(str);
                                } else {
                                    String str = DateUtils.getDateStr(DateUtils.parseServerTime(date1, "yyyy-MM"), "MM月");
                                    chartDataBean.setTime(str);
                                }
                                chartDataBean.setCloseAmount(chartDataBeans.get(i).getCloseAmount());
                                chartDataBeanList.add(chartDataBean);
                            }
                            //获取阴影背景
                            Drawable draw = ResourcesCompat.getDrawable(getResources(), R.drawable.shadowbg, null);
                            // The plain 传承劵 chart uses the shadowbg drawable and a blue line,
                            // which sets it apart from the value chart drawn by getChartValueData.
                            Chart.ChartMethod(context, "传承劵", chartDataBeanList, line, draw, "#FF2196F3");
                        }
                        LogUili.getInstance().d(object.toString());
                    }

                    @Override
                    public void _onError(Object object) {
                        LogUili.getInstance().e(object.toString());
                        MyToast.showToast(object.toString());
                    }
                }));
    }

    /**
     * 传承劵价值 图表数据
     */
    public void getChartValueData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        final int reqType = type;
        // Same flow as getChartData but against the value endpoint. It is the default chart,
        // because Strtype starts as 传承劵价值.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getChartValueData(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        // Drops a reply whose range no longer matches the selected tab, for the
                        // same reason as in getChartData.
                        if (reqType != type) {
                            return;
                        }
                        List<ChartDataBean> chartDataBeans = new ArrayList<>();
                        chartDataBeans = new Gson().fromJson(object.toString(), new TypeToken<List<ChartDataBean>>() {
                        }.getType());

                        List<ChartDataBean> chartDataBeanList = new ArrayList<>();
                        ChartDataBean chartDataBean;
                        if (chartDataBeans != null && chartDataBeans.size() > 0) {
                            for (int i = 0; i < chartDataBeans.size(); i++) {
                                chartDataBean = new ChartDataBean();
                                String date1 = chartDataBeans.get(i).getTime();
                                if (type == 1) {
                                    String str = DateUtils.getDateStr(DateUtils.parseServerTime(date1, "yyyy-MM-dd HH:mm:ss"), "dd日");
                                    chartDataBean.setTime(str);
                                } else {
                                    String str = DateUtils.getDateStr(DateUtils.parseServerTime(date1, "yyyy-MM"), "MM月");
                                    chartDataBean.setTime(str);
                                }
                                chartDataBean.setCloseAmount(chartDataBeans.get(i).getCloseAmount());
                                chartDataBeanList.add(chartDataBean);
                            }
                            //获取阴影背景
                            Drawable draw = ResourcesCompat.getDrawable(getResources(), R.drawable.shadowbg2, null);
                            // The value chart uses the shadowbg2 drawable and an orange line; both
                            // chart kinds draw into the same LineChart, so whichever reply is
                            // handled last is what the user sees.
                            Chart.ChartMethod(context, "传承劵价值", chartDataBeanList, line, draw, "#FF7800");
                        }
                        LogUili.getInstance().d(object.toString());
                    }

                    @Override
                    public void _onError(Object object) {
                        LogUili.getInstance().e(object.toString());
                        MyToast.showToast(object.toString());
                    }
                }));
    }

    @Override
    protected void onResume() {
        // Refetching on every resume means that returning from the withdraw or exchange screens
        // shows the updated balance without a manual refresh.
        super.onResume();
        //获取传承劵信息
        getContributeInfo();
    }

    /**
     * Truncates rather than rounds to eight decimal places. new BigDecimal(0.1) holds the exact
     * binary value 0.1000000000000000055…, which setScale turns into 0.10000000. Zero, negative
     * values and NaN all fail the check and yield a plain zero.
     */
    public BigDecimal BigDecimal(double value) {
        if (value > 0) {
            // ROUND_DOWN moves toward zero, so for a positive input the result is never larger
            // than the input.
            return new BigDecimal(value).setScale(8, BigDecimal.ROUND_DOWN);
        }
        return new BigDecimal(0);
    }

    /**
     * 获取传承劵信息
     */
    public void getContributeInfo() {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getContributeInfo(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        // The figures are shown exactly as the server's strings, while the balance
                        // and contribution strings are also kept for the numeric checks in
                        // onViewClicked.
                        ContributeInfo contributeInfo = new Gson().fromJson(object.toString(), ContributeInfo.class);
                        balanceMoney1 = contributeInfo.getBalanceMoney();
                        price.setText(contributeInfo.getPrice());
                        balanceMoney.setText(balanceMoney1);

                        contributeAmount1 = contributeInfo.getContributeAmount();
                        exchangeOpen = contributeInfo.getExchangeOpen();
                        contributeAmount.setText(contributeAmount1);
                        todyContributeAmount.setText(contributeInfo.getTodyContributeAmount());

                        yesterdayContributeAmount.setText(contributeInfo.getYesterdayContributeAmount());

                        // The combined pool text is measured with a standalone Paint at text size
                        // 20, not with either view's own paint, and that width is compared against
                        // 450 to choose between the scrolling view and the static one.
                        String pondMoney11 = "育兴工会："+contributeInfo.getPondMoney() +"    传承驿站："+contributeInfo.getContributePond();

                        // 创建一个Paint对象
                        Paint paint = new Paint();
                        // 设置文本大小和字体样式等属性
                        paint.setTextSize(20); // 设置文本大小
                        // 测量文本的宽度
                        float textWidth = paint.measureText(pondMoney11);
                        // 获取文本的高度
                        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                        float textHeight = fontMetrics.bottom - fontMetrics.top;
                        // 文本过长时用滚动控件显示
                        if (textWidth > 450) {
                            // Long text goes to the marquee. It is made focusable and scrolls with
                            // speed 1, 2 and scroll type 3, while the static TextView is hidden so
                            // only one copy is visible.
                            pondMoney.setFocusable(true); //设置是否获得焦点
                            pondMoney.setFocusableInTouchMode(true); //设置触摸是否获得焦点

                            //设置文字滚动速度
                            pondMoney.setSpeed(1, 2);
                            //设置文字滚动方式
                            pondMoney.setScrollType(3);
                            pondMoney.setText(pondMoney11);
                            pondMoney2.setVisibility(View.GONE);
                            pondMoney.setVisibility(View.VISIBLE);
                        } else {
                            // Short text goes to the static TextView and the marquee is hidden.
                            // Each response sets both visibilities, so a later, shorter value
                            // switches back correctly.
                            pondMoney2.setText(pondMoney11);
                            pondMoney2.setVisibility(View.VISIBLE);
                            pondMoney.setVisibility(View.GONE);
                        }
                        // 打印宽度和高度
                        LogUili.getInstance().e("Width: " + textWidth + ", Height: " + textHeight);
                    }

                    @Override
                    public void _onError(Object object) {
                        LogUili.getInstance().e(object.toString());
                        MyToast.showToast(object.toString());
                    }
                }));
    }

    /**
     * The null checks let this run from the delayed timer callback even if the animation or the
     * icon view is not available.
     */
    public void stopAnim() {
        if (mRefreshAnim != null && refresh != null) {
            mRefreshAnim.reset();
            refresh.clearAnimation();
            refresh.setBackgroundResource(R.mipmap.refresh_icon);
        }
    }

    /**
     * Reset and clear come before start, so a second tap on refresh restarts the rotation from the
     * beginning instead of stacking animations.
     */
    public void startAnim() {
        mRefreshAnim.reset();
        refresh.clearAnimation();
        refresh.setBackgroundResource(R.mipmap.refresh_icon);
        refresh.startAnimation(mRefreshAnim);
    }

    /**
     * The range tabs write type before ChartNearl, so the request and its stale-reply check both
     * use the new range.
     */
    @OnClick({R.id.Last30days, R.id.cash, R.id.detail, R.id.Nearlyyear, R.id.cash2, R.id.detail2, R.id.llrefresh, R.id.tvcontributionvalue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Last30days:
                type = 1;
                ChartNearl(1);
                break;
            case R.id.cash:
                // The open switch is checked before the balance, so a closed exchange shows its
                // toast even when no info has loaded yet.
                if (exchangeOpen == 2) {
                    MyToast.showToast("暂未开放！");
                    return;
                }
                // A tap before the first info response arrives does nothing at all.
                if (balanceMoney1 == null) {
                    break;
                }
                // The balance string must be plain decimal text for the BigDecimal string
                // constructor to parse it. Only a strictly positive balance opens the withdraw
                // screen, with the original string passed as amount; zero shows a toast instead.
                BigDecimal bigDecimal = new BigDecimal(balanceMoney1);
                LogUili.getInstance().e(balanceMoney1);
                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    Intent intent = new Intent(context, Activity_WithdrawBalance.class);
                    intent.putExtra("amount", balanceMoney1);
                    startActivity(intent);
                } else {
                    MyToast.showToast("暂无行动券");
                }
                break;
            case R.id.detail:
                startToActivity(Activity_BalanceDetail.class);
                break;
            case R.id.Nearlyyear:
                type = 2;
                ChartNearl(2);
                break;
            case R.id.cash2:
                // Same pattern as the cash button but with no open switch: null does nothing, a
                // positive amount opens the exchange screen with the string extra, and anything
                // else shows a toast.
                if (contributeAmount1 == null) {
                    break;
                }
                BigDecimal bigDecimal1 = new BigDecimal(contributeAmount1);
                LogUili.getInstance().e(contributeAmount1);
                if (bigDecimal1.compareTo(BigDecimal.ZERO) > 0) {
                    Intent intent1 = new Intent(context, Activity_Contribution_Central.class);
                    intent1.putExtra("contributeAmount", contributeAmount1);
                    startActivity(intent1);
                } else {
                    MyToast.showToast("暂无传承劵");
                }
                break;
            case R.id.detail2:
                startToActivity(Activity_ContributionDetail.class);
                break;
            case R.id.llrefresh:
                // The info request and the 800 ms timer run independently, so the spinner stops
                // and the success toast appears when the timer ends, whether or not the response
                // has arrived.
                startAnim();
                getContributeInfo();
                // The callback repeats the null checks before calling stopAnim and showing the
                // toast.
                TimerUtil.startTimer(800, new TimerUtil.TimerCallBackListener2() {
                    @Override
                    public void onEnd() {
                        if (mRefreshAnim != null && refresh != null) {
                            stopAnim();
                            MyToast.showToast("刷新成功");
                        }
                    }
                });
                break;
            case R.id.tvcontributionvalue:
                trend();
                break;
        }
    }

    /**
     * temp 1 shows the underline view under the 30-day tab and colors that label with FA6D15; temp
     * 2 does the same for the year tab. Any other value leaves the tab styling unchanged but still
     * refetches.
     */
    public void ChartNearl(int temp) {
        if (temp == 1) {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            tvLast30days.setTextColor(getResources().getColor(R.color.FA6D15));
            tvNearlyyear.setTextColor(getResources().getColor(R.color.black));
        } else if (temp == 2) {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            tvLast30days.setTextColor(getResources().getColor(R.color.black));
            tvNearlyyear.setTextColor(getResources().getColor(R.color.FA6D15));

        }
        // The fetch follows the chart kind last chosen in the dialog; any label other than 传承劵价值
        // falls to the plain chart endpoint.
        if (Strtype.equals("传承劵价值")) {
            getChartValueData();
        } else {
            getChartData();
        }
    }

    /**
     * 切换图表
     */
    private void trend() {
        // Builds the bottom sheet on each call, so its listeners always capture the current dialog
        // instance.
        View view = View.inflate(this, R.layout.dialog_contribution, null);
        final Dialog shareDialog = new Dialog(this, R.style.CustomDialog);

        // Only the TextView children of tj_layout1 become choices, and each one's visible text is
        // what becomes Strtype, so the label in the layout decides which endpoint is used.
        List<LinearLayout> linearLayouts = new ArrayList<>();
        linearLayouts.add((LinearLayout) view.findViewById(R.id.tj_layout1));

        // The list holds a single layout, so this loop body, including the dialog setup and show
        // below, runs exactly once per call.
        for (int x = 0; x < linearLayouts.size(); x++) {
            LinearLayout linearLayout = linearLayouts.get(x);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof TextView) {// 只处理TextView子项
                    TextView textViewx = (TextView) linearLayout.getChildAt(i);
                    // 选择图表类型
                    textViewx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen text is copied into the header label and the matching
                            // chart is fetched with the current range before the dialog closes.
                            Strtype = textViewx.getText().toString();
                            tvcontributionvalue.setText(Strtype);
                            if (Strtype.equals("传承劵价值")) {
                                getChartValueData();
                            } else {
                                getChartData();
                            }
                            shareDialog.cancel();
                        }
                    });
                }
            }

            //取消
            view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.cancel();
                }
            });
            // The width is set to fill the screen after setContentView, because the window layout
            // is applied to that window.
            shareDialog.setContentView(view);
            Window window = shareDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimBottom);
            shareDialog.show();
            // Gravity is set after show and, together with AnimBottom, places the sheet at the
            // bottom edge.
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
