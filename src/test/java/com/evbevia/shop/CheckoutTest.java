/*
 * Drives the checkout screen, opened either as the cart opens it (a basketIds list) or as buy-now
 * opens it (one orderItem map). It covers the pay methods the screen offers, the order it posts
 * and the WeChat result screen. open() logs in before starting the screen and waits for all three
 * of its server answers, so every test begins from a loaded screen. Edits made before opening
 * change the seeded user 0: addresses, pay switches in info, the voucher balance in contribute,
 * points and the cart. Results are checked on the server through user(), newestOrder() and
 * orderCount(), and on the screens started next.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_WebviewPay;
import com.evbevia.shop.ui.activity.my.Activity_AddressAdministration;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.evbevia.shop.ui.activity.orderform.Activity_OrderDetails;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The checkout screen, its pay methods and the WeChat pay result screen. */
public class CheckoutTest extends AppTest {

    /** Opened as the cart does: the selected basket lines (by default seed line 1, shirt 1011 at 89). */
    private static Activity_NewSubmitDetails fromCart(Integer... basketIds) {
        Intent intent = new Intent(DemoApplication.getContext(), Activity_NewSubmitDetails.class);
        // With no ids given, basket 1 is used. The ids travel as an ArrayList, the serializable
        // form the cart itself sends.
        intent.putExtra("basketIds", new ArrayList<>(basketIds.length == 0 ? Arrays.asList(1) : Arrays.asList(basketIds)));
        return open(intent);
    }

    /** Opened as "buy now" does, for one points item (106, 200 points). */
    private static Activity_NewSubmitDetails buyPointsItem() {
        // Ids are strings while the shop and count are ints, matching the buy-now extras the
        // screen reads.
        HashMap<String, Object> item = new HashMap<>();
        item.put("prodId", "106");
        item.put("skuId", "1061");
        item.put("shopId", 1);
        item.put("prodCount", 1);
        Intent intent = new Intent(DemoApplication.getContext(), Activity_NewSubmitDetails.class);
        intent.putExtra("orderItem", item);
        return open(intent);
    }

    private static Activity_NewSubmitDetails open(Intent intent) {
        // Logs in first, so the token is stored by the time the screen's own requests go out.
        login();
        Activity_NewSubmitDetails a = start(Activity_NewSubmitDetails.class, intent);
        // confirm, user info and the voucher balance have all answered
        waitFor(() -> text(a, R.id.price).length() > 0 && text(a, R.id.tvcouponpay).contains("剩余")
                && a.findViewById(R.id.rlel).getVisibility() == View.VISIBLE);
        return a;
    }

    private static JsonObject user() {
        // A one-element array carries the record out of the lambda, since a lambda cannot assign a
        // local variable. edit is the route by which these tests reach the server's data.
        JsonObject[] u = new JsonObject[1];
        server.edit(db -> u[0] = db.getAsJsonArray("users").get(0).getAsJsonObject());
        return u[0];
    }

    private static JsonObject newestOrder() {
        // Index 0 is taken as the newest order. twoShops relies on the second shop's order landing
        // at index 0 and the first shop's at index 1.
        return user().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private static int orderCount() {
        return user().getAsJsonArray("orders").size();
    }

    private static Dialog dialog() {
        // Gives the latest dialog shown, whether or not it is still showing. Unlike the base
        // class's dialog(id), it does not search by view.
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText() {
        return ((android.widget.TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void preview() {
        Activity_NewSubmitDetails a = fromCart();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl2).getVisibility());
        // The receiver and the phone number are separated by three spaces.
        assertEquals("张三   13800138000", text(a, R.id.receiver));
        assertEquals("浙江省杭州市西湖区文三路1号", text(a, R.id.addr));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rlv)).getAdapter().getItemCount());
        assertEquals("￥89", text(a, R.id.total));
        assertEquals("实付款: ￥89", text(a, R.id.actualTotal));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());

        Activity_NewSubmitDetails points = buyPointsItem();
        // A points item shows its price in points and hides the ll pay section.
        assertEquals("积分200", text(points, R.id.price));
        assertEquals(View.GONE, points.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void twoShops() {
        // a second cart line from the other shop (tea, shop 2)
        server.edit(db -> {
            // Basket 2 holds one tea 250g at 59.9, so the two lines total 89 + 59.9 = 148.9.
            JsonObject tea = new JsonObject();
            tea.addProperty("basketId", 2);
            tea.addProperty("prodId", 103);
            tea.addProperty("skuId", 1031);
            tea.addProperty("prodCount", 1);
            user().getAsJsonArray("cart").add(tea);
            // Gives the user pay-notice HTML for the reminder dialog opened below.
            user().getAsJsonObject("info").addProperty("shanContext", "<p>须知</p>");
        });
        Activity_NewSubmitDetails a = fromCart(1, 2);
        RecyclerView shops = a.findViewById(R.id.rlv);
        // Each shop gets its own row with a nested item list, and the second row is the tea shop.
        waitFor(() -> shops.getChildCount() == 2);
        assertEquals("￥148.9", text(a, R.id.total));
        View tea = shops.getChildAt(1);
        assertEquals("传承茶庄", ((android.widget.TextView) tea.findViewById(R.id.shopName)).getText().toString());
        RecyclerView teaItems = tea.findViewById(R.id.rlv);
        assertEquals("龙井绿茶", ((android.widget.TextView) teaItems.getChildAt(0).findViewById(R.id.prodName)).getText().toString());
        ((android.widget.EditText) tea.findViewById(R.id.remarks)).setText("周末送达");
        // the pay notice shows the server's HTML as text
        tap(a.findViewById(R.id.reminder));
        // The "<p>须知</p>" set above is shown without its tags. trim drops the whitespace the
        // paragraph leaves around the text.
        assertEquals("须知", ((android.widget.TextView) dialog().findViewById(R.id.shanContext)).getText().toString().trim());
        tap(dialog().findViewById(R.id.tv_confirm));

        // Paying by Alipay finishes the screen once the order is posted, which the wait below
        // relies on.
        tap(a.findViewById(R.id.rlzfb));
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        Intent details = new Intent(DemoApplication.getContext(), Activity_OrderDetails.class);
        // The remark typed in the tea shop's row must reach only that shop's order. The newest
        // order shows it, while the shirt order at index 1 keeps "" remarks.
        details.putExtra("orderNumber", newestOrder().get("orderNumber").getAsString());
        Activity_OrderDetails d = start(Activity_OrderDetails.class, details);
        waitFor(() -> text(d, R.id.paytype).length() > 0);
        assertEquals("周末送达", text(d, R.id.remarks));
        assertEquals("", user().getAsJsonArray("orders").get(1).getAsJsonObject().get("remarks").getAsString());
    }

    @Test
    public void pickAddress() {
        server.edit(db -> {
            // A copy of the default address with a new id and receiver, marked non-default by
            // commonAddr 0, so the checkout still opens on 张三.
            JsonObject second = user().getAsJsonArray("addresses").get(0).getAsJsonObject().deepCopy();
            second.addProperty("addrId", 2);
            second.addProperty("receiver", "李四");
            second.addProperty("commonAddr", 0);
            user().getAsJsonArray("addresses").add(second);
        });
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.rl));
        // The address row starts the list for a result. That same intent is started here, and the
        // list's result is fed back by receiveResult, as the system would do on return.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity_AddressAdministration list = start(Activity_AddressAdministration.class, pick);
        RecyclerView rows = list.findViewById(R.id.rlv);
        waitFor(() -> rows.getChildCount() == 2);
        tap(rows.getChildAt(1));
        // In this mode, tapping a row returns it and finishes the list at once.
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> text(a, R.id.receiver).startsWith("李四"));

        tap(a.findViewById(R.id.rlzfb));
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        // The order posted afterwards carries the picked address.
        assertEquals("李四", newestOrder().getAsJsonObject("userAddrDto").get("receiver").getAsString());
    }

    @Test
    public void payMethods() {
        server.edit(db -> {
            // openZfb 0 hides the Alipay row, and defaultPay 3 preselects the sdzf row instead of
            // WeChat.
            user().getAsJsonObject("info").addProperty("openZfb", 0);
            user().getAsJsonObject("info").addProperty("defaultPay", 3);
        });
        Activity_NewSubmitDetails a = fromCart();
        assertEquals(View.GONE, a.findViewById(R.id.rlzfb).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlsdzf).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlel).getVisibility());
        assertTrue(a.findViewById(R.id.sdzfivselect).isSelected());
        assertFalse(a.findViewById(R.id.wxivselect).isSelected());

        // The pay methods exclude each other, so choosing WeChat clears the sdzf tick.
        tap(a.findViewById(R.id.rlwx));
        assertTrue(a.findViewById(R.id.wxivselect).isSelected());
        assertFalse(a.findViewById(R.id.sdzfivselect).isSelected());
    }

    @Test
    public void voucherShort() {
        // A voucher balance of 89, equal to the price, still counts as short. The voucher row
        // refuses to tick and WeChat stays chosen.
        server.edit(db -> user().getAsJsonObject("contribute").addProperty("balanceMoney", "89"));
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.rlel));
        assertEquals("行动券不足", toast());
        assertFalse(a.findViewById(R.id.ivselect2).isSelected());
        assertTrue(a.findViewById(R.id.wxivselect).isSelected());
    }

    @Test
    public void voucherPay() {
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.rlel));
        assertTrue(a.findViewById(R.id.ivselect2).isSelected());
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_message) != null);
        // Voucher pay asks for confirmation first and names the amount, 89.
        assertEquals("请确定,是否使用行动券支付89", dialogText());
        tap(dialog().findViewById(R.id.tv_logout_confirm));
        waitFor(a::isFinishing);
        next(a, Activity_Orderform.class);
        // Paid by voucher: status 2 and payType 4, and the seeded balance of 500 drops by 89 to
        // 411.
        assertEquals(2, newestOrder().get("status").getAsInt());
        assertEquals(4, newestOrder().get("payType").getAsInt());
        assertEquals("411", user().getAsJsonObject("contribute").get("balanceMoney").getAsString());
    }

    @Test
    public void pointsPay() {
        Activity_NewSubmitDetails a = buyPointsItem();
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        next(a, Activity_Orderform.class);
        // A points order is paid at once with payType 3, taking 200 of the seeded 1000 points.
        assertEquals(3, newestOrder().get("payType").getAsInt());
        assertEquals(800, user().get("points").getAsInt());

        // the hidden pay section needs no method: a points order goes through with the default one off
        server.edit(db -> user().getAsJsonObject("info").addProperty("openWx", 0));
        // With WeChat, the default method, switched off, a points order still goes through because
        // its pay section is hidden. The points drop by another 200, to 600.
        Activity_NewSubmitDetails b = buyPointsItem();
        tap(b.findViewById(R.id.tv_confirm));
        waitFor(b::isFinishing);
        assertEquals(600, user().get("points").getAsInt());
    }

    @Test
    public void wechatPay() {
        Activity_NewSubmitDetails a = fromCart();
        assertTrue(a.findViewById(R.id.wxivselect).isSelected());
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        // payApp answered; the real SDK finds no WeChat on this device and says so
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // No pay result comes back, so the order stays at status 1.
        assertEquals(1, newestOrder().get("status").getAsInt());
    }

    @Test
    public void alipay() {
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.rlzfb));
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        // The Alipay attempt does not complete, so the screen toasts "支付未完成" and goes on to the
        // order list, leaving the order at status 1.
        assertEquals("支付未完成", toast());
        next(a, Activity_Orderform.class);
        assertEquals(1, newestOrder().get("status").getAsInt());
    }

    @Test
    public void quickPay() {
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.rlsdzf));
        tap(a.findViewById(R.id.tv_confirm));
        waitFor(a::isFinishing);
        Activity_WebviewPay page = next(a, Activity_WebviewPay.class);
        ProgressBarWebView web = page.findViewById(R.id.jsbridgeWebView);
        // Quick pay opens a web page on the server's pay/sand path, with the order number as the
        // query.
        assertEquals(server.baseUrl() + "pay/sand?orderNumbers=" + newestOrder().get("orderNumber").getAsString(),
                shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void wechatResult() {
        // WeChat starts this screen and the SDK hands it the pay answer
        WXPayEntryActivity paid = start(WXPayEntryActivity.class);
        PayResp ok = new PayResp();
        // errCode 0 means success: the screen toasts "支付成功", finishes and opens the order list.
        ok.errCode = 0;
        paid.onResp(ok);
        assertTrue(paid.isFinishing());
        assertEquals("支付成功", toast());
        next(paid, Activity_Orderform.class);

        WXPayEntryActivity failed = start(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code. It toasts "支付失败" and still opens the order
        // list.
        cancelled.errCode = -2;
        failed.onResp(cancelled);
        assertEquals("支付失败", toast());
        next(failed, Activity_Orderform.class);
    }

    @Test
    public void refusals() {
        // the default method is switched off: nothing chosen, the confirm only asks for a method
        server.edit(db -> user().getAsJsonObject("info").addProperty("openWx", 0));
        // Counted before either checkout, so both refusals can be checked against it.
        int before = orderCount();
        Activity_NewSubmitDetails a = fromCart();
        tap(a.findViewById(R.id.tv_confirm));
        assertEquals("请选择支付方式", dialogText());
        // The dialog offers only a confirm button, and confirming creates no order.
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_logout_cancel).getVisibility());
        tap(dialog().findViewById(R.id.tv_logout_confirm));
        assertEquals(before, orderCount());

        // no address: "add address" shows and the server refuses the order
        server.edit(db -> user().getAsJsonArray("addresses").remove(0));
        Activity_NewSubmitDetails b = fromCart();
        // With no address, the add-address row rl2 replaces the address row rl.
        assertEquals(View.VISIBLE, b.findViewById(R.id.rl2).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.rl).getVisibility());
        tap(b.findViewById(R.id.rlzfb));
        tap(b.findViewById(R.id.tv_confirm));
        // The server refuses the order with the toast "请先添加收货地址". The screen stays open and no
        // order is stored.
        waitFor(() -> "请先添加收货地址".equals(toast()));
        assertFalse(b.isFinishing());
        assertEquals(before, orderCount());
    }
}
