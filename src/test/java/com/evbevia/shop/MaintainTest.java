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
    private int opened;

    /** Takes the maintenance screens the app asked for; true once there is one. */
    private boolean collect() {
        for (Intent i; (i = shadowOf((Application) DemoApplication.getContext()).getNextStartedActivity()) != null; ) {
            if (Activity_Maintain.class.getName().equals(i.getComponent().getClassName())) {
                maintain = i;
                opened++;
            }
        }
        return opened > 0;
    }

    /** Lets the app's other calls answer too (1.5 s) and counts what they opened. */
    private int settled() {
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
            waitFor(() -> true);
            collect();
        }
        return opened;
    }

    @Test
    public void maintenanceOpensOnceAndRecovers() {
        server.setMaintenance(true);
        start(ViewPagerActivity.class);
        // the main screen's first calls (home, hstatus, privacy) all answer 405; one screen opens
        waitFor(this::collect);
        assertEquals(1, settled());

        ActivityController<Activity_Maintain> c = Robolectric.buildActivity(Activity_Maintain.class, maintain).setup();
        Activity_Maintain screen = c.get();
        // its own status check answers 405 too: it stays, and opens no second screen
        assertEquals(1, settled());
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
        opened = 0;
        waitFor(this::collect);
        assertEquals(1, settled());
    }
}
