/*
 * Tests the activities that host web pages, including calls from page script into native code. The
 * tests cover relative and absolute URLs, the login token withheld from pages on another host,
 * pull to reload, the payment page's waiting dialog and its two exits, and two screens started
 * from outside the app. callFromPage stands in for page script: it invokes the JavaScript
 * interface registered under a name through reflection, then drains the main looper so the native
 * reply or navigation has happened before asserting.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.evbevia.shop.ui.activity.Activity_DialogNotice;
import com.evbevia.shop.ui.activity.Activity_H5SkipPage;
import com.evbevia.shop.ui.activity.Activity_WebviewPay;
import com.evbevia.shop.ui.activity.WebServiceActivity;
import com.evbevia.shop.ui.activity.WebViewActivity;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.utils.Comm;
import com.evbevia.shop.utils.network.NetWork;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J20: the H5 pages, the quick-pay page's bridge, and the screens only the host opens. */
public class WebPagesTest extends AppTest {

    /** What the page's bridge script does for WebViewJavascriptBridge.callHandler(handler, data). */
    private static void callFromPage(WebView view, String bridge, String handler, String data, String id) throws Exception {
        Object b = shadowOf(view).getJavascriptInterface(bridge);
        // call is looked up with three String parameters on the object's runtime class and made
        // accessible, so the call works whatever access level the method has.
        Method call = b.getClass().getDeclaredMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(b, handler, data, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent page(Class<?> type, String... extras) {
        Intent intent = new Intent(DemoApplication.getContext(), type);
        // Extras are read as key, value pairs; an odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    @Test
    public void webViewPage() throws Exception {
        WebViewActivity a = start(WebViewActivity.class, page(WebViewActivity.class,
                Comm.urlparms, "pages/help/help", Comm.webtitle, "帮助中心"));
        WebView web = ((ProgressBarWebView) a.findViewById(R.id.jsbridgeWebView)).getWebView();
        assertEquals("帮助中心", text(a, R.id.tvTitle));
        // A relative path is joined to NetWork.BaseUrl with a slash, while the second page, with
        // allurl set to true, loads its full URL as given.
        assertEquals(NetWork.BaseUrl + "/pages/help/help", shadowOf(web).getLastLoadedUrl());
        // The page-load callbacks run before the bridge call, as they would for a loaded page.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        callFromPage(web, "JsWebNative", "onFinish", null, null);
        assertTrue(a.isFinishing());

        WebViewActivity full = start(WebViewActivity.class, page(WebViewActivity.class,
                Comm.urlparms, server.baseUrl() + "pay/sand?orderNumbers=1", Comm.allurl, "true"));
        web = ((ProgressBarWebView) full.findViewById(R.id.jsbridgeWebView)).getWebView();
        assertEquals(server.baseUrl() + "pay/sand?orderNumbers=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webServicePage() throws Exception {
        login();
        WebServiceActivity a = start(WebServiceActivity.class, page(WebServiceActivity.class, Comm.urlparms, "pages/my/my"));
        WebView web = a.findViewById(R.id.jsbridgeWebView);
        assertEquals(NetWork.BaseUrl + "/pages/my/my", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        callFromPage(web, "JsBridgeNative", "getLoginToken", null, "js_1");
        // The reply is the bridge's _reply call with the request id and the current token, both as
        // JavaScript strings.
        assertEquals("WebViewJavascriptBridge._reply(\"js_1\",\"" + DemoApplication.getToken() + "\")",
                shadowOf(web).getLastEvaluatedJavascript());
        // a page from another site gets no token
        web.loadUrl("https://other.example/pages/my/my");
        callFromPage(web, "JsBridgeNative", "getLoginToken", null, "js_2");
        // The last evaluated script does not mention js_2, so no reply went out for this request.
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("js_2"));
        // pull to reload: the page loads again without the cache
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // Refresh clears the cache and reloads the original page, not the other host's page loaded
        // last.
        assertTrue(shadowOf(web).wasClearCacheCalled());
        assertEquals(NetWork.BaseUrl + "/pages/my/my", shadowOf(web).getLastLoadedUrl());
        callFromPage(web, "JsBridgeNative", "onFinish", null, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void quickPayPage() throws Exception {
        String url = server.baseUrl() + "pay/sand?orderNumbers=20240501000001";
        Activity_WebviewPay a = start(Activity_WebviewPay.class, page(Activity_WebviewPay.class, "sandFastPay", url));
        WebView web = ((ProgressBarWebView) a.findViewById(R.id.jsbridgeWebView)).getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the waiting dialog stays until the page is fully loaded
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // The page-load callbacks alone leave the dialog up; it closes when progress reaches 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // existAndroid finishes the payment page and opens the order list.
        callFromPage(web, "JsWebNative", "existAndroid", null, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity_Orderform.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With the return extra present, onFinish finishes the page and starts nothing.
        a = start(Activity_WebviewPay.class, page(Activity_WebviewPay.class, "sandFastPay", url, "return", "return"));
        web = ((ProgressBarWebView) a.findViewById(R.id.jsbridgeWebView)).getWebView();
        callFromPage(web, "JsWebNative", "onFinish", null, null);
        assertTrue(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hostOnlyScreens() {
        Intent intent = page(Activity_H5SkipPage.class, "param", "share", "prodid", "101");
        intent.setData(Uri.parse("ccxd://h5/skip?tool_id=7"));
        start(Activity_H5SkipPage.class, intent);
        // The skip screen logs under the tag LogUili, and the check needs both extras and the data
        // URI to appear in that log.
        String log = ShadowLog.getLogsForTag("LogUili").toString();
        assertTrue(log, log.contains("param:share") && log.contains("param:101") && log.contains("ccxd://h5/skip?tool_id=7"));

        // The notice activity shows a dialog over itself and stays open until the dialog's confirm
        // button finishes it.
        Activity_DialogNotice notice = start(Activity_DialogNotice.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(notice.isFinishing());
        tap(dialog.findViewById(R.id.tv_notice_confirm));
        assertTrue(notice.isFinishing());
    }
}
