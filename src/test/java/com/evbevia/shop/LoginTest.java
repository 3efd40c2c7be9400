/*
 * Drives the login, SMS-code, register and forgot-password screens under Robolectric against the
 * shared test server, and checks toasts, the saved token and user preferences, and which screen
 * opens next. The static helpers type, passwordLogin, sendCode and toastAfter are also imported by
 * MyTabTest. sendCode reads the code back from the server rather than from the screen.
 * passwordLogin and toastAfter reset ShadowToast before tapping, so a toast left from an earlier
 * step cannot end their wait. Chained flows such as register-then-login rely on the server keeping
 * its changes for the rest of the test.
 */
package com.evbevia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.ui.activity.Activity_Agreement;
import com.evbevia.shop.ui.activity.ForgetPasswordActivity;
import com.evbevia.shop.ui.activity.LoginActivity;
import com.evbevia.shop.ui.activity.RegisterActivity;
import com.evbevia.shop.ui.activity.ViewPagerActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login by password or SMS code, send code, register, forgot password, agreements. */
public class LoginTest extends AppTest {

    /**
     * The view with this id must be an EditText or the cast throws; the tests pass ids of text
     * fields only.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String token() {
        // The tests treat null as logged out and assert it after every rejected login, logout or
        // account closing.
        return DemoApplication.getToken();
    }

    /** Password login through LoginActivity; returns the screen once it has finished or toasted. */
    static LoginActivity passwordLogin(String phone, String password) {
        // Starts a fresh LoginActivity on each call, so two calls in one test share nothing but
        // the server and stored token.
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.phone_et, phone);
        type(a, R.id.code_et, password);
        // The agreement box flips on every tap, so it is tapped only when not yet ticked; a blind
        // tap would untick a ticked box and the login would stop at the agreement check.
        if (!a.findViewById(R.id.ivselect).isSelected()) {
            tap(a.findViewById(R.id.ivselect));
        }
        // Cleared first so that only a toast caused by this tap can end the wait below.
        ShadowToast.reset();
        tap(a.findViewById(R.id.save_tv));
        // Either outcome ends the wait: a finishing screen means accepted, a toast means rejected,
        // and callers tell them apart with isFinishing.
        waitFor(() -> a.isFinishing() || toast() != null);
        return a;
    }

    /** Taps "get code" and waits for the server to accept it; returns the code the server sent. */
    static String sendCode(Activity a, String phone) {
        // Works on any screen with phone_et and cv_register_countdown; it is used on the login,
        // register and forgot-password screens.
        type(a, R.id.phone_et, phone);
        ShadowToast.reset();
        tap(a.findViewById(R.id.cv_register_countdown));
        // Only the exact code-sent toast ends the wait, so a locally rejected phone number does
        // not count as sent.
        waitFor(() -> "验证码已发送，请注意查收".equals(toast()));
        // The code is taken from the server's record for this phone, the one the screen will later
        // submit.
        return server.smsCode(phone);
    }

    @Test
    public void passwordLoginSavesTokenAndUserThenOpensMain() {
        // Relies on the server knowing PHONE with password 123456 and invite code CC8888.
        LoginActivity a = passwordLogin(PHONE, "123456");
        assertTrue(a.isFinishing());
        assertNotNull(token());
        // packageName + "_preferences" with mode 0 is the default SharedPreferences file; the user
        // is kept there as one string under UserInfoBean, so containment is checked rather than
        // its format.
        String saved = a.getSharedPreferences(a.getPackageName() + "_preferences", 0).getString("UserInfoBean", "");
        assertTrue(saved.contains(PHONE) && saved.contains("CC8888"));
        next(a, ViewPagerActivity.class);
    }

    @Test
    public void diallingCodeListPicksACode() {
        LoginActivity a = start(LoginActivity.class);
        tap(a.findViewById(R.id.tvmobile));
        Dialog codes = dialog(R.id.rlv);
        RecyclerView rlv = codes.findViewById(R.id.rlv);
        waitFor(() -> rlv.getChildCount() == 3);
        assertEquals("+852", ((TextView) rlv.getChildAt(1).findViewById(R.id.phoneCode)).getText().toString());
        tap(rlv.getChildAt(1));
        assertFalse(codes.isShowing());
        assertEquals("+852", text(a, R.id.tvmobile));
    }

    @Test
    public void sendCodeCountsDownThenSmsLogin() {
        LoginActivity a = start(LoginActivity.class);
        // textcut toggles between password and SMS login, and its label then names the mode it
        // would switch back to.
        tap(a.findViewById(R.id.textcut));
        assertEquals("密码登录", text(a, R.id.textcut));
        String code = sendCode(a, PHONE);
        assertEquals("60秒", text(a, R.id.cv_register_countdown));
        assertFalse(a.findViewById(R.id.cv_register_countdown).isEnabled());
        // Advancing the main looper 61 s of virtual time runs the whole 60 s countdown, leaving
        // one second for the last tick to restore the label and enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(a, R.id.cv_register_countdown));
        assertTrue(a.findViewById(R.id.cv_register_countdown).isEnabled());

        type(a, R.id.et_register_code, code);
        // A fresh screen starts with the box unticked, so one tap ticks it.
        tap(a.findViewById(R.id.ivselect));
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        assertNotNull(token());
        next(a, ViewPagerActivity.class);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.shuoming));
        RegisterActivity a = next(login, RegisterActivity.class);
        // A number not yet registered; registerChecksAndServerErrors shows that PHONE already is.
        String code = sendCode(a, "13900139000");
        type(a, R.id.et_register_code, code);
        type(a, R.id.code_et, "abc123");
        type(a, R.id.code_et2, "abc123");
        type(a, R.id.Invitation, "CC8888");
        tap(a.findViewById(R.id.ivselect));
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        assertEquals("注册成功请登录", toast());

        assertTrue(passwordLogin("13900139000", "abc123").isFinishing());
    }

    @Test
    public void forgotPasswordThenNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.ForgetPassword));
        ForgetPasswordActivity a = next(login, ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(a, R.id.tv1));
        type(a, R.id.et_register_code, sendCode(a, PHONE));
        type(a, R.id.code_et, "654321");
        type(a, R.id.code_et2, "654321");
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        assertEquals("修改成功！", toast());

        // After the reset, the old password no longer logs in (the screen stays open) and the new
        // one does.
        assertFalse(passwordLogin(PHONE, "123456").isFinishing());
        assertTrue(passwordLogin(PHONE, "654321").isFinishing());
    }

    @Test
    public void agreementLinksShowTheProtocols() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.service));
        Activity_Agreement user = next(login, Activity_Agreement.class);
        waitFor(() -> "用户协议".equals(text(user, R.id.tvTitle)));
        assertEquals("用户协议正文。", text(user, R.id.content).trim());
        assertEquals("2024-01-01 00:00:00", text(user, R.id.publishTime));

        // Both agreement screens are started from the login screen, which stays open underneath
        // the first.
        tap(login.findViewById(R.id.privacy));
        Activity_Agreement privacy = next(login, Activity_Agreement.class);
        waitFor(() -> "隐私政策".equals(text(privacy, R.id.tvTitle)));
        assertEquals("隐私政策正文。", text(privacy, R.id.content).trim());
    }

    /** The toast a tap on the view gives, once any server answer has come back. */
    static String toastAfter(View view) {
        ShadowToast.reset();
        tap(view);
        // Waits for any toast, so it covers both checks the screen makes itself and errors that
        // arrive with the server's answer.
        waitFor(() -> toast() != null);
        return toast();
    }

    @Test
    public void loginChecksAndServerErrors() {
        LoginActivity a = start(LoginActivity.class);
        // Each step fixes one problem, so the toasts also pin the order of the password-mode
        // checks: phone, password, agreement, then the server.
        assertEquals("请输入手机号", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.phone_et, PHONE);
        assertEquals("请输入密码！", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.code_et, "000000");
        assertEquals("请阅读协议！", toastAfter(a.findViewById(R.id.save_tv)));
        tap(a.findViewById(R.id.ivselect));
        assertEquals("账号或密码错误", toastAfter(a.findViewById(R.id.save_tv)));
        assertNull(token());

        // The box ticked in password mode stays ticked after switching to SMS mode, so the wrong
        // code reaches the server; the next tap unticks it, and SMS mode words its agreement toast
        // differently.
        tap(a.findViewById(R.id.textcut));
        assertEquals("请输入验证码", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.et_register_code, "000000");
        assertEquals("验证码错误", toastAfter(a.findViewById(R.id.save_tv)));
        tap(a.findViewById(R.id.ivselect));
        assertEquals("请勾选协议！", toastAfter(a.findViewById(R.id.save_tv)));

        // Five digits fail the local phone check, so no code is requested, no countdown starts and
        // the button stays enabled.
        type(a, R.id.phone_et, "12345");
        assertEquals("手机号号码输入不正确", toastAfter(a.findViewById(R.id.cv_register_countdown)));
        assertNull(server.smsCode("12345"));
        assertTrue(a.findViewById(R.id.cv_register_countdown).isEnabled());
        assertNull(token());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerChecksAndServerErrors() {
        RegisterActivity a = start(RegisterActivity.class);
        // Ten digits, one short of the eleven-digit numbers accepted elsewhere, fail on save
        // before any other field is looked at.
        type(a, R.id.phone_et, "1390013900");
        assertEquals("手机号号码输入不正确", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.phone_et, PHONE);
        type(a, R.id.et_register_code, "000000");
        type(a, R.id.code_et, "abc123");
        type(a, R.id.code_et2, "abc124");
        assertEquals("两次登录密码不一致", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.code_et2, "abc123");
        assertEquals("请阅读协议！", toastAfter(a.findViewById(R.id.save_tv)));
        tap(a.findViewById(R.id.ivselect));
        assertEquals("验证码错误", toastAfter(a.findViewById(R.id.save_tv)));
        // A real code gets the request past the code check to the duplicate-phone check.
        type(a, R.id.et_register_code, sendCode(a, PHONE));
        assertEquals("该手机号已注册", toastAfter(a.findViewById(R.id.save_tv)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgotPasswordChecksAndServerErrors() {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        // Both buttons check for an empty phone before doing anything else.
        assertEquals("请输入手机号", toastAfter(a.findViewById(R.id.cv_register_countdown)));
        assertEquals("请输入手机号", toastAfter(a.findViewById(R.id.save_tv)));
        // A number never registered, so a valid code leads to the not-registered error.
        type(a, R.id.phone_et, "13700137000");
        type(a, R.id.et_register_code, "000000");
        type(a, R.id.code_et, "654321");
        type(a, R.id.code_et2, "654320");
        assertEquals("两次登录密码不一致", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.code_et2, "654321");
        assertEquals("验证码错误", toastAfter(a.findViewById(R.id.save_tv)));
        type(a, R.id.et_register_code, sendCode(a, "13700137000"));
        assertEquals("该手机号未注册", toastAfter(a.findViewById(R.id.save_tv)));
        assertFalse(a.isFinishing());
    }
}
