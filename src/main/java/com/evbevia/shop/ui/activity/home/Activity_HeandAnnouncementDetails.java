/*
 * Shows one notice. The title comes from the intent extra "Title" and the HTML body from
 * "Content". The body is wrapped in a page whose style scales images to the view width and is then
 * loaded into the WebView.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.utils.LogUili;

public class Activity_HeandAnnouncementDetails extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    private Context context;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.Title)
    TextView Title;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context=this;
        tvTitle.setText("公告详情");
        // If the extra is absent this is null, and the string concatenation below inserts the text
        // "null".
        String content = getIntent().getStringExtra("Content");
        Title.setText(getIntent().getStringExtra("Title"));
        LogUili.getInstance().e(content);
        // The style gives img width:100% and height:auto, so wide images shrink to the WebView
        // width and keep their aspect ratio.
        content="<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>"+content+"</body></html>";
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no server to resolve against.
        web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_announcementdetails;
    }
}
