/*
 * Shows one notice. init reads the notice id from the launching intent, and noticeinfo fetches
 * that notice through the Retrofit service on an IO thread, handling the result on the main
 * thread. On success the JSON payload is parsed into Noticeinfo, its HTML content is wrapped with
 * a style rule and loaded into the WebView, and its title goes into the Title view. On error the
 * message is toasted and logged. A waiting dialog covers the request and is dismissed in both
 * callbacks.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.evbevia.shop.bean.Noticeinfo;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_NoticeInfoDetails extends BaseActivity {
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.Title)
    TextView Title;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.web)
    WebView web;
    private Context context;

    @Override
    protected int getLayout() {
        return R.layout.activity_announcementdetails;
    }

    @Override
    protected void init() {
        // Binding must run first so that the view fields used below, and later in the callbacks,
        // are set.
        ButterKnife.bind(this);
        context=Activity_NoticeInfoDetails.this;
        tvTitle.setText("公告详情");
        // The id is whatever the caller put under "id". getStringExtra yields null if no such
        // extra exists, and that null is passed on to the request unchanged.
        String s=getIntent().getStringExtra("id");
        LogUili.getInstance().e(s+"--");
        noticeinfo(s);
    }
    
    /**
     * 公告详情
     * @param id
     */
    private void noticeinfo(String id) {
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().noticeinfo(DemoApplication.getToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        // data is turned back into a JSON string and parsed with fastjson, so the
                        // payload must carry the fields that Noticeinfo maps.
                        Noticeinfo bean = JSONObject.parseObject(data.toString(), Noticeinfo.class);
                        // The style rule stretches each image to the WebView's width, and
                        // height:auto keeps its aspect ratio, so wide images in the notice body
                        // don't overflow sideways.
                        String head = "<html><header><style type=\"text/css\"> img {" +
                                "width:100%;height:auto;}" +
                                "</style></header>";
                        String   result  = head + bean.getContent() + "</body></html>";
                        // With a null base URL the page loads as about:blank, so relative links or
                        // image paths in the content have nothing to resolve against.
                        web.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                        Title.setText(bean.getTitle());

                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }
}
