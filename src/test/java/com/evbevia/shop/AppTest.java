package com.evbevia.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Base of the job tests: one shop-server stand-in per test run, pointed at by the shop.server setting
 * before any app class reads it, and reseeded before every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = ShopServer.start();
            System.setProperty(ShopServer.PROPERTY, server.baseUrl());
        }
        server.reset();
        // Each test starts as a new process would: the app's shared statics and event bus afresh.
        TypeMapUtlis.listdata = new ArrayList<>();
        TypeMapUtlis.dataBean = null;
        TypeMapUtlis.paytyes = "";
        TypeMapUtlis.code = 0;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seeded user's phone; its password is "123456". */
    protected static final String PHONE = "13800138000";

    /** Logs the seeded user in the way LoginActivity leaves it: the token under "Token". */
    protected static void login() {
        SharedPreferenceUtils.put(DemoApplication.getContext(), "Token", server.login(PHONE));
    }

    /** Runs the main looper while background calls finish, until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(DemoApplication.getContext(), type));
    }

    /** The activity that {@code from} asked to start next, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest showing dialog that holds the view {@code id}. */
    protected static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        fail("no dialog shows " + id);
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs {@code send} while the server holds back its answers, destroys the screen (as turning the
     * phone does), lets the late answers arrive, and returns the toast they leave (null for none).
     */
    protected static String answeredAfterDestroy(ActivityController<?> screen, Runnable send) {
        ShadowToast.reset();
        synchronized (server) {
            send.run();
            screen.pause().stop().destroy();
        }
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        return toast();
    }
}
