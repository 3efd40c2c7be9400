/*
 * Drives the cart tab of the main screen against the test server. cart() opens the tab, and
 * twoShops() seeds three basket lines across two shops and logs in. The tests then tap rows, shop
 * headers, the select-all box and the bottom buttons, and read the shown state back through row(),
 * list() and total(). Server answers arrive off the main thread, so each check that follows a
 * network step goes through waitFor, while a tap alone only idles the looper. Several tests also
 * read the server's user record to confirm that counts, deletions and checkouts reached it.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.evbevia.shop.ui.fragment.TabNewShoppingCart_Fragment;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The cart tab. A tall screen keeps every row of the list laid out. */
@Config(qualifiers = "h1000dp")
public class CartTest extends AppTest {

    /**
     * Kept from cart() so tests can reach the tab-bar badge and the started-activity queue, which
     * belong to the activity rather than to the tab.
     */
    private ViewPagerActivity main;

    /** Opens the main screen, taps the cart tab and gives the tab's view. */
    private View cart() {
        main = start(ViewPagerActivity.class);
        tap(main.findViewById(R.id.ll_tab_four));
        // Finds the tab by fragment type among those the activity's manager holds. The assertion
        // error fires when tapping ll_tab_four did not add it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabNewShoppingCart_Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    /** The cart of shops 1 and 2: shirt x1 (basket 1), tea 250g x2 (2), tea 500g x1 (3). */
    private View twoShops() {
        // Replaces user 0's cart before login, so the very first load already sees it. The totals
        // below bear out these prices: shirt 89, tea 250g 59.9 each (119.8 for the line of two),
        // tea 500g 109, and all three lines together 317.8.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().add("cart", JsonParser.parseString(
                "[{basketId:1,prodId:101,skuId:1011,prodCount:1},{basketId:2,prodId:103,skuId:1031,prodCount:2},"
                        + "{basketId:3,prodId:103,skuId:1032,prodCount:1}]")));
        login();
        View cart = cart();
        // Waits for the last row rather than the first, so the whole list has been bound before
        // any test reads it.
        waitFor(() -> row(cart, "龙井绿茶/500g") != null);
        return cart;
    }

    /**
     * Like the base class helper, but it searches under any view, so it works inside a row as well
     * as on the tab's own view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bottom bar's total. */
    private static String total(View cart) {
        // Gives the text as shown, with the currency sign, e.g. "￥228.8", which is why the checks
        // compare whole strings.
        return text(cart.findViewById(R.id.rl), R.id.price);
    }

    /** The list row showing a shop name, or "product/sku" for an item. */
    private static View row(View cart, String name) {
        RecyclerView rlv = cart.findViewById(R.id.rlv);
        for (int i = 0; i < rlv.getChildCount(); i++) {
            View v = rlv.getChildAt(i);
            // A row without prodName is a shop header and is matched by its title. An item row is
            // matched as "prodName/brief", e.g. "龙井绿茶/500g". Only rows that exist as child views
            // count, so a deleted row yields null, which the waits use to detect removals.
            String shown = v.findViewById(R.id.prodName) == null ? text(v, R.id.group_title_tv)
                    : text(v, R.id.prodName) + "/" + text(v, R.id.brief);
            if (name.equals(shown)) {
                return v;
            }
        }
        return null;
    }

    /** The list as shown: "#shop [v]" headers and "product/sku xN [ ]" items. */
    private static String list(View cart) {
        RecyclerView rlv = cart.findViewById(R.id.rlv);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            View v = rlv.getChildAt(i);
            if (v.findViewById(R.id.prodName) == null) {
                // Header ticks are read from select_image and item ticks from select, both through
                // isSelected. The trailing space left by the last entry is trimmed below.
                b.append("#").append(text(v, R.id.group_title_tv)).append(v.findViewById(R.id.select_image).isSelected() ? " [v] " : " [ ] ");
            } else {
                b.append(text(v, R.id.prodName)).append("/").append(text(v, R.id.brief)).append(" x").append(text(v, R.id.Amount))
                        .append(v.findViewById(R.id.select).isSelected() ? " [v] " : " [ ] ");
            }
        }
        return b.toString().trim();
    }

    private static void tapHeader(View cart, String shop) {
        // Taps the header's own tick box. Tapping an item row itself, as other tests do, toggles
        // only that item.
        tap(row(cart, shop).findViewById(R.id.select_image));
    }

    private static Dialog confirm(String message) {
        // Finds the newest dialog with tv_message, checks its wording and confirms it. changeCount
        // cancels such a dialog directly instead.
        Dialog d = dialog(R.id.tv_message);
        assertEquals(message, text(d.findViewById(R.id.tv_message).getRootView(), R.id.tv_message));
        tap(d.findViewById(R.id.tv_logout_confirm));
        return d;
    }

    @Test
    public void withoutLogin() {
        // Without login() no token is stored, so the tab shows the not-logged-in dialog instead of
        // a list.
        cart();
        Dialog d = dialog(R.id.tv_message_message);
        assertEquals("您还未登录，请先登录", text(d.findViewById(R.id.tv_message_message).getRootView(), R.id.tv_message_message));
    }

    @Test
    public void show() {
        View cart = twoShops();
        // Nothing starts ticked, so the total is ￥0. "共3件商品" counts basket lines (3), while the
        // badge counts units: 1 + 2 + 1 = 4. The badge updates asynchronously, hence the wait.
        assertEquals("#官方自营店 [ ] 棉麻衬衫/白色 M x1 [ ] #传承茶庄 [ ] 龙井绿茶/250g x2 [ ] 龙井绿茶/500g x1 [ ]", list(cart));
        assertEquals("共3件商品", text(cart, R.id.prodcount));
        assertEquals("￥0", total(cart));
        waitFor(() -> "4".equals(text(main.findViewById(R.id.numcornermark).getRootView(), R.id.numcornermark)));
    }

    @Test
    public void select() {
        View cart = twoShops();
        // Ticking the tea shop's header ticks both of its lines: 119.8 + 109 = 228.8. Ticking the
        // shirt row then adds 89 to reach 317.8, and with every line ticked the label switches to
        // "取消全选".
        tapHeader(cart, "传承茶庄");
        waitFor(() -> "￥228.8".equals(total(cart)));
        tap(row(cart, "棉麻衬衫/白色 M"));
        waitFor(() -> "￥317.8".equals(total(cart)));
        assertEquals("取消全选", text(cart, R.id.checkall));
        // With everything ticked, the select-all box clears every header and line at once. A
        // second tap ticks them all again.
        tap(cart.findViewById(R.id.ivselect));
        assertEquals("￥0", total(cart));
        assertEquals("#官方自营店 [ ] 棉麻衬衫/白色 M x1 [ ] #传承茶庄 [ ] 龙井绿茶/250g x2 [ ] 龙井绿茶/500g x1 [ ]", list(cart));
        tap(cart.findViewById(R.id.ivselect));
        waitFor(() -> "￥317.8".equals(total(cart)));
        assertEquals("#官方自营店 [v] 棉麻衬衫/白色 M x1 [v] #传承茶庄 [v] 龙井绿茶/250g x2 [v] 龙井绿茶/500g x1 [v]", list(cart));
    }

    @Test
    public void selectionStaysInStep() {
        View cart = twoShops();
        // select all, untick one, select all again: everything is selected
        tap(cart.findViewById(R.id.ivselect));
        waitFor(() -> "￥317.8".equals(total(cart)));
        tap(row(cart, "龙井绿茶/250g"));
        // Unticking the 250g line leaves 317.8 - 119.8 = 198 and turns the label back to "全选",
        // since not every line is ticked any more.
        waitFor(() -> "￥198".equals(total(cart)));
        assertEquals("全选", text(cart, R.id.checkall));
        tap(cart.findViewById(R.id.ivselect));
        waitFor(() -> "￥317.8".equals(total(cart)));
        // Clears the selection again, so the steps below start with nothing ticked.
        tap(cart.findViewById(R.id.ivselect));

        // the first shop goes with its only line; ticking both lines of the other selects that shop
        tap(row(cart, "棉麻衬衫/白色 M").findViewById(R.id.btnDecrease));
        // Decreasing a line that holds one unit asks to delete it instead of going to zero. After
        // confirming, the shop whose only line it was disappears with it.
        confirm("您确定要删除吗？");
        waitFor(() -> row(cart, "官方自营店") == null);
        tap(row(cart, "龙井绿茶/250g"));
        waitFor(() -> "￥119.8".equals(total(cart)));
        tap(row(cart, "龙井绿茶/500g"));
        waitFor(() -> "￥228.8".equals(total(cart)));
        // With the shirt's shop gone, the two tea lines are all that is left. Ticking both of them
        // ticks the header and also flips the select-all label.
        assertEquals("#传承茶庄 [v] 龙井绿茶/250g x2 [v] 龙井绿茶/500g x1 [v]", list(cart));
        assertEquals("取消全选", text(cart, R.id.checkall));
    }

    @Test
    public void changeCount() {
        login();
        View cart = cart();
        // Uses the seeded cart, which holds only the shirt line with one unit.
        waitFor(() -> row(cart, "棉麻衬衫/白色 M") != null);
        TextView badge = main.findViewById(R.id.numcornermark);
        tap(row(cart, "棉麻衬衫/白色 M").findViewById(R.id.btnIncrease));
        // The list text is cut from the first "棉" to skip the shop header. Both the row count and
        // the badge must show 2 before the test goes on.
        waitFor(() -> "棉麻衬衫/白色 M x2 [ ]".equals(list(cart).substring(list(cart).indexOf("棉"))) && "2".equals(badge.getText().toString()));
        tap(row(cart, "棉麻衬衫/白色 M").findViewById(R.id.btnDecrease));
        waitFor(() -> "1".equals(badge.getText().toString()));
        // ProductTest.user() reads the server's user record, so this checks that the decrease
        // reached the server and not just the screen.
        assertEquals(1, ProductTest.user().getAsJsonArray("cart").get(0).getAsJsonObject().get("prodCount").getAsInt());

        tap(row(cart, "棉麻衬衫/白色 M").findViewById(R.id.btnDecrease));
        // Decreasing at one unit opens the delete dialog. Cancelling must leave the line on the
        // server.
        tap(dialog(R.id.tv_logout_cancel).findViewById(R.id.tv_logout_cancel));
        assertEquals(1, ProductTest.user().getAsJsonArray("cart").size());
        tap(row(cart, "棉麻衬衫/白色 M").findViewById(R.id.btnDecrease));
        confirm("您确定要删除吗？");
        // Once the cart is empty, the badge and the list are hidden and the tvno placeholder shows
        // in their place.
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, cart.findViewById(R.id.rlv).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvno).getVisibility());
        assertEquals(0, ProductTest.user().getAsJsonArray("cart").size());
    }

    @Test
    public void delete() {
        View cart = twoShops();
        // compile is the delete button. With nothing ticked it only toasts "请选择商品".
        tap(cart.findViewById(R.id.compile));
        assertEquals("请选择商品", toast());
        tapHeader(cart, "传承茶庄");
        tap(cart.findViewById(R.id.compile));
        confirm("确定要删除选中的商品吗？");
        waitFor(() -> row(cart, "传承茶庄") == null && row(cart, "官方自营店") != null);
        assertEquals("#官方自营店 [ ] 棉麻衬衫/白色 M x1 [ ]", list(cart));
        // Only basket 1 remains on the server, in the seeded field order.
        assertEquals("[{\"basketId\":1,\"prodId\":101,\"skuId\":1011,\"prodCount\":1}]", ProductTest.user().get("cart").toString());
        // The badge counts the remaining units, which is the shirt's single one.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.numcornermark)).getText().toString()));
    }

    @Test
    public void checkout() {
        View cart = twoShops();
        // With nothing ticked, the checkout button only toasts and starts nothing.
        tap(cart.findViewById(R.id.tv_confirm));
        assertEquals("请选择需要结算的商品", toast());
        tap(row(cart, "龙井绿茶/250g"));
        waitFor(() -> "￥119.8".equals(total(cart)));
        tap(row(cart, "龙井绿茶/500g"));
        waitFor(() -> "￥228.8".equals(total(cart)));
        tap(cart.findViewById(R.id.tv_confirm));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_NewSubmitDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(new ArrayList<>(Arrays.asList(2, 3)), intent.getSerializableExtra("basketIds"));
    }

    @Test
    public void pullToRefresh() {
        login();
        View cart = cart();
        waitFor(() -> row(cart, "棉麻衬衫/白色 M") != null);
        // Adds the line on the server only, after the first load, so only a refresh can show it.
        // As the list below shows, product 105 falls under the first shop.
        server.edit(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cart")
                .add(JsonParser.parseString("{basketId:9,prodId:105,skuId:1052,prodCount:3}")));
        ((SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> row(cart, "书法字帖/行书") != null);
        assertEquals("#官方自营店 [ ] 棉麻衬衫/白色 M x1 [ ] 书法字帖/行书 x3 [ ]", list(cart));
        // There are now two basket lines, so the label reads "共2件商品" even though the new line
        // holds three units. The tea shop stays absent because the seeded cart has no tea line.
        assertEquals("共2件商品", text(cart, R.id.prodcount));
        assertNull(row(cart, "传承茶庄"));
    }
}
