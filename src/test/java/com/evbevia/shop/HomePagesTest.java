/*
 * Robolectric tests of the pages the home tab leads to: the announcement list and detail, the
 * notice detail, the brand page with its category tabs, and the list page for a category or a tag.
 * They reuse `HomeTest`'s helpers to open the main screen, find home rows and list items, and read
 * the last started intent. Tests first change the server's data with `server.edit` (extra notices,
 * products, shop categories) so that paging and empty cases occur. Then they tap through and check
 * rows with `pull`, which starts a refresh or load-more and runs the looper past the layout's
 * delay. `page` and `count` reach the lists inside the brand page's fragments.
 */
package com.evbevia.shop;

import static com.evbevia.shop.HomeTest.BANNER;
import static com.evbevia.shop.HomeTest.GRID;
import static com.evbevia.shop.HomeTest.NOTICE;
import static com.evbevia.shop.HomeTest.PREFECTURE;
import static com.evbevia.shop.HomeTest.addProducts;
import static com.evbevia.shop.HomeTest.home;
import static com.evbevia.shop.HomeTest.idle;
import static com.evbevia.shop.HomeTest.item;
import static com.evbevia.shop.HomeTest.opened;
import static com.evbevia.shop.HomeTest.row;
import static com.evbevia.shop.HomeTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.activity.home.Activity_Announcement;
import com.evbevia.shop.ui.activity.home.Activity_HeandAnnouncementDetails;
import com.evbevia.shop.ui.activity.newhome.Activity_BrandRecommendation;
import com.evbevia.shop.ui.activity.newhome.Activity_Classify;
import com.evbevia.shop.ui.activity.newhome.Activity_NoticeInfoDetails;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The pages the home tab opens: announcements, notice detail, brand page, list page. */
public class HomePagesTest extends AppTest {

    /**
     * Reads the HTML that the page last passed to `loadDataWithBaseURL` on its `R.id.web` view;
     * detail pages show their body this way.
     */
    static String web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Row count of the page's `R.id.rlv` list; the page must have that list and its adapter set.
     */
    static int count(Activity page) {
        return ((RecyclerView) page.findViewById(R.id.rlv)).getAdapter().getItemCount();
    }

    /** Pulls the page's list down (or up, for more) and lets the delayed handler and the call run. */
    static void pull(SmartRefreshLayout refresh, boolean more) {
        // Asserts the call reports that it started, so a pull the layout refuses fails here and
        // not in a later wait that would time out.
        assertTrue(more ? refresh.autoLoadmore() : refresh.autoRefresh());
        // One second on the main looper lets the layout's delayed handler run and send the
        // request.
        idle(1000);
    }

    @Test
    public void announcementsPageAndOpenTheirDetail() {
        server.edit(db -> {
            JsonArray notices = db.getAsJsonArray("notices");
            // Eleven extra type-1 notices, ids 100 to 110, added after the seeded ones, so the
            // list needs a second page.
            for (int i = 0; i < 11; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 100 + i);
                n.addProperty("type", 1);
                n.addProperty("title", "公告" + i);
                n.addProperty("content", "<p>正文" + i + "</p>");
                n.addProperty("publishTime", "2024-06-01 10:00:00");
                n.addProperty("browseNum", i);
                notices.add(n);
            }
        });
        Activity main = home();
        tap(row(main, NOTICE).findViewById(R.id.more));
        Activity list = next(main, Activity_Announcement.class);
        // The first page shows ten rows.
        waitFor(() -> count(list) == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        pull(refresh, true);
        // Load-more brings the rest, 13 rows in all; the added notices come last, so index 12 is
        // the last one added, 公告10.
        waitFor(() -> count(list) == 13);
        RecyclerView rows = list.findViewById(R.id.rlv);
        assertEquals("公告10", textOf(item(rows, 12), R.id.title));
        pull(refresh, false);
        // A refresh goes back to the first page only.
        waitFor(() -> count(list) == 10);

        tap(item(rows, 0));
        Activity detail = next(list, Activity_HeandAnnouncementDetails.class);
        // Row 0 is a seeded notice, so its detail shows the seeded title and HTML body.
        assertEquals("新品上架公告", text(detail, R.id.Title));
        assertTrue(web(detail).contains("<p>春季新品已上架。</p>"));
    }

    @Test
    public void noticeDetailLoadsItsNotice() {
        Activity main = home();
        tap(row(main, NOTICE).findViewById(R.id.notice));
        Activity detail = next(main, Activity_NoticeInfoDetails.class);
        // The ticker's detail loads its notice from the server, so the title is waited for rather
        // than read right away.
        waitFor(() -> "新品上架公告".equals(text(detail, R.id.Title)));
        assertTrue(web(detail).contains("<p>春季新品已上架。</p>"));

        // A notice the server no longer has: its message shows.
        server.edit(db -> db.getAsJsonArray("notices").remove(1));
        // The prefecture entry at position 1 opens a notice detail after the server's second
        // notice was removed, and the page shows the server's message as a toast.
        tap(item(HomeTest.list(row(main, PREFECTURE), R.id.rlv), 1));
        next(main, Activity_NoticeInfoDetails.class);
        waitFor(() -> "公告不存在".equals(toast()));
    }

    @Test
    public void brandPageTabsPageTheirProducts() {
        // Twelve products of category 11 in shop 1; the shop lists them in `prodIds` too, so they
        // appear on its first tab.
        addProducts(12, 11, 0);
        server.edit(db -> {
            JsonObject shop = db.getAsJsonArray("shopPages").get(0).getAsJsonObject();
            for (int i = 0; i < 12; i++) {
                shop.getAsJsonArray("prodIds").add(900 + i);
            }
            // A category the shop has no products in.
            JsonObject tea = new JsonObject();
            tea.addProperty("categoryId", 21);
            tea.addProperty("categoryName", "茶饮");
            shop.getAsJsonArray("categoryNameDtoList").add(tea);
        });
        Activity main = home();
        // The banner widget holds its `ViewPager` as first child. Page 1 of the seeded banner is
        // the brand entry, shop id "1".
        ViewPager banner = (ViewPager) ((ViewGroup) row(main, BANNER).findViewById(R.id.br_banner)).getChildAt(0);
        banner.setCurrentItem(1, false);
        tap(banner.getChildAt(0));
        Activity brand = next(main, Activity_BrandRecommendation.class);
        waitFor(() -> "官方自营店".equals(text(brand, R.id.tvTitle)));
        SlidingTabLayout tabs = brand.findViewById(R.id.tabLayout);
        // Four tabs come from the shop's category list, the added tea category being the last, at
        // index 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("文创", tabs.getTitleView(2).getText().toString());

        ViewPager pages = brand.findViewById(R.id.viewPager);
        // `count` gives -1 while the fragment has no view yet, so the wait keeps polling instead
        // of failing.
        waitFor(() -> count(pages, 0) == 10);
        pull(page(pages, 0).findViewById(R.id.refreshLayout), true);
        // Load-more on the first tab brings 14 in all, ten then four.
        waitFor(() -> count(pages, 0) == 14);
        pull(page(pages, 0).findViewById(R.id.refreshLayout), false);
        waitFor(() -> count(pages, 0) == 10);

        // A tab is tapped through the parent of its title view, the clickable tab view itself.
        tap((View) tabs.getTitleView(2).getParent());
        assertEquals(2, pages.getCurrentItem());
        waitFor(() -> count(pages, 2) == 1);
        RecyclerView third = page(pages, 2).findViewById(R.id.rlv);
        assertEquals("书法字帖", textOf(item(third, 0), R.id.prodName));
        tap(item(third, 0));
        // Product 105 is the only product of tab 2's category in this shop.
        assertEquals("105", opened(Activity_PartiCulars.class).getStringExtra("prodId"));

        tap((View) tabs.getTitleView(3).getParent());
        // The tab's fragment may not have created its view yet, so the wait checks for null before
        // looking for the empty text.
        waitFor(() -> page(pages, 3) != null
                && page(pages, 3).findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(0, count(pages, 3));

        // A brand page closed before its shop arrives (the server answers once it is closed):
        // the late answer is dropped, with no error shown.
        tap(banner.getChildAt(0));
        // The activity is built from the intent the tap asked to start, not taken from `next`, so
        // the test controls when it is set up and destroyed.
        ActivityController<Activity_BrandRecommendation> closed =
                Robolectric.buildActivity(Activity_BrandRecommendation.class, shadowOf(main).getNextStartedActivity());
        assertEquals(null, answeredAfterDestroy(closed, closed::setup));

        // A shop the server no longer has: its message shows and the waiting dialog closes.
        server.edit(db -> db.getAsJsonArray("shopPages").remove(0));
        tap(banner.getChildAt(0));
        Activity gone = next(main, Activity_BrandRecommendation.class);
        waitFor(() -> "店铺不存在".equals(toast()));
        // The latest dialog is the page's waiting dialog, which has to close on the failed answer
        // as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no shop data no tabs are built.
        assertEquals(0, ((SlidingTabLayout) gone.findViewById(R.id.tabLayout)).getTabCount());
    }

    /** The page of the brand pager at that position (its fragment's view). */
    static View page(ViewPager pages, int position) {
        // `getItem` supplies the fragment for that position; its view stays null until that
        // fragment has created its layout.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).getView();
    }

    static int count(ViewPager pages, int position) {
        View page = page(pages, position);
        // -1 stands for a page without a view yet, which no real row count can equal.
        return page == null ? -1 : ((RecyclerView) page.findViewById(R.id.rlv)).getAdapter().getItemCount();
    }

    @Test
    public void listPagePagesACategory() {
        // Twelve added products of category 11 fill the list page of the first grid cell beyond
        // its first page.
        addProducts(12, 11, 0);
        Activity main = home();
        // Grid cell 0 opens the list page for its category, titled with the cell's name.
        tap(item(HomeTest.list(row(main, GRID), R.id.rlv), 0));
        Activity list = next(main, Activity_Classify.class);
        assertEquals("服饰", text(list, R.id.tvTitle));
        waitFor(() -> count(list) == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        pull(refresh, true);
        // Ten on the first page, then four more with load-more.
        waitFor(() -> count(list) == 14);
        pull(refresh, false);
        waitFor(() -> count(list) == 10);

        RecyclerView rows = list.findViewById(R.id.rlv);
        assertEquals("棉麻衬衫", textOf(item(rows, 0), R.id.prodName));
        tap(item(rows, 0));
        // Row 0 is the seeded product 101, which the list page opens with its id as a String
        // extra.
        assertEquals("101", opened(Activity_PartiCulars.class).getStringExtra("prodId"));
        tap(list.findViewById(R.id.search));
        // The list page's search button opens the search screen.
        opened(Activity_Search.class);
    }

    @Test
    public void listPagePagesATag() {
        // Twelve products with tag 6 and category 3, so they join the seeded tag-6 products on the
        // tag's list page.
        addProducts(12, 3, 6);
        Activity main = home();
        RecyclerView cells = HomeTest.list(row(main, GRID), R.id.rlv);
        // Grid cell 2 is the tag-6 entry.
        tap(item(cells, 2));
        Activity list = next(main, Activity_Classify.class);
        // Tag 6: products 101, 103 and 105, then the twelve added; twelve a page.
        waitFor(() -> count(list) == 12);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        pull(refresh, true);
        // The second page holds the last three of the fifteen.
        waitFor(() -> count(list) == 15);
        RecyclerView rows = list.findViewById(R.id.rlv);
        // Row 1 is seeded product 103, shown with its price in yuan.
        assertEquals("龙井绿茶", textOf(item(rows, 1), R.id.prodName));
        assertEquals("￥59.9", textOf(item(rows, 1), R.id.price));

        // Tag 8 is the points tag: prices show in points.
        tap(item(cells, 3));
        Activity points = next(main, Activity_Classify.class);
        // Only one product carries tag 8.
        waitFor(() -> count(points) == 1);
        RecyclerView pointRows = points.findViewById(R.id.rlv);
        // On the points tag's page the price field shows points instead of a yuan price.
        assertEquals("积分200", textOf(item(pointRows, 0), R.id.price));
        tap(item(pointRows, 0));
        assertEquals("106", opened(Activity_PartiCulars.class).getStringExtra("prodId"));

        // Refreshed after the tag lost its only product: the empty text shows.
        server.edit(db -> db.getAsJsonArray("products").remove(5));
        pull(points.findViewById(R.id.refreshLayout), false);
        waitFor(() -> points.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(0, count(points));
    }
}
