/*
 * Shows shipment tracking for one order. init binds the views, reads "orderNumber" from the
 * intent, attaches an empty list adapter, makes the tracking-number text copy the number, and then
 * calls check. check sends the order number with the app token through Retrofit; the request runs
 * on the io scheduler and the result is handled on the main thread. On success it parses the JSON
 * into Check, fills in the company and tracking number, and shows either the tracking entries or
 * the empty-state text. The click handler and the response share dvyflowId.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.Check;
import com.evbevia.shop.ui.adapter.Rlv_CheckList;
import com.evbevia.shop.utils.CopyDialogUtils;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_check extends BaseActivity {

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
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.dvyFlowId)
    TextView dvyFlowId;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private Context context;
    /**
     * Null until a successful response arrives, so a copy click before then passes null to the
     * copy helper.
     */
    private String dvyflowId;
    private Rlv_CheckList rlv_checkList;

    @Override
    protected void init() {
        // Must run before any bound field is used below. The returned Unbinder is discarded, so
        // this activity never unbinds.
        ButterKnife.bind(this);

        context = Activity_check.this;
        tvTitle.setText("物流查询");
        String orderNumber = getIntent().getStringExtra("orderNumber");
        rlv.setLayoutManager(new LinearLayoutManager(context));
        // Attached empty; it is only filled by setData when the response has entries.
        rlv_checkList = new Rlv_CheckList();
        rlv.setAdapter(rlv_checkList);


        // The whole tracking-number text is the copy target, not just its "复制" suffix.
        dvyFlowId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyDialogUtils.Copy(context, dvyflowId);
                MyToast.showToast("已复制");
            }
        });
        check(orderNumber);
    }


    public void check(String orderNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber",orderNumber);
        // Both the success and the error callbacks dismiss this dialog, so it never stays open
        // after the request ends.
        showWaitingDialog("正在加载中...",false);
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer().check(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object t) {
                        dismissWaitingDialog();
                        // The response object's toString() is treated as the JSON body of a Check.
                        Check check = JSONObject.parseObject(t.toString(), Check.class);
                        dvyflowId = check.getDvyFlowId();
                        companyName.setText("物流公司：" + check.getCompanyName());
                        // For example, a tracking number 123 displays as "物流单号：123 | 复制".
                        dvyFlowId.setText("物流单号：" + check.getDvyFlowId() + " | " + "复制");

                        List<Check.DataBean> data = check.getData();
                        // Null or empty data shows the tvno text and hides the list; otherwise the
                        // list is shown and filled.
                        if (data != null && data.size() > 0) {
                            tvno.setVisibility(View.GONE);
                            rlv.setVisibility(View.VISIBLE);
                            rlv_checkList.setData(data);
                        } else {
                            tvno.setVisibility(View.VISIBLE);
                            rlv.setVisibility(View.GONE);
                        }


                        LogUili.getInstance().d(t.toString());

                    }

                    @Override
                    public void _onError(Object t) {
                        // On error only the dialog closes, and the views keep whatever text they
                        // already had.
                        dismissWaitingDialog();
                    }
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check;
    }

}
