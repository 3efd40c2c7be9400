package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.evbevia.shop.ui.activity.Activity_Maintain;
import com.evbevia.shop.ui.activity.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J19: a 405 answer opens the maintenance screen once; it leaves when the server is back. */
public class MaintainTest extends AppTest {
    private Intent maintain;

    /** Runs the app for a while and counts the maintenance screens it asked for. */
    private int maintainOpened() {
        int opened = 0;
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
            waitFor(() -> true);
            for (Intent i; (i = shadowOf((Application) DemoApplication.getContext()).getNextStartedActivity()) != null; ) {
                if (Activity_Maintain.class.getName().equals(i.getComponent().getClassName())) {
                    maintain = i;
                    opened++;
                }
            }
        }
        return opened;
    }

    @Test
    public void maintenanceOpensOnceAndRecovers() {
        server.setMaintenance(true);
        start(ViewPagerActivity.class);
        // the main screen's first calls (home, hstatus, privacy) all answer 405; one screen opens
        assertEquals(1, maintainOpened());

        ActivityController<Activity_Maintain> c = Robolectric.buildActivity(Activity_Maintain.class, maintain).setup();
        Activity_Maintain screen = c.get();
        // its own status check answers 405 too: it stays, and opens no second screen
        assertEquals(0, maintainOpened());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        // customer service goes through the WeChat SDK, which finds no WeChat here
        tap(screen.findViewById(R.id.contactcustomer));
        assertEquals("您的微信版本过低或未安装微信，暂不支持！", toast());

        server.setMaintenance(false);
        c.pause().resume();
        waitFor(screen::isFinishing);
        // the main screen again; a later maintenance opens the screen again
        server.setMaintenance(true);
        next(screen, ViewPagerActivity.class);
        assertEquals(1, maintainOpened());
    }
}
