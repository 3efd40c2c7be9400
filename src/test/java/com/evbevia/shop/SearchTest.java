/*
 * Tests the search screen and its results page against the test server. Hot terms arrive as chips,
 * searched terms are kept as a history that outlives the activity, and the results list sorts and
 * opens products. The helpers read what the screens show: chips collects chip texts, history
 * returns an empty list while the history block is hidden, results lays out the RecyclerView so
 * its rows exist as children, and searchKey fires the keyboard's search action.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.activity.Activity_SearchProductList;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Hot terms, the history kept in the local database, and the results page. */
public class SearchTest extends AppTest {

    /** The texts of the chips in an AutoLinefeedLayout. */
    private static List<String> chips(ViewGroup layout) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            out.add(((TextView) layout.getChildAt(i).findViewById(R.id.categoryName)).getText().toString());
        }
        return out;
    }

    private static List<String> history(Activity_Search search) {
        // A hidden history block counts as no history, whatever the chip layout still holds.
        return search.findViewById(R.id.ll).getVisibility() == View.VISIBLE
                ? chips(search.findViewById(R.id.act_custom_head_view_childlayout2)) : new ArrayList<>();
    }

    /** The product names the results list shows, top to bottom. */
    private static List<String> results(Activity_SearchProductList list) {
        RecyclerView rlv = list.findViewById(R.id.rlv);
        // The list is measured and laid out by hand in a 1080 by 5000 box so that its rows exist
        // as children; 5000 leaves room for the few rows these tests expect.
        rlv.measure(0, 0);
        rlv.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            out.add(((TextView) rlv.getChildAt(i).findViewById(R.id.prodName)).getText().toString());
        }
        return out;
    }

    /** Types the term into the screen's search box and presses the keyboard's search key. */
    private static void searchKey(Activity screen, String term) {
        EditText box = screen.findViewById(R.id.search);
        box.setText(term);
        // onEditorAction with IME_ACTION_SEARCH invokes the box's editor action listener as the
        // keyboard key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotTermChipSavesItAndOpensResults() {
        Activity_Search search = start(Activity_Search.class);
        ViewGroup hot = search.findViewById(R.id.act_custom_head_view_childlayout);
        waitFor(() -> hot.getChildCount() > 0);
        // Chip order follows the server's hotSearch array.
        assertEquals(List.of("衬衫", "绿茶", "字帖"), chips(hot));

        tap(hot.getChildAt(1).findViewById(R.id.categoryName));
        Activity_SearchProductList list = next(search, Activity_SearchProductList.class);
        assertEquals("绿茶", text(list, R.id.search));
        waitFor(() -> !results(list).isEmpty());
        assertEquals(List.of("龙井绿茶"), results(list));
        // A fresh search screen reads the stored history back, so tapping a hot term must also
        // have saved it.
        assertEquals(List.of("绿茶"), history(start(Activity_Search.class)));
    }

    @Test
    public void noHotTermsShowsNone() {
        // With hotSearch replaced by an empty array, the empty-state view appears and no chips are
        // added.
        server.edit(db -> db.add("hotSearch", new JsonArray()));
        Activity_Search search = start(Activity_Search.class);
        waitFor(() -> search.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.act_custom_head_view_childlayout)).getChildCount());
    }

    @Test
    public void historyLivesInTheDatabase() {
        // ActivityController keeps hold of the screen so it can later be stopped, destroyed or
        // restarted.
        ActivityController<Activity_Search> first = Robolectric.buildActivity(Activity_Search.class).setup();
        searchKey(first.get(), "字帖");
        next(first.get(), Activity_SearchProductList.class);
        searchKey(first.get(), "衬衫");
        // Destroying this screen and building a new one shows the two terms come from storage, not
        // from the old instance.
        first.pause().stop().destroy();

        ActivityController<Activity_Search> again = Robolectric.buildActivity(Activity_Search.class).setup();
        assertEquals(List.of("字帖", "衬衫"), history(again.get()));

        // A term searched on the results page shows when the search screen comes back.
        searchKey(again.get(), "字帖");
        Activity_SearchProductList list = next(again.get(), Activity_SearchProductList.class);
        again.pause().stop();
        searchKey(list, "绿茶");
        again.restart().start().resume();
        // Searching 字帖 again moves it after 衬衫 and the results-page term is appended, so the
        // history is ordered oldest first with no duplicates: 字帖, 衬衫 becomes 衬衫, 字帖, then 衬衫, 字帖,
        // 绿茶.
        assertEquals(List.of("衬衫", "字帖", "绿茶"), history(again.get()));

        tap(again.get().findViewById(R.id.delete));
        // Delete clears the chips, and a newly started screen shows none either, so the stored
        // history is gone too.
        assertEquals(List.of(), history(again.get()));
        assertEquals(List.of(), history(start(Activity_Search.class)));
    }

    @Test
    public void resultsSortAndOpenTheProduct() {
        // 书签 (106) outsells 字帖 (105) but costs more, so each sort gives its own order.
        server.edit(db -> db.getAsJsonArray("products").get(5).getAsJsonObject().addProperty("soldNum", 100));
        Activity_Search search = start(Activity_Search.class);
        searchKey(search, "书");
        Activity_SearchProductList list = next(search, Activity_SearchProductList.class);
        waitFor(() -> results(list).size() == 2);
        // The default order puts 书法字帖 first; tv2 reverses it and tv3 brings it back, matching the
        // sold count and price difference set above.
        assertEquals(List.of("书法字帖", "文创书签"), results(list));
        tap(list.findViewById(R.id.tv2));
        waitFor(() -> results(list).equals(List.of("文创书签", "书法字帖")));
        tap(list.findViewById(R.id.tv3));
        waitFor(() -> results(list).equals(List.of("书法字帖", "文创书签")));

        // At this point the second row is product 106, and tapping it starts the detail page with
        // prodId 106 as a String extra.
        tap(((RecyclerView) list.findViewById(R.id.rlv)).getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_PartiCulars.class.getName(), detail.getComponent().getClassName());
        assertEquals("106", detail.getStringExtra("prodId"));

        // A term with no matches on the results page shows the empty view and hides the list.
        searchKey(list, "电视");
        waitFor(() -> list.findViewById(R.id.tvno).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.rlv).getVisibility());
    }
}
