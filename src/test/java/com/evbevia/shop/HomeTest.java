/*
 * Robolectric tests of the main screen's home tab, and static helpers that `HomePagesTest` also
 * uses. `home` starts `ViewPagerActivity` with the home status already stored and waits until the
 * seven seeded home rows and the product grid below them show. `row`, `list`, `item` and
 * `products` find views in that layout, `idle` runs the main looper ahead, and `opened` takes the
 * next intent started through the application. The tests check what each section shows and which
 * screen and extras each entry starts. They also cover category paging, reloads when the server's
 * home status changes, the popup notice, the privacy consent, the update dialog and the scroll
 * effects.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.activity.home.Activity_Announcement;
import com.evbevia.shop.ui.activity.newhome.Activity_BrandRecommendation;
import com.evbevia.shop.ui.activity.newhome.Activity_Classify;
import com.evbevia.shop.ui.activity.newhome.Activity_NoticeInfoDetails;
import com.evbevia.shop.ui.fragment.TabClassify_Fragment;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.view.GradationScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: its sections, their routes, polling, popups and checks. */
public class HomeTest extends AppTest {

    // Rows of the seeded home, in the server's order.
    static final int BANNER = 0, NOTICE = 1, GRID = 2, PREFECTURE = 3, TABS = 4, PICTURES = 5, CATEGORY_TABS = 6;

    /** The main screen as the app opens it, once the home sections and the category grid show. */
    static ViewPagerActivity home() {
        // The splash has stored the server's home status, so the first poll finds it unchanged.
        SharedPreferenceUtils.put(DemoApplication.getContext(), "hstatus", "1");
        // Each call starts a fresh main screen, so tests call it again to simulate a later app
        // start that keeps the stored preferences.
        ViewPagerActivity main = start(ViewPagerActivity.class);
        RecyclerView rows = main.findViewById(R.id.rlvhmen);
        RecyclerView grid = products(main);
        // The rows' adapter may not be set when the wait starts, so it is checked for null first;
        // seven matches the seven row constants above.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7
                && grid.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The tab's product grid (the home rows hold lists of the same id, so it is looked up beside them). */
    static RecyclerView products(Activity main) {
        // Searches only the direct children of the rows' parent; the first child with id
        // `R.id.rlv` is the grid, and null comes back when there is none.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.rlvhmen).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.rlv) {
                return (RecyclerView) page.getChildAt(i);
            }
        }
        return null;
    }

    static View row(Activity main, int position) {
        // Only a bound row has a view holder; for a position not laid out the holder is null and
        // the call to `itemView` throws.
        return ((RecyclerView) main.findViewById(R.id.rlvhmen)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A list inside a home row. */
    static RecyclerView list(View row, int id) {
        return row.findViewById(id);
    }

    static View item(RecyclerView list, int position) {
        // A position scrolled out of view has no holder, so the list is scrolled there and given
        // 100 ms of looper time to bind it.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            idle(100);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the last tap asked to start, checked for its screen. */
    static Intent opened(Class<? extends Activity> screen) {
        // Reads from the application's shadow, so starts made by any activity are seen. Each call
        // takes the next queued intent, so taps and checks must alternate one for one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Adds {@code count} plain products of that category (and tag, and shop 1) to the live server. */
    static void addProducts(int count, int categoryId, int tag) {
        // Ids run from 900 to 900 + count - 1 and names from 商品0, with price 10, original price
        // 20, one sale and a picture served by the test server. `tagId` stays 0 while the `tags`
        // array carries the tag.
        server.edit(db -> {
            JsonArray products = db.getAsJsonArray("products");
            for (int i = 0; i < count; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("prodId", 900 + i);
                p.addProperty("prodName", "商品" + i);
                p.addProperty("categoryId", categoryId);
                p.addProperty("shopId", 1);
                p.addProperty("tagId", 0);
                JsonArray tags = new JsonArray();
                tags.add(tag);
                p.add("tags", tags);
                p.addProperty("soldNum", 1);
                p.addProperty("price", 10);
                p.addProperty("oriPrice", 20);
                p.addProperty("pic", server.baseUrl() + "img/p" + i + ".png");
                products.add(p);
            }
        });
    }

    static String footer(SmartRefreshLayout refresh) {
        // Returns the text of the first `ClassicsFooter` child, or null when the layout has none.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ClassicsFooter) {
                return ((TextView) refresh.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    static Dialog dialogWith(int id) {
        // The first dialog still showing that contains the view; null means no such popup is open,
        // which some tests assert.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void sectionsOfEveryTypeShow() {
        Activity main = home();
        ViewPager banner = (ViewPager) ((ViewGroup) row(main, BANNER).findViewById(R.id.br_banner)).getChildAt(0);
        // The seeded banner has two pages.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("新品上架公告", textOf(row(main, NOTICE), R.id.notice));

        RecyclerView cells = list(row(main, GRID), R.id.rlv);
        // Ten grid cells, the last being the more-categories entry.
        assertEquals(10, cells.getAdapter().getItemCount());
        assertEquals("服饰", textOf(item(cells, 0), R.id.text));
        assertEquals("更多分类", textOf(item(cells, 9), R.id.text));

        assertEquals(3, list(row(main, PREFECTURE), R.id.rlv).getAdapter().getItemCount());

        View tabs = row(main, TABS);
        assertEquals("热卖推荐", textOf(tabs, R.id.recommend));
        RecyclerView sellers = list(tabs, R.id.rlv);
        assertEquals("棉麻衬衫", textOf(item(sellers, 0), R.id.prodName));
        // Tapping the second tab of the hot-sellers row reloads its product list, so the first row
        // changes to that tab's product.
        tap(item(list(tabs, R.id.rlv_tab), 1));
        waitFor(() -> "龙井绿茶".equals(textOf(item(sellers, 0), R.id.prodName)));
        assertEquals("￥99", textOf(item(sellers, 1), R.id.price));

        assertEquals("精选好物", textOf(row(main, PICTURES), R.id.recommend));
        assertEquals(2, list(row(main, PICTURES), R.id.rlvpicture).getAdapter().getItemCount());

        RecyclerView categoryTabs = list(row(main, CATEGORY_TABS), R.id.rlv_tab);
        assertEquals("积分", textOf(item(categoryTabs, 2), R.id.textview1));
        // The first category's page: its banner row, then category 1's products.
        RecyclerView grid = products(main);
        // Three items: the banner row first, then two products of category 1.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.br_banner).getVisibility());
        assertEquals("棉麻衬衫", textOf(item(grid, 1), R.id.prodName));
        assertEquals("已售 320", textOf(item(grid, 1), R.id.soldNumBase));
    }

    @Test
    public void lastGridCellSwitchesToCategoriesTab() {
        ViewPagerActivity main = home();
        tap(item(list(row(main, GRID), R.id.rlv), 9));
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // The home fragment comes first among the main screen's fragments; it is hidden and the
        // categories tab's fragment is shown.
        assertTrue(tabs.get(0).isHidden());
        assertTrue(tabs.stream().anyMatch(f -> f instanceof TabClassify_Fragment && f.isVisible()));
    }

    @Test
    public void entriesOpenThePageTheirTypeNames() {
        Activity main = home();
        ViewPager banner = (ViewPager) ((ViewGroup) row(main, BANNER).findViewById(R.id.br_banner)).getChildAt(0);
        tap(banner.getChildAt(0));
        assertEquals("101", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
        // Moves to banner page 1 without animation; the tap then opens the brand page for shop
        // "1".
        banner.setCurrentItem(1, false);
        tap(banner.getChildAt(0));
        assertEquals("1", opened(Activity_BrandRecommendation.class).getStringExtra("id"));

        TextView ticker = row(main, NOTICE).findViewById(R.id.notice);
        tap(ticker);
        assertEquals("71", opened(Activity_NoticeInfoDetails.class).getStringExtra("id"));
        // Three seconds on the looper let the ticker move on to the second notice, and the next
        // tap opens that one.
        idle(3000);
        assertEquals("春节发货安排", ticker.getText().toString());
        tap(ticker);
        assertEquals("72", opened(Activity_NoticeInfoDetails.class).getStringExtra("id"));
        tap(row(main, NOTICE).findViewById(R.id.more));
        opened(Activity_Announcement.class);

        RecyclerView cells = list(row(main, GRID), R.id.rlv);
        // The first four cells start the same list page with different `type`, `id` and `name`
        // extras.
        for (int cell = 0; cell < 4; cell++) {
            tap(item(cells, cell));
            Intent list = opened(Activity_Classify.class);
            // Cells 0-3 are types 5, 5, 6 and 7: category 1, category 2, tag 6, tag 8.
            assertEquals(new int[]{5, 5, 6, 7}[cell], list.getIntExtra("type", 0));
            assertEquals(new String[]{"1", "2", "6", "8"}[cell], list.getStringExtra("id"));
            assertEquals(new String[]{"服饰", "食品", "精选推荐", "积分兑换"}[cell], list.getStringExtra("name"));
        }

        tap(item(list(row(main, PREFECTURE), R.id.rlv), 1));
        assertEquals("72", opened(Activity_NoticeInfoDetails.class).getStringExtra("id"));
        tap(row(main, TABS).findViewById(R.id.poster));
        assertEquals("101", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
        tap(item(list(row(main, TABS), R.id.rlv), 1));
        assertEquals("102", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
        tap(item(list(row(main, PICTURES), R.id.rlvpicture), 0));
        assertEquals(6, opened(Activity_Classify.class).getIntExtra("type", 0));

        RecyclerView grid = products(main);
        // Item 0 of the product grid is the banner row; its first page opens product 103.
        ViewPager gridBanner = (ViewPager) ((ViewGroup) item(grid, 0).findViewById(R.id.br_banner)).getChildAt(0);
        tap(gridBanner.getChildAt(0));
        assertEquals("103", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
        // Item 2 is the second product after the banner row.
        tap(item(grid, 2));
        assertEquals("102", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
    }

    @Test
    public void categoryTabsPageTheirProducts() {
        addProducts(12, 11, 0);
        Activity main = home();
        RecyclerView grid = products(main);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Eleven items: the banner row and the first page of ten products.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadmore());
        idle(500);
        // Fifteen: the banner row plus all fourteen products of the category.
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        assertEquals("商品11", textOf(item(grid, 14), R.id.prodName));
        // Page 3 is empty: the footer shows no more data and load-more stops.
        assertTrue(refresh.autoLoadmore());
        idle(500);
        waitFor(() -> "没有更多数据了".equals(footer(refresh)));
        // Once the footer reports no more data the layout refuses further load-more calls, so
        // `autoLoadmore` returns false.
        assertFalse(refresh.autoLoadmore());

        // A category without products shows the empty text; another starts again at its first page.
        server.edit(db -> db.getAsJsonArray("home").get(CATEGORY_TABS).getAsJsonObject()
                .getAsJsonArray("homeDetailDtoList").get(1).getAsJsonObject().addProperty("otherId", "99"));
        RecyclerView categoryTabs = list(row(main, CATEGORY_TABS), R.id.rlv_tab);
        TextView empty = main.findViewById(R.id.tvno);
        tap(item(categoryTabs, 1));
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        tap(item(categoryTabs, 2));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("文创书签", textOf(item(grid, 0), R.id.prodName));
        assertEquals(View.GONE, empty.getVisibility());
        // Switching category resets paging, and the footer shows its pull-up text again.
        assertEquals("上拉加载更多", footer(refresh));

        // A pull reloads the home, which goes back to the first category's first page.
        assertTrue(refresh.autoRefresh());
        idle(1000);
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals("棉麻衬衫", textOf(item(grid, 1), R.id.prodName));
    }

    @Test
    public void changedHomeStatusReloadsTheHome() {
        addProducts(12, 11, 0);
        Activity main = home();
        RecyclerView grid = products(main);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadmore());
        idle(500);
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        // A new home status together with a renamed notice: the next poll must see the status
        // change and reload every section.
        server.edit(db -> {
            db.addProperty("hstatus", "2");
            db.getAsJsonArray("home").get(NOTICE).getAsJsonObject().getAsJsonArray("homeDetailDtoList")
                    .get(0).getAsJsonObject().addProperty("name", "五一活动公告");
        });
        // Five seconds on the looper are enough for the poll to run and the reload to finish.
        idle(5000);
        waitFor(() -> "五一活动公告".equals(textOf(row(main, NOTICE), R.id.notice)));
        // The new status is stored, so later polls find it unchanged.
        assertEquals("2", SharedPreferenceUtils.get(main, "hstatus", ""));
        // The reload showed the first category's first page; more goes on with its second.
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        assertTrue(refresh.autoLoadmore());
        idle(500);
        // Load-more after the reload asks for page two again, bringing back fifteen items.
        waitFor(() -> grid.getAdapter().getItemCount() == 15);

        // Polling rests while another tab shows, and runs again when the home tab is back.
        tap(main.findViewById(R.id.ll_tab_two));
        server.edit(db -> db.addProperty("hstatus", "3"));
        idle(10000);
        // Idling the looper cannot show that no answer is still on its way, so half a second of
        // real time also passes before the stored status is checked.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals("2", SharedPreferenceUtils.get(main, "hstatus", ""));
        // Back on the home tab polling resumes, finds status 3 and stores it.
        tap(main.findViewById(R.id.ll_tab_one));
        waitFor(() -> "3".equals(SharedPreferenceUtils.get(main, "hstatus", "")));
    }

    @Test
    public void noticeMarkedForPopupShowsOnceAfterTheSplash() {
        // Starts from the splash so that the main screen opens the way the app starts.
        Activity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = next(splash, ViewPagerActivity.class);
        waitFor(() -> dialogWith(R.id.tv_confirm) != null
                && "新品上架公告".equals(((TextView) dialogWith(R.id.tv_confirm).findViewById(R.id.Title)).getText().toString()));
        Dialog popup = dialogWith(R.id.tv_confirm);
        assertTrue(shadowOf((android.webkit.WebView) popup.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("春季新品已上架。"));
        tap(popup.findViewById(R.id.tv_confirm));
        assertFalse(popup.isShowing());
        assertNull(dialogWith(R.id.tv_confirm));
        // Confirming stores true under the notice's id "71", and that flag stops the popup from
        // showing on the next start.
        assertEquals(true, SharedPreferenceUtils.get(main, "71", false));

        home();
        assertNull(dialogWith(R.id.tv_confirm));
    }

    @Test
    public void privacyConsentShowsUntilAccepted() {
        home();
        Dialog consent = dialogWith(R.id.consent);
        // The consent dialog loads its text after it appears, so the test waits for the policy
        // text.
        waitFor(() -> textOf(consent.getWindow().getDecorView(), R.id.content).contains("隐私政策正文"));
        // Declining only closes the dialog and stores nothing, so the next start asks again.
        tap(consent.findViewById(R.id.noconsent));
        assertFalse(consent.isShowing());

        Activity main = home();
        Dialog again = dialogWith(R.id.consent);
        tap(again.findViewById(R.id.consent));
        assertFalse(again.isShowing());
        // Accepting stores true under `consent2`, and the third start shows no consent dialog.
        assertEquals(true, SharedPreferenceUtils.get(main, "consent2", false));

        home();
        assertNull(dialogWith(R.id.consent));
    }

    @Test
    public void newerServerVersionOffersTheUpdate() {
        home();
        assertNull(dialogWith(R.id.update));
        // The version field is comma-separated: version, release notes, download link; the dialog
        // shows the notes and the button opens the link.
        server.edit(db -> db.addProperty("version", "2.4,修复已知问题," + server.baseUrl() + "app.apk"));
        home();
        waitFor(() -> dialogWith(R.id.update) != null);
        Dialog update = dialogWith(R.id.update);
        assertEquals("修复已知问题", textOf(update.getWindow().getDecorView(), R.id.content));
        tap(update.findViewById(R.id.update));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The update button starts a view intent for the link instead of downloading inside the
        // app.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "app.apk", view.getDataString());
        assertEquals("跳转到更新链接...", toast());
        assertFalse(update.isShowing());
    }

    @Test
    public void searchBackToTopAndTitleFade() {
        Activity main = home();
        tap(main.findViewById(R.id.search));
        opened(Activity_Search.class);

        GradationScrollView scroll = main.findViewById(R.id.scrollview);
        View title = main.findViewById(R.id.liview);
        View top = main.findViewById(R.id.homeaircraft);
        // The scroll effects are measured against the height of the top background view.
        int banner = main.findViewById(R.id.mainBackground).getHeight();
        scroll.scrollTo(0, banner / 2);
        // Halfway down that height the title background is at half of 255 alpha, which is 127 as
        // an integer.
        assertEquals(127, ((ColorDrawable) title.getBackground()).getAlpha());
        assertEquals(View.GONE, top.getVisibility());
        scroll.scrollTo(0, banner + 100);
        // Past the banner the title is opaque white and the back-to-top button shows.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(View.VISIBLE, top.getVisibility());

        tap(top);
        // The button scrolls back to the top; a second of looper time lets the scroll and fade
        // finish.
        idle(1000);
        assertEquals(0, scroll.getScrollY());
        assertEquals(0, ((ColorDrawable) title.getBackground()).getAlpha());
        assertEquals(View.GONE, top.getVisibility());
    }
}
