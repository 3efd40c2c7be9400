/*
 * Covers the distribution centre, its withdraw form and the detail screen's two record lists, with
 * shared helpers from AppTest and row helpers from AddressTest. centre() logs in and waits for the
 * seeded reward of 88.5. withdraw() opens the form from it and stops the centre, so a later
 * restart().resume() shows the reduced reward. Server data is changed through server.edit before a
 * screen starts and read back through user(). The tests check the reward display, the form's
 * checks and amount limits, and paging in both lists.
 */
package com.evbevia.shop;

import static com.evbevia.shop.AddressTest.label;
import static com.evbevia.shop.AddressTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.my.Activity_Detail;
import com.evbevia.shop.ui.activity.my.Activity_DistributionCenter;
import com.evbevia.shop.ui.activity.my.Activity_Withdraw;
import com.evbevia.shop.ui.activity.my.Fragment_Withdraw;
import com.evbevia.shop.ui.activity.my.Fragment_getRecordl;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The distribution centre, withdraw, and the two record lists. */
public class DistributionTest extends AppTest {

    /**
     * A lambda cannot assign a local, so the copy leaves through a one-element array; deepCopy
     * keeps the result apart from the server's own data.
     */
    private static JsonObject user() {
        JsonObject[] out = new JsonObject[1];
        server.edit(db -> out[0] = db.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy());
        return out[0];
    }

    /**
     * Set by centre(); withdraw() and withdrawSendsCodePostsAndIsListed drive its lifecycle.
     */
    private ActivityController<Activity_DistributionCenter> centreScreen;

    private Activity_DistributionCenter centre() {
        login();
        centreScreen = Robolectric.buildActivity(Activity_DistributionCenter.class).setup();
        Activity_DistributionCenter centre = centreScreen.get();
        // The seeded reward, 88.5, shown with the currency sign.
        waitFor(() -> text(centre, R.id.money).equals("￥88.5"));
        return centre;
    }

    private Activity_Withdraw withdraw() {
        Activity_DistributionCenter centre = centre();
        tap(centre.findViewById(R.id.withdraw));
        // The centre is stopped as the form opens, so restart().resume() can bring it back later.
        centreScreen.pause().stop();
        Activity_Withdraw form = next(centre, Activity_Withdraw.class);
        // The form loads the phone and fee text itself; both must arrive before tests type.
        waitFor(() -> text(form, R.id.phone).equals(PHONE) && !text(form, R.id.formFee).isEmpty());
        return form;
    }

    /**
     * Same as the exchange tests' helper, but for this form's EditTexts.
     */
    private static void type(Activity_Withdraw form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickBank(Activity_Withdraw form, int position) {
        tap(form.findViewById(R.id.rlbankName));
        Dialog banks = ShadowDialog.getLatestDialog();
        // The dialog's bank options are children of tj_layout1 in list order.
        tap(((LinearLayout) banks.findViewById(R.id.tj_layout1)).getChildAt(position));
        assertFalse(banks.isShowing());
    }

    private static <T extends Fragment> RecyclerView list(Activity_Detail detail, Class<T> type) {
        // Searches the fragments the detail screen's manager holds and fails with the class name
        // when that list has not been created.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycleview);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void centreShowsRewardAndOpensBoth() {
        Activity_DistributionCenter centre = centre();
        tap(centre.findViewById(R.id.detail));
        next(centre, Activity_Detail.class);
        tap(centre.findViewById(R.id.withdraw));
        Activity_Withdraw form = next(centre, Activity_Withdraw.class);
        // The centre hands the reward to the form as the "amount" string extra, which the form
        // shows.
        assertEquals("88.5", form.getIntent().getStringExtra("amount"));
        assertEquals("可提现余额88.5", text(form, R.id.amount));

        // A zero reward, then a fresh login and a newly started centre.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("info").addProperty("rewardAmount", 0));
        login();
        Activity_DistributionCenter empty = start(Activity_DistributionCenter.class);
        waitFor(() -> text(empty, R.id.money).equals("￥0"));
        tap(empty.findViewById(R.id.withdraw));
        // With no reward the button only toasts and opens nothing.
        assertEquals("暂无金额", toast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void withdrawSendsCodePostsAndIsListed() {
        Activity_Withdraw form = withdraw();
        // This form's fee text says 提现 where the voucher form says 兑换.
        assertEquals("提现手续费5.0%", text(form, R.id.formFee));
        type(form, R.id.realname, "张三");
        type(form, R.id.idCard, "6222020202020202");
        type(form, R.id.bankItemName, "西湖支行");
        pickBank(form, 2);
        assertEquals("中国银行", text(form, R.id.bankName));
        type(form, R.id.withdrawAmount, "30.5");
        tap(form.findViewById(R.id.cv_register_countdown));
        // Waits for both the server's stored code and the toast before reading the code.
        waitFor(() -> server.smsCode(PHONE) != null && "验证码已发送，请注意查收".equals(toast()));
        // The send button stays disabled while it counts down.
        assertFalse(form.findViewById(R.id.cv_register_countdown).isEnabled());
        type(form, R.id.et_register_code, server.smsCode(PHONE));
        tap(form.findViewById(R.id.tv_confirm));
        waitFor(form::isFinishing);
        assertEquals("申请成功！", toast());
        JsonObject user = user();
        // The server deducts the request: 88.5 − 30.5 = 58.
        assertEquals(58, user.getAsJsonObject("info").get("rewardAmount").getAsDouble(), 0);
        // The new request is the first entry of the user's withdraws.
        JsonObject sent = user.getAsJsonArray("withdraws").get(0).getAsJsonObject();
        assertEquals("中国银行", sent.get("bankName").getAsString());
        centreScreen.restart().resume();
        waitFor(() -> text(centreScreen.get(), R.id.money).equals("￥58"));

        Activity_Detail detail = start(Activity_Detail.class);
        RecyclerView records = list(detail, Fragment_Withdraw.class);
        // The new request plus one seeded row; the pending one hides the rl section, the seeded
        // one shows an audit remark.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        View first = row(records, 0);
        assertEquals("申请中", label(first, R.id.orderNumber));
        assertEquals("30.5", label(first, R.id.realAmount));
        assertEquals(View.GONE, first.findViewById(R.id.rl).getVisibility());
        assertEquals("银行卡信息有误", label(row(records, 1), R.id.auditRemark));
    }

    @Test
    public void withdrawChecksInOrder() {
        Activity_Withdraw form = withdraw();
        View submit = form.findViewById(R.id.tv_confirm);
        String[][] steps = {
                {"请输入真实姓名", "realname", "张三"},
                {"请输入银行卡号", "idCard", "6222020202020202"},
                {"请输入支行名称", "bankItemName", "西湖支行"},
                {"请输入提现金额", "withdrawAmount", "20"},
                {"请输入验证码", "et_register_code", "000000"},
        };
        // Each step taps submit, expects the toast for the first missing field, then fills it, so
        // the array gives the form's check order.
        for (String[] step : steps) {
            tap(submit);
            assertEquals(step[0], toast());
            type(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), step[2]);
        }
        tap(submit);
        // The bank choice is checked after every text field.
        assertEquals("请选择银行", toast());
        pickBank(form, 0);
        tap(submit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(form.isFinishing());
        // The refused code left the server's reward at 88.5.
        assertEquals(88.5, user().getAsJsonObject("info").get("rewardAmount").getAsDouble(), 0);
    }

    @Test
    public void amountStaysWithinBalanceAndMinimum() {
        Activity_Withdraw form = withdraw();
        // More than the balance is cut back to 88.5.
        type(form, R.id.withdrawAmount, "200");
        assertEquals("88.5", text(form, R.id.withdrawAmount));
        assertEquals("可用不足", toast());
        // A leading 0 becomes 1 with a toast; ".5" is likewise replaced by 1.
        type(form, R.id.withdrawAmount, "0");
        assertEquals("1", text(form, R.id.withdrawAmount));
        assertEquals("第一位不能输入小数点或者0！", toast());
        type(form, R.id.withdrawAmount, ".5");
        assertEquals("1", text(form, R.id.withdrawAmount));
        type(form, R.id.withdrawAmount, "");
        tap(form.findViewById(R.id.alltx));
        assertEquals("88.5", text(form, R.id.withdrawAmount));

        // A form started directly with an amount extra of 0.5, below the 1 the field falls back
        // to.
        Intent small = new Intent(form, Activity_Withdraw.class).putExtra("amount", "0.5");
        Activity_Withdraw poor = start(Activity_Withdraw.class, small);
        tap(poor.findViewById(R.id.alltx));
        // Here alltx leaves the field empty, and typing the whole 0.5 still toasts 可用不足.
        assertEquals("", text(poor, R.id.withdrawAmount));
        type(poor, R.id.withdrawAmount, "0.5");
        assertEquals("可用不足", toast());
    }

    @Test
    public void recordListsPage() {
        server.edit(db -> {
            JsonObject u = db.getAsJsonArray("users").get(0).getAsJsonObject();
            for (String key : new String[]{"records", "withdraws"}) {
                JsonArray rows = u.getAsJsonArray(key);
                // Pads both lists to 12 with copies of their first record, starting at the current
                // size.
                for (int i = rows.size(); i < 12; i++) rows.add(rows.get(0).deepCopy());
            }
        });
        login();
        Activity_Detail detail = start(Activity_Detail.class);
        assertEquals("分销明细", ((SlidingTabLayout) detail.findViewById(R.id.tabLayout)).getTitleView(0).getText());
        RecyclerView getRecords = list(detail, Fragment_getRecordl.class);
        waitFor(() -> getRecords.getAdapter().getItemCount() == 10);
        assertEquals("分销奖励", label(row(getRecords, 0), R.id.withdrawStatus));
        assertEquals("38.5", label(row(getRecords, 0), R.id.withdrawAmount));
        for (Class<? extends Fragment> type : new Class[]{Fragment_getRecordl.class, Fragment_Withdraw.class}) {
            RecyclerView rows = list(detail, type);
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
            View up = rows;
            while (!(up instanceof SmartRefreshLayout)) up = (View) up.getParent();
            SmartRefreshLayout refresh = (SmartRefreshLayout) up;
            refresh.autoLoadmore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // Load-more adds the last 2 of 12; the refresh below drops back to the first 10.
            waitFor(() -> rows.getAdapter().getItemCount() == 12);
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
        }
    }
}
