/*
 * Drives the app's account flows through its real screens: logging in, refusing bad input,
 * offering registration for an unknown number, registering with image and SMS codes, resetting and
 * changing a password, logging out, an expired session, and a screen that needs login. Each test
 * launches the main screen and moves from screen to screen with startNext, typing and tapping
 * through the type and tap helpers, which call settle after each action. Results are checked on
 * screen, in toasts, in the session id LoginCache holds, and by logging in again through
 * ServiceApi. Captcha answers and SMS codes are read from the backend with lastCaptcha and
 * lastSmsCode.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.api.ServiceApi;
import app.cache.LoginCache;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.CaptchaCountDownView;
import cn.galnovia.ui.ImageCaptchaView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The sign-in jobs, each from the app's start against the backend replacement. */
public class SignInJobsTest extends AppTestBase {

    /**
     * Replaces the field's whole text, then settles so listeners on the field, such as the one
     * that enables the login button or the one that checks the number, can run before the next
     * step reads the screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        settle(50);
    }

    /**
     * performClick calls the view's click listener without checking isEnabled, so a disabled
     * button still gets the click; logInRefusesEmptyFieldsAndShowsTheServersMessage relies on this
     * to see the password toast after asserting the button is disabled.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(50);
    }

    /**
     * The Mine tab's fragment holds the login button and the logged-out view that several tests
     * check.
     */
    private static MainActivity mineTab() {
        MainActivity main = (MainActivity) launchMain();
        tap(main, ViewIds.group_bottom_navigation_tab_mine);
        return main;
    }

    private static LoginActivity openLogin(MainActivity main) {
        // The button is looked up in mineFragment's view, not the activity, and the cast below
        // fails with ClassCastException if the next screen is not the login screen.
        main.mineFragment.getView().findViewById(ViewIds.btn_login).performClick();
        return (LoginActivity) startNext(main);
    }

    private static String session() {
        // The tests treat a null or empty id as signed out, which TextUtils.isEmpty covers in both
        // cases.
        return LoginCache.Companion.getInstance(context()).getSessionId();
    }

    private static boolean canLogIn(String phone, String password) {
        // Logs in through ServiceApi without any screen to prove which password the backend now
        // accepts; only the response's success flag is read.
        return await(ServiceApi.login(context(), new ParamsBuilder().put("username", phone).put("password", password))).response.isSuccess();
    }

    /** Waits for the server's captcha image, fills phone and captcha answer, and asks for the SMS code. */
    private static CaptchaCountDownView requestSmsCode(Activity activity, String phone, String captcha) {
        ImageCaptchaView image = activity.findViewById(ViewIds.image_captcha_view);
        // The captcha image arrives asynchronously; waiting for it means backend.lastCaptcha
        // refers to the captcha this screen requested.
        waitFor(() -> image.captchaImage != null);
        type(activity, ViewIds.et_phone_number, phone);
        // Null means the right answer, the one the backend issued last; any other text is typed as
        // given, as the wrong-captcha test does with "x".
        type(activity, ViewIds.et_image_Captcha, captcha == null ? backend.lastCaptcha() : captcha);
        CaptchaCountDownView countDown = activity.findViewById(ViewIds.captcha_count_down_view);
        // The click sends the SMS code request; settle(300) gives the reply time to arrive before
        // callers check whether the countdown started.
        countDown.performClick();
        settle(300);
        return countDown;
    }

    @Test
    public void logInStoresTheTokenAndRefreshesTheTabs() {
        String phone = newPhone();
        register(phone, "secret1");
        MainActivity main = mineTab();
        // Signed out, the Mine tab shows its logged-out view; after login the same view must be
        // GONE, so the tab refreshes without a relaunch.
        assertEquals(View.VISIBLE, main.mineFragment.getView().findViewById(ViewIds.cl_logout_view).getVisibility());
        LoginActivity login = openLogin(main);

        type(login, ViewIds.et_phone_number, phone);
        type(login, ViewIds.et_password, "secret1");
        assertTrue(login.findViewById(ViewIds.btn_login).isEnabled());
        tap(login, ViewIds.btn_login);

        // The login screen closes after a successful login, so waiting for isFinishing puts the
        // session check after the server's reply.
        waitFor(login::isFinishing);
        assertFalse(TextUtils.isEmpty(session()));
        assertEquals(View.GONE, main.mineFragment.getView().findViewById(ViewIds.cl_logout_view).getVisibility());
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsTheServersMessage() {
        String phone = newPhone();
        register(phone, "secret1");
        LoginActivity login = openLogin(mineTab());

        // Empty fields are checked phone first; once the phone is typed the button is disabled,
        // yet the click still reaches the listener, which asks for the password.
        tap(login, ViewIds.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, ViewIds.et_phone_number, phone);
        assertFalse(login.findViewById(ViewIds.btn_login).isEnabled());
        tap(login, ViewIds.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, ViewIds.et_password, "wrong1");
        tap(login, ViewIds.btn_login);
        // A wrong password goes to the backend, so the toast with the server's message arrives
        // asynchronously; the screen stays open and no session is stored.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(session()));
    }

    @Test
    public void logInOffersRegistrationForAnUnknownNumber() {
        LoginActivity login = openLogin(mineTab());
        String phone = newPhone();
        // Typing an unknown number is enough: without any tap on login, the app checks the number
        // and shows a GalnoViaDialog.
        type(login, ViewIds.et_phone_number, phone);
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG) != null);

        GalnoViaDialog dialog = (GalnoViaDialog) login.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        // Tapping btn_right leads to the register screen, which must carry over the typed number.
        dialog.getView().findViewById(ViewIds.btn_right).performClick();
        RegisterActivity register = (RegisterActivity) startNext(login);
        assertEquals(phone, register.getPhoneNumber());
    }

    @Test
    public void registerWithImageCaptchaAndSmsCode() {
        LoginActivity login = openLogin(mineTab());
        tap(login, ViewIds.btn_register);
        RegisterActivity register = (RegisterActivity) startNext(login);

        String phone = newPhone();
        // With the right captcha the SMS request succeeds: the countdown disables itself, its text
        // ends in seconds, and no GalnoViaDialog is shown.
        CaptchaCountDownView countDown = requestSmsCode(register, phone, null);
        assertFalse(countDown.isEnabled());
        assertTrue(countDown.getText().toString().endsWith("秒"));
        assertNull(register.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG));

        type(register, ViewIds.et_sms_Captcha, backend.lastSmsCode(phone));
        type(register, ViewIds.et_password, "secret1");
        tap(register, ViewIds.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account is proven by logging in with it, not by screen state.
        assertTrue(canLogIn(phone, "secret1"));
    }

    @Test
    public void registerShowsWrongImageCaptchaAndWrongSmsCode() {
        LoginActivity login = openLogin(mineTab());
        tap(login, ViewIds.btn_register);
        RegisterActivity register = (RegisterActivity) startNext(login);

        String phone = newPhone();
        // "x" is a wrong captcha answer, so the request fails with the captcha toast and the
        // countdown stays enabled for a retry.
        CaptchaCountDownView countDown = requestSmsCode(register, phone, "x");
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(countDown.isEnabled());

        // Retyping the answer the backend issued last makes the second request succeed, which
        // waitFor sees as the countdown disabling.
        type(register, ViewIds.et_image_Captcha, backend.lastCaptcha());
        countDown.performClick();
        waitFor(() -> !countDown.isEnabled());
        // Picks a code that cannot be the real one: if the real code is 000000 it types 111111,
        // otherwise 000000.
        type(register, ViewIds.et_sms_Captcha, "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000");
        type(register, ViewIds.et_password, "secret1");
        tap(register, ViewIds.btn_register);
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordBySmsCode() {
        String phone = newPhone();
        register(phone, "secret1");
        LoginActivity login = openLogin(mineTab());
        tap(login, ViewIds.btn_forget_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) startNext(login);

        // The reset screen uses the same phone, captcha and countdown view ids, so the register
        // helper serves it too.
        assertFalse(requestSmsCode(forget, phone, null).isEnabled());
        type(forget, ViewIds.et_sms_Captcha, backend.lastSmsCode(phone));
        type(forget, ViewIds.et_new_password, "secret2");
        tap(forget, ViewIds.btn_reset_password);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn(phone, "secret2"));
    }

    @Test
    public void changePasswordWhileSignedIn() {
        // signIn returns the signed-in account's phone; the test takes that account's password to
        // be secret1.
        String phone = signIn();
        MainActivity main = mineTab();
        tap(main, ViewIds.setting_item_setting_options);
        SettingActivity setting = (SettingActivity) startNext(main);
        tap(setting, ViewIds.setting_item_change_password);
        ChangePasswordActivity change = (ChangePasswordActivity) startNext(setting);

        type(change, ViewIds.et_current_password, "secret1");
        type(change, ViewIds.et_new_password, "secret2");
        tap(change, ViewIds.btn_commit);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn(phone, "secret2"));
    }

    @Test
    public void logOutClearsTheSessionAndRefreshesTheTabs() {
        signIn();
        MainActivity main = mineTab();
        // The view is fetched while signed in and checked again after logout, so the same view in
        // the still-running main screen must flip from GONE to VISIBLE.
        View logoutView = main.mineFragment.getView().findViewById(ViewIds.cl_logout_view);
        assertEquals(View.GONE, logoutView.getVisibility());
        tap(main, ViewIds.setting_item_setting_options);
        SettingActivity setting = (SettingActivity) startNext(main);

        tap(setting, ViewIds.btn_logout);
        // Logout asks for confirmation in a GalnoViaDialog; the settings screen finishes and the
        // session clears only after btn_right.
        GalnoViaDialog dialog = (GalnoViaDialog) setting.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        dialog.getView().findViewById(ViewIds.btn_right).performClick();
        settle(50);
        assertTrue(setting.isFinishing());
        assertTrue(TextUtils.isEmpty(session()));
        assertEquals(View.VISIBLE, logoutView.getVisibility());
    }

    @Test
    public void anExpiredSessionOpensLoginInANewTask() {
        // A session id the backend never issued, so the first request that needs login is refused.
        LoginCache.Companion.getInstance(context()).saveSessionId("expired");
        MainActivity main = (MainActivity) launchMain();
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it for the checks.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK together with NEW_TASK makes login the only screen of a fresh task, so back
        // cannot return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(TextUtils.isEmpty(session()));
    }

    @Test
    public void aScreenThatRequiresLoginGoesToLogin() {
        MainActivity main = (MainActivity) launchMain();
        // Signed out, iv_action3 still opens the class package screen, which finishes at once and
        // starts login instead.
        main.findViewById(ViewIds.iv_action3).performClick();
        Activity packages = startNext(main);
        assertTrue(packages instanceof MyClassPackageActivity);
        assertTrue(packages.isFinishing());
        assertTrue(startNext(packages) instanceof LoginActivity);
    }
}
