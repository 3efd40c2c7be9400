/*
 * Drives older screens through Robolectric, each test starting one activity through the inherited
 * start helper, sometimes with an Intent that carries the extras that screen reads, then waiting
 * until its views match data served by the test server. The helpers share one pattern. rows waits
 * until a list's adapter holds an exact count, and row scrolls and idles the main looper so a
 * bound view holder exists before it is read. loadMore asks the refresh layout for the next page
 * and advances the looper clock. Tests that need more than the seed edit the server's JSON before
 * the activity starts, so its first fetch already sees the extra entries.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evbevia.shop.ui.activity.Activity_PointFlowPage;
import com.evbevia.shop.ui.activity.Activity_test;
import com.evbevia.shop.ui.activity.home.Activity_AuthorizationSite;
import com.evbevia.shop.ui.activity.home.Activity_HeandBannerParticulars;
import com.evbevia.shop.ui.activity.home.Activity_HomeHistoryList;
import com.evbevia.shop.ui.activity.home.Activity_HomeRecommend;
import com.evbevia.shop.ui.activity.home.Activity_PieceInheritance;
import com.evbevia.shop.ui.activity.home.Activity_TopNoticeList;
import com.evbevia.shop.ui.activity.newhome.Actiivty_LiveShow;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The older screens nothing in the app opens, started by the host with the extras they read.
 */
public class OlderScreensTest extends AppTest {

    /**
     * An explicit Intent on the application context, so extras can be added before start.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(DemoApplication.getContext(), type);
    }

    /** The list once it holds n rows. */
    private static RecyclerView rows(View root, int id, int n) {
        RecyclerView rlv = root.findViewById(id);
        // The count must equal n exactly, so a list that overshoots never passes and the wait also
        // checks paging.
        waitFor(() -> rlv.getAdapter().getItemCount() == n);
        return rlv;
    }

    private static View row(RecyclerView rlv, int i) {
        rlv.scrollToPosition(i);
        // scrollToPosition only requests a layout, and idling runs it. Without this,
        // findViewHolderForAdapterPosition returns null for rows that are not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return rlv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the next page through the refresh layout, as a swipe up would. */
    private static void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadmore();
        // idleFor moves the paused looper's clock forward a second, so callbacks posted with a
        // delay run; a plain idle would leave them queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void historyListShowsEachDayWithItsProducts() {
        Activity a = start(Activity_HomeHistoryList.class);
        View root = a.getWindow().getDecorView();
        RecyclerView days = rows(root, R.id.rlv, 1);
        View day = row(days, 0);
        assertEquals("5月1日", text(day, R.id.time));
        // Each day row nests its own list under the same id R.id.rlv, so searching from the day
        // view finds the inner product list, not the outer day list.
        RecyclerView prods = day.findViewById(R.id.rlv);
        assertEquals(2, prods.getAdapter().getItemCount());
        assertEquals("龙井绿茶", text(row(prods, 1), R.id.prodName));

        loadMore(root); // page 2 is empty: the day stays alone
        // The latest dialog is taken as the loading dialog of the page request; once it closes,
        // the empty second page has been handled and the count is final.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertEquals(1, days.getAdapter().getItemCount());
    }

    @Test
    public void bannerParticularsShowsTheImage() {
        // The extra is a full URL on the test server, and the screen loads that one image into
        // both views.
        Intent i = intent(Activity_HeandBannerParticulars.class).putExtra("IpIntroduce", server.baseUrl() + "img/ip1.png");
        Activity a = start(Activity_HeandBannerParticulars.class, i);
        SubsamplingScaleImageView big = a.findViewById(R.id.imageview);
        ImageView imv = a.findViewById(R.id.imv);
        // The wait itself is the check: it passes only once both views hold an image.
        waitFor(() -> big.hasImage() && imv.getDrawable() != null);
    }

    @Test
    public void recommendListsTheTagsProductsInTwoColumns() {
        Intent i = intent(Activity_HomeRecommend.class).putExtra("title", "精选推荐").putExtra("id", "6");
        Activity a = start(Activity_HomeRecommend.class, i);
        assertEquals("精选推荐", text(a, R.id.tvTitle));
        // Three products, laid out two to a row, so row 2 is the first cell of the second grid
        // line.
        RecyclerView rlv = rows(a.getWindow().getDecorView(), R.id.rlv, 3);
        assertEquals(2, ((GridLayoutManager) rlv.getLayoutManager()).getSpanCount());
        assertEquals("棉麻衬衫", text(row(rlv, 0), R.id.prodName));
        assertEquals("书法字帖", text(row(rlv, 2), R.id.prodName));
    }

    @Test
    public void authorizationSiteShowsCopiesAndOpensTheAgreement() {
        Activity a = start(Activity_AuthorizationSite.class);
        // The text arrives asynchronously; the other fields are read without waiting, relying on
        // them being filled together with the company name.
        waitFor(() -> text(a, R.id.companyName).equals("传承科技有限公司"));
        assertEquals("6222000000000000", text(a, R.id.publicAccounts));
        assertTrue(text(a, R.id.content).contains("授权站点介绍"));

        // Tapping the bank field copies its text to the clipboard and shows a toast.
        tap(a.findViewById(R.id.bank));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("中国银行", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        tap(a.findViewById(R.id.protocolUrl));
        // More than one dialog may be showing, so the agreement dialog is picked as the first one
        // that has a title view, not as the latest.
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.title) != null).findFirst().get();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.title).equals("授权协议"));
        assertTrue(text(d.getWindow().getDecorView(), R.id.content).contains("授权协议正文"));
    }

    @Test
    public void pieceInheritanceAsksWeChatForTheMiniProgram() {
        Activity a = start(Activity_PieceInheritance.class);
        tap(a.findViewById(R.id.tv_confirm));
        // The loading dialog must be showing right after the tap; it closes when the request ends.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> !wait.isShowing());
        // No toast means the request raised no error message.
        assertNull(toast());
        // the config reached the real WeChat SDK, which finds no WeChat here
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void topNoticesShowTwoTabsOfPagedNotices() {
        server.edit(db -> {
            for (int n = 0; n < 10; n++) {
                // Each copy is a deep copy of the first notice with a new id 100 to 109 and its
                // own title, so the tab that first notice belongs to outgrows one page.
                JsonObject o = db.getAsJsonArray("notices").get(0).getAsJsonObject().deepCopy();
                o.addProperty("id", 100 + n);
                o.addProperty("title", "公告" + n);
                db.getAsJsonArray("notices").add(o);
            }
        });
        Activity_TopNoticeList a = start(Activity_TopNoticeList.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Fragment 0 is taken as the first tab; its list is waited on for exactly one row.
        View news = ((Fragment) a.getSupportFragmentManager().getFragments().get(0)).getView();
        RecyclerView rlv = rows(news, R.id.rlv, 1);
        assertEquals("平台规则更新", text(row(rlv, 0), R.id.title));

        // Switching without animation, then idling, lets the second tab's fragment build its view
        // and start its fetch.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View notices = ((Fragment) a.getSupportFragmentManager().getFragments().get(1)).getView();
        rlv = rows(notices, R.id.rlv, 10);
        assertEquals("新品上架公告", text(row(rlv, 0), R.id.title));
        loadMore(notices);
        // Ten rows came on the first page, and loading more brings the tab to 12.
        rows(notices, R.id.rlv, 12);
    }

    @Test
    public void liveShowOpensUnderItsTitle() {
        Activity a = start(Actiivty_LiveShow.class);
        assertEquals("直播专场", text(a, R.id.tvTitle));
    }

    @Test
    public void pointFlowListsTheUsersPointsPaged() {
        // The point flows belong to the first user, so the session must be logged in before the
        // screen requests them.
        login();
        server.edit(db -> {
            JsonObject user = db.getAsJsonArray("users").get(0).getAsJsonObject();
            for (int n = 0; n < 10; n++) {
                // Ten copies of the first flow, each set to type 0, amount 50 and source 2. With
                // the one seeded flow that makes 11, so the first page of ten leaves one for the
                // next.
                JsonObject o = user.getAsJsonArray("pointFlows").get(0).getAsJsonObject().deepCopy();
                o.addProperty("flowType", 0);
                o.addProperty("amount", 50);
                o.addProperty("amountSource", 2);
                user.getAsJsonArray("pointFlows").add(o);
            }
        });
        Activity a = start(Activity_PointFlowPage.class);
        View root = a.getWindow().getDecorView();
        RecyclerView rlv = rows(root, R.id.recycleview, 10);
        View first = row(rlv, 0);
        assertEquals("+1000", text(first, R.id.amount));
        assertEquals("看视频", text(first, R.id.amountSource));
        // Row 1 shows a different source label from row 0, so the label follows each flow's
        // amountSource.
        assertEquals("购买商品", text(row(rlv, 1), R.id.amountSource));
        loadMore(root);
        // 10 + 1 = 11: the second page adds the last flow.
        rows(root, R.id.recycleview, 11);
    }

    @Test
    public void testScreenOpensWithItsViews() {
        Activity a = start(Activity_test.class);
        assertNotNull(a.findViewById(R.id.tabLayout));
        // The screen stays open after start, so nothing in its setup finished it.
        assertFalse(a.isFinishing());
    }
}
