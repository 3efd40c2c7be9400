/*
 * Tests app start-up and the main tab screen: the splash activity, deep links, tab switching, the
 * cart badge and the double back press that exits. TABS, LABELS and PAGES run in parallel, so
 * index i names a tab's tap target, its label and the fragment class it shows, and assertTab walks
 * all four together. Tests that log in see a badge built from the server's cart, which cartLine
 * edits directly before an event asks for a re-count.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.fragment.TabClassify_Fragment;
import com.evbevia.shop.ui.fragment.TabMy_Fragment;
import com.evbevia.shop.ui.fragment.TabNewHome_Fragment;
import com.evbevia.shop.ui.fragment.TabNewShoppingCart_Fragment;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.google.gson.JsonObject;

import java.security.Permission;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /**
     * These arrays must stay in the same order: index 2 pairs ll_tab_four and tv_tab_four with the
     * cart fragment, so the indexes run 0 to 3 whatever the ids are called.
     */
    private static final int[] TABS = {R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_four, R.id.ll_tab_five};
    private static final int[] LABELS = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_four, R.id.tv_tab_five};
    private static final Class<?>[] PAGES = {TabNewHome_Fragment.class, TabClassify_Fragment.class,
            TabNewShoppingCart_Fragment.class, TabMy_Fragment.class};

    /** Splash prefetches hstatus and the home data, opens the tabs after 2 s; tabs switch and light up; the badge counts the cart. */
    @Test
    public void start() {
        login();
        // Clearing listdata first means a non-null value can only come from this splash run.
        TypeMapUtlis.listdata = null;
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> TypeMapUtlis.listdata != null && "1".equals(SharedPreferenceUtils.get(splash, "hstatus", "")));
        // Both prefetches are awaited before the splash is expected to finish.
        waitFor(splash::isFinishing);
        ViewPagerActivity main = next(splash, ViewPagerActivity.class);
        waitFor(() -> main.findViewById(R.id.numcornermark).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.numcornermark));
        assertTab(main, 0);
        // The order 1, 2, 3 and then 0 visits every tab and ends on the first, so reselecting a
        // tab that was left is covered.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tap(main.findViewById(TABS[tab]));
            assertTab(main, tab);
        }
    }

    /** ccxd://...?a=1&prodId=N: Splash hands prodId on at once, the tabs open product N. */
    @Test
    public void deepLink() {
        SplashActivity splash = start(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ccxd://shop/open?a=1&prodId=102")));
        // With two query parameters, the splash has already finished by the time start returns,
        // instead of waiting its delay.
        assertTrue(splash.isFinishing());
        ViewPagerActivity main = next(splash, ViewPagerActivity.class);
        Activity_PartiCulars product = next(main, Activity_PartiCulars.class);
        assertEquals("102", product.getIntent().getStringExtra("prodId"));
        waitFor(() -> "休闲长裤".equals(text(product, R.id.prodName)));

        // a link with a single parameter opens the app as the launcher does
        SplashActivity plain = start(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ccxd://shop/open?prodId=102")));
        // The single-parameter link leaves the splash running, and the tab screen is started only
        // after the delay, hence the wait for a started intent.
        assertFalse(plain.isFinishing());
        waitFor(() -> shadowOf(plain).peekNextStartedActivity() != null);
        next(plain, ViewPagerActivity.class);
    }

    /** The badge re-counts on NumMarkEventBus: above 99 shows "99+", 0 hides it, 999 hides it without asking. */
    @Test
    public void badge() {
        login();
        ViewPagerActivity main = start(ViewPagerActivity.class);
        TextView badge = main.findViewById(R.id.numcornermark);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The event only prompts a re-count; the number shown comes from the server, so each edit
        // must land before the event is posted.
        server.edit(db -> cartLine(db).addProperty("prodCount", 150));
        EventBus.getDefault().post(new NumMarkEventBus(1));
        waitFor(() -> "99+".equals(badge.getText().toString()));
        server.edit(db -> cartLine(db).addProperty("prodCount", 0));
        EventBus.getDefault().post(new NumMarkEventBus(0));
        waitFor(() -> badge.getVisibility() == View.GONE);
        server.edit(db -> cartLine(db).addProperty("prodCount", 5));
        EventBus.getDefault().post(new NumMarkEventBus(1));
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The 999 event needs no server reply, so draining the main looper once replaces waitFor.
        EventBus.getDefault().post(new NumMarkEventBus(999));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Back once warns; after 2 s the warning lapses; twice within 2 s goes home and exits the process. */
    @Test
    @SuppressWarnings("removal")
    public void backTwice() {
        ViewPagerActivity main = start(ViewPagerActivity.class);
        // A SecurityManager whose checkExit throws turns System.exit into a catchable exception;
        // checkPermission allows everything else, and the previous manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            assertEquals("再按一次退出程序", toast());
            assertFalse(main.isFinishing());
            // Idling 2000 ms lets the first warning lapse, so the next press warns again: two
            // toasts and still no started intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            back(main);
            assertEquals(2, ShadowToast.shownToastCount());
            assertNull(shadowOf(main).getNextStartedActivity());
            // The third press comes within the window, so the activity starts the home intent and
            // then calls exit with status 0, which the manager turns into this exception.
            SecurityException exit = assertThrows(SecurityException.class, () -> back(main));
            assertEquals("exit 0", exit.getMessage());
            assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static void back(ViewPagerActivity activity) {
        // Both down and up events are sent, so a handler acting on either one sees a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Only that tab's page is shown and only its label is in the highlight colour. */
    private static void assertTab(ViewPagerActivity main, int tab) {
        // The expected colour is resolved through getColor, giving the same int the label reports
        // for its current text colour.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == tab, shown(main, PAGES[i]));
            int colour = ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor();
            assertEquals(main.getColor(i == tab ? R.color.FE5E10 : R.color.hometext), colour);
        }
    }

    private static boolean shown(ViewPagerActivity activity, Class<?> page) {
        // The first fragment of the given class decides, and a class with no fragment counts as
        // not shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    private static JsonObject cartLine(JsonObject db) {
        // The first cart line of the first user is the one edited; the badge values in these tests
        // follow its prodCount.
        return db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cart").get(0).getAsJsonObject();
    }
}
