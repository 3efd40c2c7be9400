/*
 * Drives the categories tab, which shows first-level categories in rlv, their sub-sorts in rlv2
 * and products in rlv3. Each list is read only after forcing a full layout, so every row exists as
 * a child view. openTab() enters through the tab button, while other tests enter through the home
 * screen's "more" cell or through TypeMapUtlis.Eventhandling. All of them find the shown tab
 * through tab(). Server data is edited before the screen loads, and each check after a network
 * step waits, since answers arrive off the main thread.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.adapter.Rlv_12LineageList;
import com.evbevia.shop.ui.fragment.TabClassify_Fragment;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The categories tab. */
public class CategoryTest extends AppTest {

    private ViewPagerActivity main;

    /** The main screen switched to the categories tab by its tab button, once the categories show. */
    private View openTab() {
        main = start(ViewPagerActivity.class);
        tap(main.findViewById(R.id.ll_tab_two));
        View tab = tab();
        // Waits for at least one first-level row, which means the category list has answered.
        waitFor(() -> !rows(tab, R.id.rlv, R.id.categoryName).isEmpty());
        return tab;
    }

    private View tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Requires isVisible so the tab actually shown is returned, not one that was merely
            // created. The error fires when the switch to the tab did not happen.
            if (f instanceof TabClassify_Fragment && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("categories tab not shown");
    }

    /** The list laid out in full, so that every row is a child view. */
    private static RecyclerView laidOut(View list) {
        // Measures 1080 px wide with unbounded height, then lays out 20000 px tall, so the
        // RecyclerView binds every row at once instead of only those a phone screen would fit.
        // Each reader calls this again, because new data only turns into child views after another
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 20000);
        return (RecyclerView) list;
    }

    private static List<String> rows(View tab, int list, int text) {
        RecyclerView rlv = laidOut(tab.findViewById(list));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            // Reads the same text view in every row, so each row of the list must contain that id.
            out.add(((TextView) rlv.getChildAt(i).findViewById(text)).getText().toString());
        }
        return out;
    }

    private static View row(View tab, int list, int position) {
        return laidOut(tab.findViewById(list)).getChildAt(position);
    }

    /** The highlighted first-level category. */
    private static String chosen(View tab) {
        RecyclerView rlv = laidOut(tab.findViewById(R.id.rlv));
        for (int i = 0; i < rlv.getChildCount(); i++) {
            // The highlighted category is the row whose view marker is visible. The method returns
            // null when no row has it.
            if (rlv.getChildAt(i).findViewById(R.id.view).getVisibility() == View.VISIBLE) {
                return ((TextView) rlv.getChildAt(i).findViewById(R.id.categoryName)).getText().toString();
            }
        }
        return null;
    }

    private static List<String> products(View tab) {
        return rows(tab, R.id.rlv3, R.id.prodName);
    }

    /** The first list in the view tree whose adapter is of that type, laid out in full. */
    private static RecyclerView list(View v, Class<?> adapter) {
        // Searches depth-first and takes the first match in tree order. Each RecyclerView passed
        // on the way is laid out by the check itself.
        if (v instanceof RecyclerView && adapter.isInstance(laidOut(v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void categoriesLoadTheirSortsAndProducts() {
        // Adds a top-level category 4 with no sub-sorts and no products, for the empty case
        // checked further down.
        server.edit(db -> {
            JsonObject empty = new JsonObject();
            empty.addProperty("categoryId", 4);
            empty.addProperty("parentId", 0);
            empty.addProperty("categoryName", "其他");
            db.getAsJsonArray("categories").add(empty);
        });
        View tab = openTab();
        assertEquals(List.of("服饰", "食品", "文创", "其他"), rows(tab, R.id.rlv, R.id.categoryName));
        // The first category is chosen on load. Its sub-sorts and its products come in separate
        // answers, hence the wait on both lists.
        waitFor(() -> products(tab).size() == 2 && rows(tab, R.id.rlv2, R.id.categoryName).size() == 2);
        assertEquals("服饰", chosen(tab));
        assertEquals(List.of("上衣", "裤装"), rows(tab, R.id.rlv2, R.id.categoryName));
        assertEquals(List.of("棉麻衬衫", "休闲长裤"), products(tab));

        // Row 1 is 食品, and its sub-sorts and products replace those of 服饰.
        tap(row(tab, R.id.rlv, 1));
        waitFor(() -> products(tab).contains("龙井绿茶") && rows(tab, R.id.rlv2, R.id.categoryName).contains("茶饮"));
        assertEquals("食品", chosen(tab));
        assertEquals(List.of("茶饮", "零食"), rows(tab, R.id.rlv2, R.id.categoryName));
        assertEquals(List.of("龙井绿茶", "坚果礼盒"), products(tab));

        // Row 1 of the sub-sorts is 零食, which narrows the products to its single item.
        tap(row(tab, R.id.rlv2, 1));
        waitFor(() -> products(tab).size() == 1);
        assertEquals(List.of("坚果礼盒"), products(tab));
        assertEquals(View.GONE, tab.findViewById(R.id.tvno).getVisibility());

        // A category with neither sub-sorts nor products hides the grid and shows "none".
        tap(row(tab, R.id.rlv, 3));
        // Row 3 is the added empty category. The sub-sort list is hidden and tvno shows instead.
        waitFor(() -> tab.findViewById(R.id.rlv2).getVisibility() == View.GONE
                && tab.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), products(tab));
        // Going back to 食品 must bring back its sub-sorts and products and hide tvno again.
        tap(row(tab, R.id.rlv, 1));
        waitFor(() -> products(tab).size() == 2 && tab.findViewById(R.id.rlv2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.tvno).getVisibility());

        // Product row 0 is 龙井绿茶. Its detail screen receives prodId 103 as a string extra.
        tap(row(tab, R.id.rlv3, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_PartiCulars.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("prodId"));

        tap(tab.findViewById(R.id.search));
        next(main, Activity_Search.class);
    }

    @Test
    public void pagesWithRefreshAndLoadMore() {
        server.edit(db -> {
            JsonArray products = db.getAsJsonArray("products");
            // Clones product 1 eleven times with ids 200 to 210, so the first category holds 13
            // products: a first page of 10, then 3 more.
            for (int i = 0; i < 11; i++) {
                JsonObject p = products.get(1).getAsJsonObject().deepCopy();
                p.addProperty("prodId", 200 + i);
                p.addProperty("prodName", "长裤" + i);
                products.add(p);
            }
        });
        View tab = openTab();
        waitFor(() -> products(tab).size() == 10);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        // Advances the looper clock by a second so the layout's delayed callbacks run, then waits
        // for the server's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> products(tab).size() == 13);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A refresh returns to page one, leaving 10 products instead of adding to the 13.
        waitFor(() -> products(tab).size() == 10);
    }

    @Test
    public void moreCategoriesCellOpensTheTab() {
        server.edit(db -> {
            for (JsonElement section : db.getAsJsonArray("home")) {
                JsonObject s = section.getAsJsonObject();
                // Section type 2 is the home grid of category cells. Copies of its first cell pad
                // it to 10 entries.
                if (s.get("type").getAsInt() == 2) {
                    JsonArray cells = s.getAsJsonArray("homeDetailDtoList");
                    while (cells.size() < 10) cells.add(cells.get(0).deepCopy());
                }
            }
        });
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen starts the main screen by itself. This waits until that start is
        // queued, then creates the screen from the queued intent.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        main = next(splash, ViewPagerActivity.class);
        // Fragment 0 of the main screen is taken as the home tab.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = list(home, Rlv_12LineageList.class);
        assertEquals(10, grid.getChildCount());
        // Of the ten entries, the tenth cell shows "更多分类" instead of the padded copy. Tapping it
        // switches to the categories tab with the first category, 服饰, chosen.
        assertEquals("更多分类", ((TextView) grid.getChildAt(9).findViewById(R.id.text)).getText().toString());
        tap(grid.getChildAt(9));
        View tab = tab();
        waitFor(() -> products(tab).size() == 2);
        assertEquals("服饰", chosen(tab));
    }

    @Test
    public void homeEntryChoosesTheCategory() {
        main = start(ViewPagerActivity.class);
        // A home link of the kind "类别" goes through Eventhandling with the category it names.
        DataBean entry = new DataBean();
        entry.setCategoryId(2);
        // Category 2 is 食品, so the tab opens with it highlighted instead of the first category.
        TypeMapUtlis.Eventhandling(main, "类别", entry);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = tab();
        waitFor(() -> products(tab).contains("龙井绿茶") && rows(tab, R.id.rlv2, R.id.categoryName).contains("茶饮"));
        assertEquals("食品", chosen(tab));
        assertEquals(List.of("茶饮", "零食"), rows(tab, R.id.rlv2, R.id.categoryName));
        // Refresh pages the chosen category, not the first one.
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The refresh reloads the chosen 食品, so the names checked next are its products and not
        // those of 服饰, which also has two.
        waitFor(() -> products(tab).size() == 2);
        assertEquals(List.of("龙井绿茶", "坚果礼盒"), products(tab));
    }
}
