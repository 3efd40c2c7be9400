/*
 * Exercises the "my" tab of the main screen and the screens it opens (personal settings, password
 * change, orders, favourites, addresses, distribution centre, agreements, About) against the test
 * server, both logged out and logged in. openMyTab builds the main screen, switches to the tab and
 * keeps the tab fragment's view in the field tab, which tabText and shown read, so every test
 * reaches it first through openMyTab, loggedIn or personal. Server data is read and changed with
 * server.edit on its JSON database, whose users array holds each account's info and orders.
 * Dialogs are found by a view id they contain, among the dialogs ShadowDialog has recorded as
 * shown.
 */
package com.evbevia.shop;

import static com.evbevia.shop.LoginTest.toastAfter;
import static com.evbevia.shop.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_Agreement;
import com.evbevia.shop.ui.activity.ForgetPasswordActivity;
import com.evbevia.shop.ui.activity.LoginActivity;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.ui.activity.my.Activity_AddressAdministration;
import com.evbevia.shop.ui.activity.my.Activity_CommodityCollection;
import com.evbevia.shop.ui.activity.my.Activity_DistributionCenter;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.ui.activity.setting.Actiivty_About;
import com.evbevia.shop.ui.activity.setting.Activity_Personal;
import com.evbevia.shop.ui.fragment.TabMy_Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab, personal settings and About. */
public class MyTabTest extends AppTest {

    /**
     * Kept as the controller so avatarSavedAfterItsScreenIsGoneIsDropped can destroy this main
     * screen while a request is running.
     */
    private ActivityController<ViewPagerActivity> screen;
    private ViewPagerActivity main;
    private View tab;

    /** Opens the main screen the way the app does and switches to tab 3. */
    private void openMyTab() {
        // setup() runs the activity through create, start and resume, as a launch would.
        screen = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        main = screen.get();
        tap(main.findViewById(R.id.ll_tab_five));
        // If no TabMy_Fragment is attached, tab stays null and the later lookups fail with a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMy_Fragment) {
                tab = f.getView();
            }
        }
    }

    private void loggedIn() {
        login();
        openMyTab();
        // Waits for both the user's name and the first order badge, so the profile and the order
        // counts have both arrived before a test reads the tab.
        waitFor(() -> "传承用户".equals(tabText(R.id.name)) && tab.findViewById(R.id.numcornermark).getVisibility() == View.VISIBLE);
    }

    private String tabText(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The last shown dialog that holds a view with this id. */
    private static Dialog dialogWith(int id) {
        // ShadowDialog keeps every dialog shown during the test, dismissed ones included; keeping
        // the last match returns the newest, which matters when the same kind of dialog is opened
        // again.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                found = d;
            }
        }
        assertNotNull("no dialog with that view", found);
        return found;
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) DemoApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was ever copied this throws rather
        // than returning null.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static JsonObject user() {
        // An AtomicReference because the lambda cannot assign a local; it stays null when no user
        // has PHONE, which closeAccountAfterAsking relies on after the account is deleted.
        AtomicReference<JsonObject> info = new AtomicReference<>();
        server.edit(db -> {
            for (JsonElement u : db.getAsJsonArray("users")) {
                JsonObject i = u.getAsJsonObject().getAsJsonObject("info");
                if (PHONE.equals(i.get("userMobile").getAsString())) {
                    info.set(i);
                }
            }
        });
        return info.get();
    }

    private Intent started() {
        // Pops the next intent started from main, or null when none was; the logged-out loop uses
        // null to prove that cancelling starts nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedOutAsksForLoginButAgreementsServiceAndAboutWork() {
        openMyTab();
        assertEquals("未登录", tabText(R.id.name));
        assertFalse(shown(R.id.Commission));
        assertFalse(shown(R.id.numcornermark));

        // Each of these entries needs a login; cancelling the prompt must close it and open no
        // screen.
        for (int id : new int[]{R.id.viewall, R.id.civhead, R.id.myfavorite, R.id.address, R.id.wxinvitefriends, R.id.name}) {
            tap(tab.findViewById(id));
            Dialog ask = dialogWith(R.id.tv_message_message);
            assertTrue(ask.isShowing());
            assertEquals("您还未登录，请先登录", dialogText(ask, R.id.tv_message_message));
            tap(ask.findViewById(R.id.tv_ui_cancel));
            assertFalse(ask.isShowing());
            assertNull(started());
        }
        // Confirming the prompt instead opens the login screen.
        tap(tab.findViewById(R.id.address));
        tap(dialogWith(R.id.tv_message_message).findViewById(R.id.tv_ui_confirm));
        Intent login = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        tap(tab.findViewById(R.id.useragreement));
        Activity_Agreement agreement = next(main, Activity_Agreement.class);
        waitFor(() -> "用户协议".equals(text(agreement, R.id.tvTitle)));
        tap(tab.findViewById(R.id.privacyagreement));
        // Only the intent extra is checked: the privacy entry asks the agreement screen for type
        // 4.
        assertEquals(4, started().getIntExtra("type", 0));

        // Customer service goes through the WeChat SDK, which finds no WeChat under Robolectric
        // and toasts.
        tap(tab.findViewById(R.id.callcenter));
        assertEquals("您的微信版本过低或未安装微信，暂不支持！", toast());

        tap(tab.findViewById(R.id.AboutUs));
        Actiivty_About about = next(main, Actiivty_About.class);
        assertEquals("关于我们", text(about, R.id.tvTitle));
        assertEquals("版本号 " + BuildConfig.VERSION_NAME, text(about, R.id.version));
    }

    @Test
    public void loggedInShowsProfileBadgesAndOpensEntries() {
        loggedIn();
        assertEquals(PHONE, tabText(R.id.phone));
        assertEquals("传承码：CC8888  复制", tabText(R.id.Invitation));
        assertEquals("杭州代理", tabText(R.id.behalfType));
        assertTrue(shown(R.id.ll) && shown(R.id.inheritname) && shown(R.id.Commission) && shown(R.id.contributionvalue));
        assertEquals("2", tabText(R.id.numcornermark));
        assertEquals("1", tabText(R.id.numcornermark2));
        assertEquals("1", tabText(R.id.numcornermark3));

        // The position in this array is the page each entry opens on: 0 for view all through 4 for
        // completed.
        int[] entries = {R.id.viewall, R.id.unpaid, R.id.daifahuo, R.id.daishouhuo, R.id.completed};
        for (int i = 0; i < entries.length; i++) {
            tap(tab.findViewById(entries[i]));
            Intent orders = started();
            assertEquals(Activity_Orderform.class.getName(), orders.getComponent().getClassName());
            assertEquals(i, orders.getIntExtra("CurrentItem", -1));
        }

        tap(tab.findViewById(R.id.myfavorite));
        next(main, Activity_CommodityCollection.class);
        tap(tab.findViewById(R.id.address));
        next(main, Activity_AddressAdministration.class);
        tap(tab.findViewById(R.id.Commission));
        next(main, Activity_DistributionCenter.class);
        tap(tab.findViewById(R.id.name));
        Activity_Personal personal = next(main, Activity_Personal.class);
        assertEquals("传承用户", text(personal, R.id.name));
        assertEquals(PHONE, text(personal, R.id.phone));
        tap(tab.findViewById(R.id.AboutUs));
        next(main, Actiivty_About.class);
    }

    /** Picks the second offered picture and confirms: the server keeps it. */
    private static void pickSecondAvatar(Runnable open) {
        // Taking the opening step as a Runnable lets the same picker steps serve both the tab
        // avatar and the settings avatar.
        open.run();
        Dialog picker = dialogWith(R.id.rlv);
        RecyclerView rlv = picker.findViewById(R.id.rlv);
        // The picture list fills asynchronously; index 1 is the second of three, which the server
        // stores as a URL ending in img/h2.png.
        waitFor(() -> rlv.getChildCount() == 3);
        tap(rlv.getChildAt(1));
        tap(picker.findViewById(R.id.tv_confirm));
        assertFalse(picker.isShowing());
        waitFor(() -> user().get("pic").getAsString().endsWith("img/h2.png"));
        // The save is only known to be over once the waiting dialog closes; without this the next
        // step could race the request.
        waitForAnswers();
    }

    /** Waits until no waiting dialog (shown while a request runs) is up. */
    private static void waitForAnswers() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.tv_waiting_message) != null));
    }

    @Test
    public void changeAvatarOnTabAndInSettings() {
        loggedIn();
        pickSecondAvatar(() -> tap(tab.findViewById(R.id.civhead)));
        // Changing pic first means the next pickSecondAvatar wait can only pass after a fresh save
        // from the settings screen.
        user().addProperty("pic", "x");
        tap(tab.findViewById(R.id.name));
        Activity_Personal personal = next(main, Activity_Personal.class);
        pickSecondAvatar(() -> tap(personal.findViewById(R.id.rl)));
        // Saving the avatar from settings must leave the nickname as it was.
        assertEquals("传承用户", user().get("nickName").getAsString());

        // With no pictures offered, confirming has nothing selected and the screen toasts instead
        // of saving.
        server.edit(db -> db.add("headPictures", new JsonArray()));
        tap(personal.findViewById(R.id.rl));
        Dialog empty = dialogWith(R.id.rlv);
        waitForAnswers();
        assertEquals("请选择头像", toastAfter(empty.findViewById(R.id.tv_confirm)));
    }

    /** A main screen destroyed (turned, say) before the profile with its avatar arrives shows no error. */
    @Test
    public void profileArrivingAfterTheScreenIsGoneIsDropped() {
        login();
        // A full URL under the server's base URL, so the profile answer carries an avatar to load.
        user().addProperty("pic", server.baseUrl() + "img/h2.png");
        ActivityController<ViewPagerActivity> gone = Robolectric.buildActivity(ViewPagerActivity.class);
        // The tab is opened from a controller that is then destroyed before the answer; a null
        // toast means the late profile answer left no error.
        assertNull(answeredAfterDestroy(gone, () -> tap(gone.setup().get().findViewById(R.id.ll_tab_five))));
    }

    /** An avatar saved after its screen is destroyed (turned, say) shows no error. */
    @Test
    public void avatarSavedAfterItsScreenIsGoneIsDropped() {
        loggedIn();
        // First the main screen's tab avatar, then a freshly set-up settings screen, each
        // destroyed before the save is answered.
        assertNull(savedAfterDestroy(screen, () -> tap(tab.findViewById(R.id.civhead))));
        ActivityController<Activity_Personal> personal = Robolectric.buildActivity(Activity_Personal.class).setup();
        assertNull(savedAfterDestroy(personal, () -> tap(personal.get().findViewById(R.id.rl))));
    }

    /**
     * Picks the first offered picture and confirms it, but destroys the screen before the server
     * answers; returns the toast that the late answer leaves.
     */
    private static String savedAfterDestroy(ActivityController<?> screen, Runnable open) {
        open.run();
        Dialog picker = dialogWith(R.id.rlv);
        RecyclerView rlv = picker.findViewById(R.id.rlv);
        waitFor(() -> rlv.getChildCount() == 3);
        // Picks index 0, where pickSecondAvatar picks index 1.
        tap(rlv.getChildAt(0));
        return answeredAfterDestroy(screen, () -> tap(picker.findViewById(R.id.tv_confirm)));
    }

    @Test
    public void contributionDialogShowsTheFigures() {
        loggedIn();
        tap(tab.findViewById(R.id.contributionvalue));
        Dialog d = dialogWith(R.id.todyContributeAmount);
        // The figures fill asynchronously; the test waits on the balance and then reads the rest.
        waitFor(() -> "500".equals(dialogText(d, R.id.balanceMoney)));
        assertEquals("120", dialogText(d, R.id.contributeAmount));
        assertEquals("3", dialogText(d, R.id.todyContributeAmount));
        assertEquals("5", dialogText(d, R.id.yesterdayContributeAmount));
        assertFalse(dialogText(d, R.id.price).isEmpty());

        ShadowToast.reset();
        tap(d.findViewById(R.id.llrefresh));
        // 800 ms of virtual time on the main looper lets the refresh finish and its toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("刷新成功", toast());
        tap(d.findViewById(R.id.tv_confirm));
        assertFalse(d.isShowing());
    }

    @Test
    public void inviteCopiesSharesAndSaves() {
        loggedIn();
        tap(tab.findViewById(R.id.invitefriends));
        // The shared link is the server base URL plus the register page with the user's invite
        // code.
        assertEquals(server.baseUrl() + "pages/register/register?inviteCode=CC8888", clip());
        assertEquals("已复制去微信粘贴", toast());
        tap(tab.findViewById(R.id.Invitation));
        assertEquals("CC8888", clip());
        assertEquals("复制成功！", toast());

        tap(tab.findViewById(R.id.wxinvitefriends));
        Dialog sheet = dialogWith(R.id.qrcode);
        assertEquals("传承用户", dialogText(sheet, R.id.name));
        assertEquals("传承码：CC8888", dialogText(sheet, R.id.InviteCode));
        assertNotNull(((ImageView) sheet.findViewById(R.id.qrcode)).getDrawable());
        waitFor(() -> "邀请好友一起传承".equals(dialogText(sheet, R.id.remark)));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric numbers the next insert one past this value, so the saved image lands in the
        // stream registered for id 1.
        shadowOf(main.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(main.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        tap(sheet.findViewById(R.id.save));
        assertEquals("已保存到手机相册", toast());
        // Bytes 1 to 3 of any PNG file spell "PNG", so this proves an encoded PNG image was
        // written.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3, StandardCharsets.US_ASCII));
        assertFalse(sheet.isShowing());

        // The sheet closes after each share attempt, so it is reopened for every button.
        for (int id : new int[]{R.id.sharebusiness, R.id.share}) {
            tap(tab.findViewById(R.id.wxinvitefriends));
            Dialog again = dialogWith(R.id.qrcode);
            assertEquals("您还没有安装微信", toastAfter(again.findViewById(id)));
            assertFalse(again.isShowing());
        }
    }

    private Activity_Personal personal() {
        loggedIn();
        // Also waits for the badge under lin on the main screen before opening settings.
        waitFor(() -> main.findViewById(R.id.lin).findViewById(R.id.numcornermark).getVisibility() == View.VISIBLE);
        tap(tab.findViewById(R.id.name));
        return next(main, Activity_Personal.class);
    }

    /** Whether the screen's waiting dialog (shown while a request runs) has come up. */
    private static boolean waitingShownOn(Activity a) {
        // Matches only waiting dialogs whose context wraps this activity, so waiting dialogs from
        // other screens are ignored.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_waiting_message) != null
                && ((ContextWrapper) d.getContext()).getBaseContext() == a);
    }

    private static void rename(Activity_Personal a, String name) {
        tap(a.findViewById(R.id.rl1));
        Dialog input = dialogWith(R.id.tv_input_message);
        ((EditText) input.findViewById(R.id.tv_input_message)).setText(name);
        tap(input.findViewById(R.id.tv_ui_confirm));
    }

    @Test
    public void nicknameWarnsKeepsOrSaves() {
        Activity_Personal a = personal();
        // The server now holds another name, so renaming to the shown name proves the screen
        // compares with its own name and sends nothing.
        user().addProperty("nickName", "服务端");
        rename(a, "");
        // An empty name leaves the input dialog open; it is dismissed by hand before the next try.
        assertTrue(dialogWith(R.id.tv_input_message).isShowing());
        dialogWith(R.id.tv_input_message).dismiss();
        rename(a, "一二三四五六七");
        // Seven characters exceed the six-character limit and bring up a toast dialog instead of a
        // request.
        assertEquals("昵称不能超过6个字符", dialogText(dialogWith(R.id.tv_toast_message), R.id.tv_toast_message));
        rename(a, "传承用户");
        // neither sent a request: no waiting dialog came up on this screen
        assertFalse(waitingShownOn(a));
        assertEquals("传承用户", text(a, R.id.name));
        rename(a, "小明");
        waitFor(() -> "小明".equals(text(a, R.id.name)));
        // A real change is sent: both the screen and the server then hold the new name.
        assertEquals("小明", user().get("nickName").getAsString());
    }

    @Test
    public void changePasswordThenNewOneLogsIn() {
        Activity_Personal a = personal();
        tap(a.findViewById(R.id.rl2));
        ForgetPasswordActivity change = next(a, ForgetPasswordActivity.class);
        // The same ForgetPasswordActivity serves both cases; the title tells them apart, and in
        // change mode the phone is prefilled and cannot take focus.
        assertEquals("修改密码", text(change, R.id.tv1));
        assertEquals(PHONE, text(change, R.id.phone_et));
        assertFalse(change.findViewById(R.id.phone_et).isFocusable());
        type(change, R.id.et_register_code, LoginTest.sendCode(change, PHONE));
        type(change, R.id.code_et, "new888");
        type(change, R.id.code_et2, "new888");
        tap(change.findViewById(R.id.save_tv));
        waitFor(change::isFinishing);
        assertTrue(LoginTest.passwordLogin(PHONE, "new888").isFinishing());

        tap(a.findViewById(R.id.rl3));
        // rl3 opens the same screen in forgot-password mode, also prefilled with the phone.
        ForgetPasswordActivity reset = next(a, ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(reset, R.id.tv1));
        assertEquals(PHONE, text(reset, R.id.phone_et));
    }

    @Test
    public void logOutAfterAsking() {
        Activity_Personal a = personal();
        tap(a.findViewById(R.id.tv_confirm));
        Dialog ask = dialogWith(R.id.tv_message_message);
        assertEquals("您确定要退出吗?", dialogText(ask, R.id.tv_message_message));
        tap(ask.findViewById(R.id.tv_ui_confirm));
        // Confirming the logout closes settings at once, without waiting for the server.
        assertTrue(a.isFinishing());
        assertNull(DemoApplication.getToken());
        assertFalse(a.getSharedPreferences(a.getPackageName() + "_preferences", 0).getString("UserInfoBean", "").contains(PHONE));

        // Switching tabs away and back makes the tab show the logged-out state.
        tap(main.findViewById(R.id.ll_tab_one));
        tap(main.findViewById(R.id.ll_tab_five));
        assertEquals("未登录", tabText(R.id.name));
        assertFalse(shown(R.id.numcornermark));
        assertEquals(View.GONE, main.findViewById(R.id.lin).findViewById(R.id.numcornermark).getVisibility());
    }

    @Test
    public void closeAccountAfterAsking() {
        Activity_Personal a = personal();
        tap(a.findViewById(R.id.rl4));
        // Closing the account uses its own dialog, found by its confirm button rather than by a
        // message view.
        Dialog ask = dialogWith(R.id.tv_logout_confirm);
        assertEquals("确定注销当前账号", dialogText(ask, R.id.title));
        tap(ask.findViewById(R.id.tv_logout_confirm));
        waitFor(a::isFinishing);
        assertEquals("注销成功", toast());
        assertNull(DemoApplication.getToken());
        assertFalse(a.getSharedPreferences(a.getPackageName() + "_preferences", 0).getString("UserInfoBean", "").contains(PHONE));
        // The account itself is gone from the server, not just the local session.
        assertNull(user());
    }

    @Test
    public void refreshShowsNinetyNinePlusAndSwitchesHideEntries() {
        loggedIn();
        assertTrue(shown(R.id.ll) && shown(R.id.inheritname) && shown(R.id.Commission) && shown(R.id.contributionvalue));
        // Drops all status-3 orders and adds 97 each of status 1 and 2, then turns the user into
        // one for whom the commission, contribution, inheritname and ll entries are hidden.
        server.edit(db -> {
            JsonObject u = db.getAsJsonArray("users").get(0).getAsJsonObject();
            JsonArray orders = u.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).getAsJsonObject().get("status").getAsInt() == 3) {
                    orders.remove(i);
                }
            }
            for (int i = 0; i < 97; i++) {
                orders.add(JsonParser.parseString("{\"status\":1}"));
                orders.add(JsonParser.parseString("{\"status\":2}"));
            }
            JsonObject info = u.getAsJsonObject("info");
            info.addProperty("retailSwitch", 2);
            info.addProperty("inletOpen", 2);
            info.addProperty("userType", 2);
            info.addProperty("behalfType", "");
        });
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // The first badge is capped and shows "99+" while the second still shows its exact count.
        waitFor(() -> "99+".equals(tabText(R.id.numcornermark)) && !shown(R.id.Commission));
        assertEquals("98", tabText(R.id.numcornermark2));
        assertFalse(shown(R.id.numcornermark3));
        assertFalse(shown(R.id.contributionvalue) || shown(R.id.inheritname) || shown(R.id.ll));
    }

    @Test
    public void expiredSessionShowsServerMessageAndLogsOut() {
        Activity_Personal a = personal();
        server.reset();
        // After server.reset the rename is expected to come back with the expired-session message.
        rename(a, "小明");
        waitFor(() -> "登录已过期请重新登录".equals(toast()));
        // The rejected rename keeps the old name, clears the token, and leaves the tab logged out.
        assertEquals("传承用户", text(a, R.id.name));
        assertNull(DemoApplication.getToken());

        tap(main.findViewById(R.id.ll_tab_one));
        tap(main.findViewById(R.id.ll_tab_five));
        assertEquals("未登录", tabText(R.id.name));
    }
}
