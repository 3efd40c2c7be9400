/*
 * Robolectric tests of the favourites screen, run against the test server whose JSON state
 * `server.edit` reads and changes. Each test seeds or clears the first user's `collections`, logs
 * in and opens `Activity_CommodityCollection` through `open`, then drives the list with taps and
 * pulls and checks rows, labels, toasts and server state. `favourites` takes a copy of the
 * server's list so assertions see what the app changed. `shownAsFavourite` opens the product page
 * and reads its favourite icon. The last test goes from the main screen's fifth tab to the product
 * page and checks that its cart entry lands on the cart tab.
 */
package com.evbevia.shop;

import static com.evbevia.shop.AddressTest.row;
import static com.evbevia.shop.AddressTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.activity.my.Activity_CommodityCollection;
import com.evbevia.shop.ui.fragment.TabNewShoppingCart_Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;

/** The favourites list, its paging, opening a product, cancelling in edit mode, the cart entry. */
public class FavouritesTest extends AppTest {

    /** Favourites 201..(200+n), copies of product 102, added after the seeded 103 (so listed first). */
    private static void addFavourites(int n) {
        // Each new id goes both into `products` and into the first user's `collections`, so the
        // favourites call can find a product for every favourite id.
        server.edit(db -> {
            JsonArray products = db.getAsJsonArray("products");
            JsonObject model = products.get(1).getAsJsonObject();
            JsonArray mine = db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("collections");
            for (int id = 201; id <= 200 + n; id++) {
                // The copy is needed because `addProperty` on the shared object would rename
                // product 102 itself and reuse one id for every favourite.
                JsonObject p = model.deepCopy();
                p.addProperty("prodId", id);
                p.addProperty("prodName", "收藏" + id);
                products.add(p);
                mine.add(id);
            }
        });
    }

    /**
     * Returns a copy of the first user's favourite ids as the server holds them now.
     */
    private static JsonArray favourites() {
        // A one-slot array carries the value out of the lambda, since the lambda cannot assign a
        // local variable.
        JsonArray[] out = new JsonArray[1];
        // `deepCopy` keeps the snapshot fixed when later app calls or server edits change the live
        // array.
        server.edit(db -> out[0] = db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("collections").deepCopy());
        return out[0];
    }

    /**
     * Logs in, opens the favourites screen and waits until its list holds exactly `rows` items,
     * which is the size of the first page the test expects.
     */
    private static Activity_CommodityCollection open(int rows) {
        login();
        Activity_CommodityCollection screen = start(Activity_CommodityCollection.class);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == rows);
        return screen;
    }

    private static void afterDelay() {
        // Runs the main looper one second ahead, so a handler that the refresh layout delays runs
        // before the test waits for the call's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static Drawable favouriteIcon(Activity_PartiCulars page) {
        // `getCompoundDrawables` returns left, top, right and bottom, so index 1 is the icon drawn
        // above the label.
        return ((TextView) page.findViewById(R.id.collect)).getCompoundDrawables()[1];
    }

    /**
     * Opens the product page while the server holds its answers, so the icon starts as the layout's,
     * then waits until the page has set it from isCollection; true when it shows a favourite.
     */
    private static boolean shownAsFavourite(Intent intent) {
        // One-slot arrays let the server-edit lambda hand the started page and its first icon back
        // to this method.
        Activity_PartiCulars[] page = new Activity_PartiCulars[1];
        Drawable[] before = new Drawable[1];
        server.edit(db -> {
            page[0] = start(Activity_PartiCulars.class, intent);
            before[0] = favouriteIcon(page[0]);
        });
        // This compares drawable identity, not content: any new drawable set by the page ends the
        // wait.
        waitFor(() -> favouriteIcon(page[0]) != before[0]);
        int icon = shadowOf(favouriteIcon(page[0])).getCreatedFromResId();
        // Only the two favourite icons are accepted, so any other drawable fails the test instead
        // of counting as not a favourite.
        assertTrue(icon == R.mipmap.prod_col_red || icon == R.mipmap.prod_col);
        return icon == R.mipmap.prod_col_red;
    }

    @Test
    public void pagesWithRefreshAndLoadMore() {
        // Eleven added plus the seeded 103 make twelve favourites; the first page shows ten and
        // the newest, 211, comes first.
        addFavourites(11);
        Activity_CommodityCollection screen = open(10);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        assertEquals("共10件商品", text(screen, R.id.datalength));
        assertEquals("收藏211", label(row(rlv, 0), R.id.prodName));
        // The sold count comes from product 102, which every added favourite copies.
        assertEquals("已售 150", label(row(rlv, 0), R.id.soldNumBase));

        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // Load-more asks for the second page, which brings the remaining two rows, twelve in all.
        refresh.autoLoadmore();
        afterDelay();
        waitFor(() -> rlv.getAdapter().getItemCount() == 12);
        assertEquals("共12件商品", text(screen, R.id.datalength));
        assertEquals(View.GONE, screen.findViewById(R.id.tvno).getVisibility());

        // Empties the favourites on the server, so the next refresh returns nothing and the empty
        // text must show.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().add("collections", new JsonArray()));
        refresh.autoRefresh();
        afterDelay();
        waitFor(() -> screen.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(0, rlv.getAdapter().getItemCount());
        assertEquals("共0件商品", text(screen, R.id.datalength));
    }

    @Test
    public void rowOpensTheProduct() {
        // With no favourites added only the seeded product 103 is listed, hence one row.
        Activity_CommodityCollection screen = open(1);
        tap(row(screen.findViewById(R.id.rlv), 0));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_PartiCulars.class.getName(), opened.getComponent().getClassName());
        // The product id travels as a String extra, not as an int.
        assertEquals("103", opened.getStringExtra("prodId"));
        // The same intent opens the product page, which must show the item as a favourite.
        assertTrue(shownAsFavourite(opened));
    }

    @Test
    public void editModeCancelsSomeThenAll() {
        addFavourites(2);
        // Two added plus 103 make three rows, newest first: 202, 201, then 103.
        Activity_CommodityCollection screen = open(3);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        // The edit button switches the screen to edit mode; its label changes and each row shows
        // its select box.
        tap(screen.findViewById(R.id.compile));
        assertEquals("| 完成", text(screen, R.id.compile));
        assertEquals(View.VISIBLE, row(rlv, 0).findViewById(R.id.select).getVisibility());

        tap(row(rlv, 0).findViewById(R.id.select));
        assertTrue(row(rlv, 0).findViewById(R.id.select).isSelected());
        tap(screen.findViewById(R.id.tv_confirm));
        waitFor(() -> rlv.getAdapter().getItemCount() == 2);
        assertEquals("取消收藏成功", toast());
        assertEquals("共2件商品", text(screen, R.id.datalength));
        // Row 0 held 202, so only that id may have left the server's list.
        assertFalse(favourites().toString().contains("202"));

        // Select-all marks the two rows left, and its label turns into the cancel-all text.
        tap(screen.findViewById(R.id.checkall));
        assertEquals("取消全选", text(screen, R.id.checkall));
        tap(screen.findViewById(R.id.tv_confirm));
        waitFor(() -> rlv.getAdapter().getItemCount() == 0);
        assertEquals(0, favourites().size());
        // Once the list is empty the screen leaves edit mode by itself: the button label goes back
        // and the bottom bar hides.
        assertEquals("| 编辑", text(screen, R.id.compile));
        assertEquals(View.GONE, screen.findViewById(R.id.rl).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvno).getVisibility());
        // 103 was cancelled too, so its product page now shows the non-favourite icon.
        assertFalse(shownAsFavourite(new Intent(screen, Activity_PartiCulars.class).putExtra("prodId", "103")));
    }

    @Test
    public void editChecksAndSelectAllLabel() {
        // With no favourites the edit button only shows a toast and does not enter edit mode.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().add("collections", new JsonArray()));
        login();
        Activity_CommodityCollection empty = start(Activity_CommodityCollection.class);
        waitFor(() -> empty.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        tap(empty.findViewById(R.id.compile));
        assertEquals("暂无收藏", toast());
        assertEquals(View.GONE, empty.findViewById(R.id.rl).getVisibility());

        // Restores the seeded state, so 103 is a favourite again before one more is added.
        server.reset();
        addFavourites(1);
        Activity_CommodityCollection screen = open(2);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        tap(screen.findViewById(R.id.compile));
        tap(screen.findViewById(R.id.tv_confirm));
        // Confirming with nothing selected makes no server call and only shows this toast.
        assertEquals("请选择需要取消的收藏", toast());
        // The select-all icon selects every row; clearing one row then clears the icon and sets
        // the label back to select-all, and selecting that row again restores the cancel label.
        tap(screen.findViewById(R.id.ivselect));
        assertTrue(screen.findViewById(R.id.ivselect).isSelected());
        tap(row(rlv, 1).findViewById(R.id.select));
        assertEquals("全选", text(screen, R.id.checkall));
        assertFalse(screen.findViewById(R.id.ivselect).isSelected());
        tap(row(rlv, 1).findViewById(R.id.select));
        assertEquals("取消全选", text(screen, R.id.checkall));
        // a row tap in edit mode selects nothing and opens nothing
        tap(row(rlv, 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cartEntrySwitchesToTheCartTab() {
        login();
        ViewPagerActivity main = start(ViewPagerActivity.class);
        tap(main.findViewById(R.id.ll_tab_five));
        // Enters the favourites screen the way users do, from the fifth tab of the main screen.
        tap(main.findViewById(R.id.myfavorite));
        Activity_CommodityCollection screen = next(main, Activity_CommodityCollection.class);
        RecyclerView rlv = screen.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 1);
        tap(row(rlv, 0));
        Activity_PartiCulars page = next(screen, Activity_PartiCulars.class);
        // Waits for the product page to fill in its name, which shows that its data has loaded
        // before the cart entry is tapped.
        waitFor(() -> !text(page, R.id.prodName).isEmpty());
        tap(page.findViewById(R.id.ll_tab_four));
        // The product page finishes itself and starts the main screen instead of opening a new
        // cart screen.
        assertTrue(page.isFinishing());
        assertEquals(ViewPagerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Fragment shown = null;
        // Keeps the last visible fragment of the main screen, which must be the cart tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertSame(TabNewShoppingCart_Fragment.class, shown.getClass());
    }
}
