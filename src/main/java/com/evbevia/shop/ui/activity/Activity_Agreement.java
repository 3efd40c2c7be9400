/*
 * Shows an agreement text fetched from the server. init binds the views and passes the intent's
 * integer "type" extra (0 when absent) to getAgreement, which sends it as the "type" request
 * parameter while a waiting dialog is shown. The response is parsed into a Protocol whose title,
 * HTML content and publish time fill the toolbar title, the content text and the time label. On
 * error only the dialog is closed.
 */
package com.evbevia.shop.ui.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.Protocol;
import com.evbevia.shop.utils.LogUili;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 协议页面
 */
public class Activity_Agreement extends BaseActivity {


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

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.publishTime)
    TextView publishTime;

    @Override
    protected void init() {
        // Views must be bound before getAgreement runs, because the success callback writes to
        // tvTitle, content and publishTime.
        ButterKnife.bind(this);
        int type = getIntent().getIntExtra("type", 0);
        getAgreement(type);
    }

    public void getAgreement(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type );
        showWaitingDialog("正在加载中...", false);
        // The request runs on the io scheduler and delivers on the main thread, so both callbacks
        // below may touch views directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getProtocol(DemoApplication.getToken(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        dismissWaitingDialog();
                        Protocol protocol = JSONObject.parseObject(object.toString(), Protocol.class);

                        // Removes every exact occurrence of one empty-paragraph markup string
                        // before the HTML is converted; a paragraph that differs in any attribute
                        // is left in place.
                        String htmlData =  protocol.getContent().replace("<p class=\"marBtm\" data-v-1d0f7a02=\"\">&nbsp;</p>","");
                        tvTitle.setText(protocol.getTitle());
                        content.setText(Html.fromHtml(htmlData));
                        publishTime.setText(protocol.getPublishTime());
                        LogUili.getInstance().d(object.toString());
                    }

                    @Override
                    public void _onError(Object object) {
                        dismissWaitingDialog();
                    }
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }
}
