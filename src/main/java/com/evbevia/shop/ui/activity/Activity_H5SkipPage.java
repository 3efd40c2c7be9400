/*
 * Logs what a link or intent handed to this screen: its extras with the "param" and "prodid"
 * strings, the data URI, the scheme and the data string. Beyond logging, it only shows its layout.
 */
package com.evbevia.shop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.utils.LogUili;

public class Activity_H5SkipPage extends BaseActivity {

    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        LogUili.getInstance().e("extras" + extras);
        LogUili.getInstance().e("getData" +getIntent().getData());

        // getExtras returns null when the intent carries no extras, so the two string lookups are
        // guarded; a missing key yields null.
        if (getIntent().getExtras()!=null) {
            String param = getIntent().getExtras().getString("param");
            String prodid = getIntent().getExtras().getString("prodid");
            LogUili.getInstance().e("param:" + param);
            LogUili.getInstance().e("param:" + prodid);
        }

        Intent intent = getIntent();
        String scheme = intent.getScheme();
        String dataString = intent.getDataString();
        Uri data = intent.getData();
        // Data is null when the intent was started without a URI. The URI parts, including the
        // "tool_id" query parameter, stay local to this block.
        if (data != null) {
            String url = data.toString();
            LogUili.getInstance().e("url:"+url);

            String scheme2 = data.getScheme();
            String host = data.getHost();
            int port = data.getPort();
            String path = data.getPath();

            String encodedPath = data.getEncodedPath();
            String query = data.getQuery();
            String toolId = data.getQueryParameter("tool_id");
        }
        // Both values are null when there is no data URI, and string concatenation then logs them
        // as the text null.
        LogUili.getInstance().e("scheme:"+scheme);
        LogUili.getInstance().e("dataString:"+dataString);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_h5skippage;
    }
}
