/*
 * Exercises the order list and the screens it opens, each test logging in, opening the list on one
 * status tab and tapping row buttons or the dialogs they raise. The helpers work in sequence:
 * orders opens the list, tab finds the fragment on show, rows waits for its list and for the user
 * data that fragment fetches, and row binds a row before reading it. status reads the server's
 * JSON after an action, so each test checks both the screen and the stored order. dialog, confirm
 * and option act on the latest dialog, so each must follow the tap that opened it. Some tests edit
 * the server's data between taps, to change what the next request sees.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_WebviewPay;
import com.evbevia.shop.ui.activity.Activity_check;
import com.evbevia.shop.ui.activity.orderform.Activity_OrderDetails;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The order list by status, paying and the row actions, logistics and order details.
 * Seed orders, newest first: 06 (status 1, points), 05 (6), 04 (5, virtual), 03 (3), 02 (2), 01 (1).
 */
public class OrdersTest extends AppTest {

    /**
     * Seed order numbers; the digits after the date prefix rise with age, so O6 sorts first in
     * newest-first lists.
     */
    private static final String O1 = "20240501000001", O3 = "20240503000003", O4 = "20240504000004",
            O5 = "20240505000005", O6 = "20240506000006";

    /** Opened as the "my" tab opens it, on one status tab. */
    private static Activity_Orderform orders(int tab) {
        login();
        Intent intent = new Intent(DemoApplication.getContext(), Activity_Orderform.class);
        // CurrentItem picks the opening tab. As the tests use them, 0 shows all six orders, 1 the
        // two unpaid ones (O6, O1), 3 the shipped O3 and 4 the completed O4.
        intent.putExtra("CurrentItem", tab);
        return start(Activity_Orderform.class, intent);
    }

    /** The tab on show. */
    private static Fragment tab(Activity_Orderform a) {
        // Neighbouring tabs stay alive in the fragment manager, so the tab on show is the one
        // whose user-visible hint is set and whose view exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f;
        throw new AssertionError("no tab shown");
    }

    private static View page(Activity_Orderform a) {
        return tab(a).getView();
    }

    /** The shown tab's list, once it holds n rows and the tab has the user info its pay sheet reads. */
    private static RecyclerView rows(Activity_Orderform a, int n) {
        Fragment tab = tab(a);
        RecyclerView rlv = tab.getView().findViewById(R.id.rlv);
        // dataBean is private to the fragment and is read by reflection. Waiting for it stops a
        // pay tap from opening the sheet before the user info is loaded.
        waitFor(() -> rlv.getAdapter().getItemCount() == n && ReflectionHelpers.getField(tab, "dataBean") != null);
        return rlv;
    }

    private static View row(RecyclerView rlv, int i) {
        rlv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return rlv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A view's text, or "-" when it is hidden. */
    private static String shown(View row, int id) {
        TextView v = row.findViewById(id);
        // Mapping hidden views to "-" lets a whole row's button layout be compared as one string.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "-";
    }

    private static JsonObject user() {
        JsonObject[] u = new JsonObject[1];
        // The one-element array lets the lambda hand the object out. This relies on edit running
        // the lambda before it returns, since u[0] is read right after.
        server.edit(db -> u[0] = db.getAsJsonArray("users").get(0).getAsJsonObject());
        return u[0];
    }

    /** The order's status on the server, or -1 when it is gone. */
    private static int status(String number) {
        for (JsonElement e : user().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("orderNumber").getAsString().equals(number))
                return e.getAsJsonObject().get("status").getAsInt();
        // Deleted orders are absent from the user's array, which gives -1.
        return -1;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(String question) {
        // Checks the question first, so a tap never confirms the wrong dialog.
        assertEquals(question, ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString());
        tap(dialog().findViewById(R.id.tv_logout_confirm));
    }

    /** The pay sheet's option with that label. */
    private static View option(String label) {
        // The pay sheet's options are the direct TextView children of tj_layout1, matched on their
        // text; an unknown label fails with that label as the message.
        ViewGroup options = dialog().findViewById(R.id.tj_layout1);
        for (int i = 0; i < options.getChildCount(); i++)
            if (((TextView) options.getChildAt(i)).getText().toString().equals(label)) return options.getChildAt(i);
        throw new AssertionError(label);
    }

    private static String copied(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void tabs() {
        Activity_Orderform a = orders(1);
        RecyclerView unpaid = rows(a, 2);
        assertEquals("订单编号：" + O6, shown(row(unpaid, 0), R.id.orderNumber));
        assertEquals("待付款", shown(row(unpaid, 1), R.id.orderStatus));
        // The points order O6 shows its total in points, not in money.
        assertEquals("共1件商品 合计: 积分200", shown(row(unpaid, 0), R.id.totalprice));

        // The tab strip's first child holds one view per tab, so child 4 is the fifth tab, the one
        // that lists O4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(0);
        tap(tabs.getChildAt(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView done = rows(a, 1);
        assertEquals("订单编号：" + O4, shown(row(done, 0), R.id.orderNumber));
    }

    @Test
    public void paging() {
        server.edit(db -> {
            JsonArray orders = user().getAsJsonArray("orders");
            for (int i = 0; i < 10; i++) {
                // Index 1 of the newest-first array is O5, and each copy gets an April number, so
                // all ten sort after the six seeds: 16 in all.
                JsonObject o = orders.get(1).getAsJsonObject().deepCopy();
                o.addProperty("orderNumber", "202404010000" + (10 + i));
                orders.add(o);
            }
        });
        Activity_Orderform a = orders(0);
        RecyclerView rlv = rows(a, 10);
        SmartRefreshLayout refresh = page(a).findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The first page held 10; loading more adds the remaining 6.
        rows(a, 16);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A refresh drops back to the first page of 10, still headed by O6.
        rows(a, 10);
        assertEquals("订单编号：" + O6, shown(row(rlv, 0), R.id.orderNumber));
    }

    @Test
    public void rowButtons() {
        RecyclerView rlv = rows(orders(0), 6);
        // One entry per row, newest first, O6 down to O1: status, confirm button, cancel button,
        // logistics button.
        String[] expected = {
                "待付款 去付款 取消订单 -", "已取消 - 删除订单 -", "已完成 确定保存 删除订单 -",
                "待收货 确定收货 查看物流 -", "待发货 - - -", "待付款 去付款 取消订单 -"};
        for (int i = 0; i < 6; i++) {
            View r = row(rlv, i);
            assertEquals(expected[i], shown(r, R.id.orderStatus) + " " + shown(r, R.id.tv_confirm) + " "
                    + shown(r, R.id.tv_cancel) + " " + shown(r, R.id.checklogistics));
        }
    }

    @Test
    public void payPoints() {
        Activity_Orderform a = orders(1);
        RecyclerView rlv = rows(a, 2);
        tap(row(rlv, 0).findViewById(R.id.tv_confirm));
        // Once paid, O6 leaves the unpaid tab, so O1 alone is left, in row 0.
        waitFor(() -> rlv.getAdapter().getItemCount() == 1
                && ((TextView) row(rlv, 0).findViewById(R.id.orderNumber)).getText().toString().endsWith(O1));
        assertEquals(2, status(O6));
        // The 200-point charge leaves the user with 800.
        assertEquals(800, user().get("points").getAsInt());
    }

    @Test
    public void payVoucher() {
        server.edit(db -> {
            // With openZfb and openYl set to 0, the sheet hides the Alipay option and the
            // quick-pay row ll.
            user().getAsJsonObject("info").addProperty("openZfb", 0);
            user().getAsJsonObject("info").addProperty("openYl", 0);
        });
        Activity_Orderform a = orders(1);
        RecyclerView rlv = rows(a, 2);
        tap(row(rlv, 1).findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, option("支付宝支付").getVisibility());
        assertEquals(View.GONE, dialog().findViewById(R.id.ll).getVisibility());
        assertEquals(View.VISIBLE, option("微信支付").getVisibility());
        tap(option("行动券支付"));
        confirm("请确定,是否使用行动券支付119.8");
        waitFor(() -> rlv.getAdapter().getItemCount() == 1
                && ((TextView) row(rlv, 0).findViewById(R.id.orderNumber)).getText().toString().endsWith(O6));
        assertEquals(2, status(O1));
        // The voucher balance drops by the 119.8 total to 380.2.
        assertEquals("380.2", user().getAsJsonObject("contribute").get("balanceMoney").getAsString());
    }

    @Test
    public void payHandOffs() {
        Activity_Orderform a = orders(1);
        RecyclerView rlv = rows(a, 2);
        // WeChat: payApp answers, the real SDK finds no WeChat here and says so
        tap(row(rlv, 1).findViewById(R.id.tv_confirm));
        tap(option("微信支付"));
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Alipay: the stand-in answers unpaid
        tap(row(rlv, 1).findViewById(R.id.tv_confirm));
        tap(option("支付宝支付"));
        waitFor(() -> "支付未完成".equals(toast()));
        // quick pay: the returned page opens
        tap(row(rlv, 1).findViewById(R.id.tv_confirm));
        tap(dialog().findViewById(R.id.ll));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).peekNextStartedActivity();
        // The quick-pay page gets a URL built from the server base and the order number.
        assertEquals(server.baseUrl() + "pay/sand?orderNumbers=" + O1, page.getStringExtra("sandFastPay"));
        next(a, Activity_WebviewPay.class);
        // Opening the page pays nothing, so O1 stays at status 1.
        assertEquals(1, status(O1));
    }

    @Test
    public void cancelReceiptDelete() {
        RecyclerView rlv = rows(orders(0), 6);
        // Row 5 is O1; cancelling it sets status 6 and turns its buttons into the cancelled
        // layout.
        tap(row(rlv, 5).findViewById(R.id.tv_cancel));
        confirm("您确定要取消吗？");
        waitFor(() -> "取消成功".equals(toast()));
        assertEquals("已取消 - 删除订单", shown(row(rlv, 5), R.id.orderStatus) + " " + shown(row(rlv, 5), R.id.tv_confirm)
                + " " + shown(row(rlv, 5), R.id.tv_cancel));
        assertEquals(6, status(O1));

        // Row 3 is O3; confirming receipt sets status 5 and leaves only the logistics button.
        tap(row(rlv, 3).findViewById(R.id.tv_confirm));
        confirm("是否确定收货？");
        waitFor(() -> "收货成功".equals(toast()));
        assertEquals("已完成 查看物流", shown(row(rlv, 3), R.id.orderStatus) + " " + shown(row(rlv, 3), R.id.checklogistics));
        assertEquals(5, status(O3));

        // Row 1 is O5, already cancelled; deleting it removes the row and the order itself.
        tap(row(rlv, 1).findViewById(R.id.tv_cancel));
        confirm("您确定要删除吗？");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(5, rlv.getAdapter().getItemCount());
        assertEquals(-1, status(O5));
    }

    @Test
    public void logistics() {
        Activity_Orderform a = orders(3);
        View shipped = row(rows(a, 1), 0);
        // On a shipped row the cancel-slot button carries the logistics label, so tv_cancel opens
        // the tracking screen.
        tap(shipped.findViewById(R.id.tv_cancel));
        Activity_check c = next(a, Activity_check.class);
        // The label holds only its prefix until the tracking data arrives.
        waitFor(() -> !"物流公司：".equals(text(c, R.id.companyName)));
        assertEquals("物流公司：顺丰速运", text(c, R.id.companyName));
        assertEquals("物流单号：SF1234567890 | 复制", text(c, R.id.dvyFlowId));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rlv)).getAdapter().getItemCount());
        // The copy holds only the tracking number, without the label or the copy hint.
        tap(c.findViewById(R.id.dvyFlowId));
        assertEquals("SF1234567890", copied(c));

        // Emptying the first tracking entry's data makes the reopened screen show the empty view
        // tvno and hide the list.
        server.edit(db -> db.getAsJsonArray("logistics").get(0).getAsJsonObject().add("data", new JsonArray()));
        tap(shipped.findViewById(R.id.tv_cancel));
        Activity_check none = next(a, Activity_check.class);
        waitFor(() -> none.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rlv).getVisibility());
    }

    @Test
    public void savePicture() {
        Activity_Orderform a = orders(4);
        // the gallery's next picture lands here
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // On the completed virtual order the confirm button is the save action.
        tap(row(rows(a, 1), 0).findViewById(R.id.tv_confirm));
        waitFor(() -> "已保存到手机相册".equals(toast()));
        // Bytes written to the registered stream show the image was saved.
        assertTrue(saved.size() > 0);
    }

    @Test
    public void details() {
        Activity_Orderform a = orders(4);
        tap(row(rows(a, 1), 0));
        Activity_OrderDetails d = next(a, Activity_OrderDetails.class);
        // A filled pay type is taken as the sign that the details have arrived.
        waitFor(() -> text(d, R.id.paytype).length() > 0);
        assertEquals("张三   13800138000", text(d, R.id.receiver));
        assertEquals("浙江省杭州市西湖区文三路1号", text(d, R.id.addr));
        assertEquals("微信支付", text(d, R.id.paytype));
        assertEquals("￥50", text(d, R.id.total));
        assertEquals("实付款: ￥50", text(d, R.id.actualTotal));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rlv)).getAdapter().getItemCount());
        tap(d.findViewById(R.id.Aordernumber));
        assertEquals(O4, copied(d));
        // The second number copied is the payment number, the order number prefixed with "P".
        tap(d.findViewById(R.id.zfordernumber));
        assertEquals("P" + O4, copied(d));

        // The completed order shows the delete area; deleting finishes the screen and removes the
        // order.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl).getVisibility());
        tap(d.findViewById(R.id.delete));
        confirm("您确定要删除吗？");
        waitFor(d::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(-1, status(O4));
    }

    @Test
    public void detailLabels() {
        Activity_Orderform a = orders(1);
        RecyclerView unpaid = rows(a, 2);
        tap(row(unpaid, 0));
        Activity_OrderDetails points = next(a, Activity_OrderDetails.class);
        waitFor(() -> text(points, R.id.paytype).length() > 0);
        // O6 is paid in points: the total shows in points and the payment-number row and delete
        // area are hidden.
        assertEquals("积分支付", text(points, R.id.paytype));
        assertEquals("实付款: 积分200", text(points, R.id.actualTotal));
        assertEquals(View.GONE, points.findViewById(R.id.rlzfbh).getVisibility());
        assertEquals(View.GONE, points.findViewById(R.id.rl).getVisibility());

        tap(row(unpaid, 1));
        Activity_OrderDetails plain = next(a, Activity_OrderDetails.class);
        waitFor(() -> text(plain, R.id.paytype).length() > 0);
        // Unpaid O1 shows no pay type, but shows its buyer's remark.
        assertEquals("未付款", text(plain, R.id.paytype));
        assertEquals("请尽快发货", text(plain, R.id.remarks));
    }

    @Test
    public void refusals() {
        // 100 points is less than the 200 the points order O6 costs.
        server.edit(db -> user().addProperty("points", 100));
        Activity_Orderform a = orders(1);
        RecyclerView rlv = rows(a, 2);
        // asked, then declined: nothing is sent
        tap(row(rlv, 1).findViewById(R.id.tv_cancel));
        // Declining closes the dialog without a request, so O1 stays at status 1.
        tap(dialog().findViewById(R.id.tv_logout_cancel));
        assertFalse(dialog().isShowing());
        assertEquals(1, status(O1));
        // cancelled meanwhile elsewhere: the server's refusal shows and the row stays
        server.edit(db -> user().getAsJsonArray("orders").get(5).getAsJsonObject().addProperty("status", 6));
        tap(row(rlv, 1).findViewById(R.id.tv_cancel));
        confirm("您确定要取消吗？");
        waitFor(() -> "该订单不能取消".equals(toast()));
        assertEquals("待付款", shown(row(rlv, 1), R.id.orderStatus));
        // too few points for the points order
        tap(row(rlv, 0).findViewById(R.id.tv_confirm));
        // The refused payment leaves O6 unpaid and both rows in place.
        waitFor(() -> "积分不足".equals(toast()));
        assertEquals(1, status(O6));
        assertEquals(2, rlv.getAdapter().getItemCount());
    }
}
