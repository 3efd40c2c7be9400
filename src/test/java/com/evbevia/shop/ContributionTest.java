/*
 * Drives the host's exchange centre and the screens it opens under Robolectric, asserting on view
 * texts, toasts, drawn chart output and the fake server's data. Each test starts through centre(),
 * which logs in, builds the activity, keeps its controller and waits for the loaded balance. Tests
 * change server data with server.edit, either before the screen starts or between steps. Pausing
 * and resuming the kept controller makes the centre show the new figures. The @Before/@After pair
 * pins the default time zone and restores it, and helpers reduce a chart or a list row to one
 * plain string for comparison.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbevia.shop.ui.activity.contributionvalue.Activity_ContributionDetail;
import com.evbevia.shop.ui.activity.contributionvalue.Activity_Contribution_Central;
import com.evbevia.shop.ui.activity.contributionvalue.Activity_ExchangeCenter;
import com.evbevia.shop.ui.activity.contributionvalue.Activity_WithdrawBalance;
import com.evbevia.shop.ui.activity.contributionvalue.balancedetail.Activity_BalanceDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/** J20: the contribution and exchange centre, which only the host opens, and the screens it opens. */
public class ContributionTest extends AppTest {
    /**
     * The device's default zone as it was before the test, held so restoreZone can put it back.
     */
    private TimeZone zone;
    /**
     * Only centre() sets this; tests call pause().resume() on it after a child screen finishes,
     * and the centre then shows the changed figures.
     */
    private ActivityController<Activity_ExchangeCenter> centre;

    /** The server's times are China time; the chart labels them in the device's zone. */
    @Before
    public void chinaTime() {
        // Saved before the change so later tests in the same JVM do not inherit China time.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    /**
     * JUnit runs this even when the test fails, so the zone change never leaks into other tests.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The host opens the exchange centre (it reads no extra but "PoolOpen", which it never uses). */
    private Activity_ExchangeCenter centre() {
        // Logs in before the screen is built, so the requests it makes during setup run as the
        // host.
        login();
        // setup() takes the activity through create, start and resume; the controller goes into
        // the field for later lifecycle calls.
        centre = Robolectric.buildActivity(Activity_ExchangeCenter.class,
                new Intent(DemoApplication.getContext(), Activity_ExchangeCenter.class)).setup();
        Activity_ExchangeCenter a = centre.get();
        // Waits until loaded data has replaced the starting "0"; a seed whose balance is "0" would
        // never satisfy this wait.
        waitFor(() -> !text(a, R.id.balanceMoney).equals("0"));
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        // Idling the main looper runs work the text change posted, such as a toast, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Advances the paused looper's clock by ms so delayed tasks due in that window run, e.g.
        // the refresh layout's animated load or refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Asks for an SMS code the way the screen does and types what the server sent. */
    private static void smsCode(Activity a) {
        // The countdown view is the send-code button.
        tap(a.findViewById(R.id.cv_register_countdown));
        // The "sent" toast shows the request got through, so server.smsCode can return the code
        // for PHONE.
        waitFor(() -> "验证码已发送，请注意查收".equals(toast()));
        type(a, R.id.et_register_code, server.smsCode(PHONE));
    }

    /** What the chart draws at 400x300: its line's colour, then its texts (axis labels, values). */
    private static String drawn(View chart) {
        // An exact 400x300 size makes the layout, and so the drawn labels, independent of the test
        // device's screen.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        // A Bitmap-backed Canvas lets Robolectric's ShadowCanvas record each path and text the
        // chart draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas c = Shadow.extract(canvas);
        StringBuilder out = new StringBuilder();
        // Only the first path's paint is read, masked to its RGB bits: an opaque 0xFFFF7800 gives
        // "#FF7800". With no path drawn, the string begins with a space and the first text.
        if (c.getPathPaintHistoryCount() > 0) out.append(String.format("#%06X", c.getDrawnPathPaint(0).getColor() & 0xFFFFFF));
        // Texts follow in draw order, each after one space, so callers can look for runs such as
        // "03月 04月 05月".
        for (int i = 0; i < c.getTextHistoryCount(); i++) out.append(' ').append(c.getDrawnTextEvent(i).text);
        return out.toString();
    }

    /** The list of the tab-th page of a record screen. */
    private static RecyclerView list(FragmentActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // No smooth scroll, then idle, so the page's fragment exists with a view before the
        // adapter is asked for it.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return f.getView().findViewById(R.id.recycleview);
    }

    private static int rows(RecyclerView list) {
        // Counts the items the adapter holds, not the rows laid out on screen.
        return list.getAdapter().getItemCount();
    }

    /** Texts of a list row: its TextViews in order. */
    private static String row(RecyclerView list, int position) {
        // A fresh holder of view type 0 is bound to the position, so any row can be read without
        // scrolling; rows of another view type would be read with type 0's layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        StringBuilder out = new StringBuilder();
        collect(holder.itemView, out);
        // trim removes the trailing space that collect leaves after the last text.
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        // Depth-first, parent before children, each TextView adds its text and a space; an empty
        // TextView still adds its space, so two spaces can appear in a row.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A list of 12 records: 10 on the first page, load-more adds 2, refresh goes back to 10. */
    private static void pages(RecyclerView list) {
        // The first page holds 10 rows, so the list must be seeded with 12 records (see fill) for
        // the load-more step to add 2.
        waitFor(() -> rows(list) == 10);
        // The list's direct parent must be the refresh layout; this cast fails if the nesting
        // differs.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoLoadmore();
        // The load starts animated; advancing the clock lets it reach the request.
        idleFor(1000);
        waitFor(() -> rows(list) == 12);
        refresh.autoRefresh();
        idleFor(1000);
        // A refresh keeps only the first page, so 12 rows drop back to 10.
        waitFor(() -> rows(list) == 10);
    }

    private static JsonObject user(JsonObject db) {
        // The seeded host is the first entry of the server's "users" array.
        return db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonObject contribute(JsonObject db) {
        // The "contribute" object holds figures tests change, such as contributeAmount,
        // balanceMoney and exchangeOpen.
        return user(db).getAsJsonObject("contribute");
    }

    /** Copies record {@code from} of the seeded user's list until it holds n records. */
    private static void fill(String list, int from, int n) {
        server.edit(db -> {
            // With 3 records, fill(list, 0, 12) adds 9 copies of record 0; a list already holding
            // n or more is unchanged, and a from past the end throws.
            JsonArray a = user(db).getAsJsonArray(list);
            while (a.size() < n) a.add(a.get(from).deepCopy());
        });
    }

    @Test
    public void exchangeCentre() {
        Activity_ExchangeCenter a = centre();
        assertEquals("500", text(a, R.id.balanceMoney));
        assertEquals("120", text(a, R.id.contributeAmount));
        assertEquals("0.5", text(a, R.id.price));
        assertEquals("3", text(a, R.id.todyContributeAmount));
        assertEquals("5", text(a, R.id.yesterdayContributeAmount));
        // The two pool figures share one line, four spaces apart.
        assertEquals("育兴工会：10000    传承驿站：20000", text(a, R.id.pondMoney2));

        // the value chart (orange) for the year, then the count chart (blue) chosen in the dialog, then 30 days
        View line = a.findViewById(R.id.line);
        tap(a.findViewById(R.id.Nearlyyear));
        // drawn redraws on every call, so the wait re-reads the chart until the loaded series is
        // drawn in orange.
        waitFor(() -> drawn(line).startsWith("#FF7800"));
        // Month labels are computed in the device zone, which chinaTime pinned; drawn(line) is the
        // failure message so a mismatch shows the whole drawing.
        assertTrue(drawn(line), drawn(line).contains("03月 04月 05月"));
        tap(a.findViewById(R.id.tvcontributionvalue));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's second option picks the count series; the next assertions check that
        // picking closes the dialog and renames the selector.
        tap(((ViewGroup) dialog.findViewById(R.id.tj_layout1)).getChildAt(1));
        assertFalse(dialog.isShowing());
        assertEquals("传承劵", text(a, R.id.tvcontributionvalue));
        waitFor(() -> drawn(line).startsWith("#2196F3"));
        tap(a.findViewById(R.id.Last30days));
        waitFor(() -> drawn(line).contains("01日 02日 03日"));
        // Switching the period keeps the chosen series: the drawing is still blue, now with day
        // labels and the count values.
        assertTrue(drawn(line), drawn(line).startsWith("#2196F3") && drawn(line).contains("0.42 0.45 0.5"));

        // Changes only the server; the screen keeps 120 until the refresh button reloads it.
        server.edit(db -> contribute(db).addProperty("contributeAmount", "121"));
        tap(a.findViewById(R.id.llrefresh));
        // Requiring both the toast and 121 ties the new figure to this refresh.
        waitFor(() -> "刷新成功".equals(toast()) && text(a, R.id.contributeAmount).equals("121"));
    }

    @Test
    public void exchangeContribution() {
        Activity_ExchangeCenter a = centre();
        // cash2 opens the contribution exchange form.
        tap(a.findViewById(R.id.cash2));
        Activity_Contribution_Central c = next(a, Activity_Contribution_Central.class);
        // The form loads the price and the host's phone itself; both must arrive before typing.
        waitFor(() -> text(c, R.id.ContributePrice).equals("传承劵价值：0.5") && text(c, R.id.phone).equals(PHONE));
        assertEquals("可兑换传承劵  120", text(c, R.id.tvcontributeAmount));
        type(c, R.id.withdrawAmount, "10");
        // The value follows the typed amount: 10 × 0.5 = 5.
        assertEquals("5", text(c, R.id.exchangeAmount));
        smsCode(c);
        tap(c.findViewById(R.id.tv_confirm));
        // The form finishes itself when the server accepts the exchange.
        waitFor(c::isFinishing);
        assertEquals("申请成功！", toast());

        centre.pause().resume();
        // After the reload, contributions fall 120 − 10 = 110 and the balance rises 500 + 5 =
        // 505.0, now shown with a decimal.
        waitFor(() -> text(a, R.id.contributeAmount).equals("110"));
        assertEquals("505.0", text(a, R.id.balanceMoney));
        tap(a.findViewById(R.id.detail2));
        Activity_ContributionDetail d = next(a, Activity_ContributionDetail.class);
        // Tab 1 of the detail screen lists exchanges; the new one is the first of two rows.
        RecyclerView exchanges = list(d, 1);
        waitFor(() -> rows(exchanges) == 2);
        assertTrue(row(exchanges, 0), row(exchanges, 0).endsWith("兑换数量 10 单价 0.5 兑换金额 5"));
    }

    @Test
    public void withdrawBalance() {
        Activity_ExchangeCenter a = centre();
        // cash opens the voucher withdrawal form.
        tap(a.findViewById(R.id.cash));
        Activity_WithdrawBalance w = next(a, Activity_WithdrawBalance.class);
        waitFor(() -> text(w, R.id.formFee).equals("兑换手续费5.0%") && text(w, R.id.phone).equals(PHONE));
        assertEquals("可兑换行动券500", text(w, R.id.amount));
        type(w, R.id.realname, "张三");
        type(w, R.id.idCard, "6222020000000000");
        type(w, R.id.bankItemName, "北京分行");
        type(w, R.id.withdrawAmount, "100");
        tap(w.findViewById(R.id.rlbankName));
        // The dialog's third option is the bank checked just below.
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tj_layout1)).getChildAt(2));
        assertEquals("中国银行", text(w, R.id.bankName));
        smsCode(w);
        tap(w.findViewById(R.id.tv_confirm));
        waitFor(w::isFinishing);
        assertEquals("申请成功！", toast());

        centre.pause().resume();
        // 500 − 100 = 400 once the centre reloads.
        waitFor(() -> text(a, R.id.balanceMoney).equals("400"));
        tap(a.findViewById(R.id.detail));
        Activity_BalanceDetail d = next(a, Activity_BalanceDetail.class);
        RecyclerView withdraws = list(d, 2);
        waitFor(() -> rows(withdraws) == 2);
        // Tab 2 lists withdrawals; the new row is pending, shows −100, and ends with the 5% fee,
        // 100 × 0.05 = 5, as −5.00.
        assertTrue(row(withdraws, 0), row(withdraws, 0).startsWith("待审核 -100 ") && row(withdraws, 0).endsWith(" -5.00"));
    }

    @Test
    public void contributionRecords() {
        // Twelve exchanges give tab 1 the same 10 + 2 paging.
        fill("exchanges", 0, 12);
        fill("settlements", 0, 13);   // 12 acquired (type 1), 1 reward (type 2)
        Activity_ExchangeCenter a = centre();
        tap(a.findViewById(R.id.detail2));
        Activity_ContributionDetail d = next(a, Activity_ContributionDetail.class);
        assertEquals("传承劵明细", text(d, R.id.tvTitle));
        RecyclerView acquired = list(d, 0);
        pages(acquired);
        // A row reads status, signed amount, time, then record number.
        assertEquals("已结算 +8.9 2024-05-02 12:00:00 20240502000002", row(acquired, 0));
        pages(list(d, 1));
    }

    @Test
    public void balanceRecords() {
        // Twelve records in each list give every tab a full first page and two more.
        for (String list : new String[]{"exchanges", "balanceWithdraws", "orderPage"}) fill(list, 0, 12);
        fill("settlements", 1, 13);   // 1 acquired (type 1), 12 rewards (type 2)
        Activity_ExchangeCenter a = centre();
        tap(a.findViewById(R.id.detail));
        Activity_BalanceDetail d = next(a, Activity_BalanceDetail.class);
        assertEquals("行动券明细", text(d, R.id.tvTitle));
        // The expected first rows of tabs 0 to 3 in order: settlements, exchanges, withdrawals,
        // orders.
        String[] first = {"待结算 +2.5 2024-05-02 12:00:00", "传承劵兑换 +10 2024-04-22 12:00:00",
                "交易成功 -100 2024-04-21 12:00:00 -5", "20240502000002 89 2024-05-02 10:00:00"};
        for (int tab = 0; tab < 4; tab++) {
            RecyclerView list = list(d, tab);
            pages(list);
            assertEquals(first[tab], row(list, 0));
        }
    }

    /** The centre's own gates: a closed voucher exchange, and nothing to exchange. */
    @Test
    public void centreRefusals() {
        server.edit(db -> {
            // With exchangeOpen 2 the voucher exchange is closed even though the balance is 500;
            // later a value of 1 reopens it.
            contribute(db).addProperty("exchangeOpen", 2);
            contribute(db).addProperty("contributeAmount", "0");
        });
        Activity_ExchangeCenter a = centre();
        tap(a.findViewById(R.id.cash));
        assertEquals("暂未开放！", toast());
        // A zero contribution stock refuses the exchange form with its own toast.
        tap(a.findViewById(R.id.cash2));
        assertEquals("暂无传承劵", toast());
        server.edit(db -> {
            contribute(db).addProperty("exchangeOpen", 1);
            contribute(db).addProperty("balanceMoney", "0");
        });
        // Resuming makes the centre reload, so the zero balance is on screen before the next tap.
        centre.pause().resume();
        waitFor(() -> text(a, R.id.balanceMoney).equals("0"));
        tap(a.findViewById(R.id.cash));
        assertEquals("暂无行动券", toast());
        // Every refusal only toasts; no tap started another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The exchange form's checks, its cap at the balance, a price refresh, and a refused code. */
    @Test
    public void exchangeChecks() {
        Activity_ExchangeCenter a = centre();
        tap(a.findViewById(R.id.cash2));
        Activity_Contribution_Central c = next(a, Activity_Contribution_Central.class);
        waitFor(() -> text(c, R.id.ContributePrice).equals("传承劵价值：0.5") && text(c, R.id.phone).equals(PHONE));
        tap(c.findViewById(R.id.tv_confirm));
        assertEquals("请输入兑换数量", toast());
        // Asking for more than 120 cuts the field back to 120, and the value follows: 120 × 0.5 =
        // 60.
        type(c, R.id.withdrawAmount, "200");
        assertEquals("可用不足", toast());
        assertEquals("120", text(c, R.id.withdrawAmount));
        assertEquals("60", text(c, R.id.exchangeAmount));
        // An empty field and a lone "." both value to 0 rather than failing.
        type(c, R.id.withdrawAmount, "");
        assertEquals("0", text(c, R.id.exchangeAmount));
        type(c, R.id.withdrawAmount, ".");
        assertEquals("0", text(c, R.id.exchangeAmount));
        // all fills in the whole available amount.
        tap(c.findViewById(R.id.all));
        assertEquals("120", text(c, R.id.withdrawAmount));
        assertEquals("60", text(c, R.id.exchangeAmount));
        // A refreshed price recalculates the value of the amount entered.
        server.edit(db -> db.addProperty("contributePrice", 0.75));
        tap(c.findViewById(R.id.refresh));
        waitFor(() -> text(c, R.id.ContributePrice).equals("传承劵价值：0.75"));
        // The entered 120 is revalued at the refreshed price: 120 × 0.75 = 90.
        assertEquals("90", text(c, R.id.exchangeAmount));
        tap(c.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", toast());
        // No code was requested in this test, so the server refuses this one.
        type(c, R.id.et_register_code, "000000");
        tap(c.findViewById(R.id.tv_confirm));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(c.isFinishing());
        // Read inside server.edit to confirm the refused submit left the stock at 120.
        server.edit(db -> assertEquals("120", contribute(db).get("contributeAmount").getAsString()));
    }

    /** The voucher form's checks in their order, its whole-number cap, and a refused code. */
    @Test
    public void withdrawChecks() {
        Activity_ExchangeCenter a = centre();
        tap(a.findViewById(R.id.cash));
        Activity_WithdrawBalance w = next(a, Activity_WithdrawBalance.class);
        waitFor(() -> text(w, R.id.formFee).equals("兑换手续费5.0%") && text(w, R.id.phone).equals(PHONE));
        // Each step taps submit with the form filled so far, expects the toast for the first
        // missing field, then fills it, so the array order is the order the form checks fields.
        String[][] steps = {{"请输入真实姓名", "realname", "张三"}, {"请输入银行卡号", "idCard", "6222020000000000"},
                {"请输入支行名称", "bankItemName", "北京分行"}, {"请输入兑换行动券", "withdrawAmount", "60"},
                {"请输入验证码", "et_register_code", "000000"}};
        for (String[] step : steps) {
            tap(w.findViewById(R.id.tv_confirm));
            assertEquals(step[0], toast());
            type(w, w.getResources().getIdentifier(step[1], "id", w.getPackageName()), step[2]);
        }
        // With every text filled, the bank choice is checked last.
        tap(w.findViewById(R.id.tv_confirm));
        assertEquals("请选择银行", toast());
        type(w, R.id.withdrawAmount, "600");
        assertEquals("可用不足", toast());
        // 600 is cut back to the balance of 500.
        assertEquals("500", text(w, R.id.withdrawAmount));
        tap(w.findViewById(R.id.rlbankName));
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tj_layout1)).getChildAt(0));
        tap(w.findViewById(R.id.tv_confirm));
        // All checks pass, the server refuses the code, and the form stays open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(w.isFinishing());
    }
}
