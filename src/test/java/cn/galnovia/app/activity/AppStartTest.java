/*
 * Checks the app's start by building SplashActivity and MainActivity directly with Robolectric
 * rather than through launchMain, so each step can be inspected. The steps are the privacy dialog
 * and its two buttons, the stored flag that skips the dialog on later launches, then the main
 * screen's tabs, back presses and jump extras. freshInstall clears ConfigCache and the other
 * singletons before every test, so each test begins as a first launch unless it sets the privacy
 * flag itself. Starts are read from the activity's shadow with getNextStartedActivity, which
 * consumes the intent, so each start can be read only once.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.config.ConfigCache;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.nav.JumpTarget;
import app.widget.SharedState;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.room.GalnoViaDatabase;
import cn.galnovia.ui.BottomNavigationView;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start as a user meets it: the launcher activity, the privacy dialog, then the main
 * screen with its three tabs.
 */
public class AppStartTest extends AppTestBase {

    /**
     * Idles the main looper first so the dialog fragment's pending transaction has been committed;
     * returns null when the splash added no fragment under GalnoViaDialog.TAG.
     */
    private static GalnoViaDialog privacyDialog(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        return (GalnoViaDialog) splash.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
    }

    /** Runs the main looper until the activity starts another one (the config fetch is async). */
    private static Intent awaitNextStarted(SplashActivity splash) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about ten seconds plus idle time, and returns
        // null on timeout so the caller's assertion reports it. The poll that finds an intent also
        // removes it from the shadow.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstLaunchAgreeOpensMainOnHomeTab() throws Exception {
        // A first launch: the dialog must be present, carry the expected title and not be
        // cancelable, so it cannot be dismissed without a choice.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GalnoViaDialog dialog = privacyDialog(splash);
        assertNotNull(dialog);
        assertEquals("服务协议和隐私政策", ((TextView) dialog.getView().findViewById(ViewIds.tv_dialog_title)).getText().toString());
        assertFalse(dialog.isCancelable());

        // btn_right agrees; the main screen starts only after the async config fetch, hence the
        // polling wait.
        dialog.getView().findViewById(ViewIds.btn_right).performClick();
        Intent next = awaitNextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing clears the first-show flag in ConfigCache; the Room query below runs on its own
        // thread because Room by default rejects queries on the main thread.
        assertFalse(ConfigCache.factory.getInstance(RuntimeEnvironment.getApplication()).isFirstShowPrivacyPolicy());
        // The config rows the backend serves are stored in the Room database.
        assertFalse(Executors.newSingleThreadExecutor().submit(() -> GalnoViaDatabase.Companion.getDatabase(context())
                .configDao().getConfigByKey("CONTRACT")).get().isEmpty());

        // MainActivity is built from the intent the splash sent; the home fragment is visible,
        // while the class and mine fragments exist but are hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView nav = main.findViewById(ViewIds.bottom_navigation_view);
        assertEquals(BottomNavigationView.Tab.HOME, nav.getCurrentTab());
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.classFragment.isHidden());
        assertTrue(main.mineFragment.isHidden());
    }

    @Test
    public void declineClosesTheAppAndAsksAgainNextLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // btn_left declines, so the splash finishes without starting anything; the flag was never
        // cleared, so a second splash in the same test shows the dialog again.
        privacyDialog(splash).getView().findViewById(ViewIds.btn_left).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(privacyDialog(again));
    }

    @Test
    public void laterLaunchSkipsTheDialog() throws InterruptedException {
        // Clears the flag before the splash is built, so no dialog is added and the splash goes
        // straight on to MainActivity once the config fetch returns.
        ConfigCache.factory.getInstance(RuntimeEnvironment.getApplication()).setFirstShowPrivacyPolicy(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(privacyDialog(splash));
        Intent next = awaitNextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchByHideAndShowAndBackReturnsHome() {
        // MainActivity is built on its own, without a splash; each tab tap is followed by idle so
        // the hide and show transaction has run before the fragments are checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(ViewIds.bottom_navigation_view);

        main.findViewById(ViewIds.group_bottom_navigation_tab_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomNavigationView.Tab.CLASS, nav.getCurrentTab());
        assertTrue(main.classFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());

        main.findViewById(ViewIds.group_bottom_navigation_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.classFragment.isHidden());

        // Back on another tab returns home and does not close the app.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomNavigationView.Tab.HOME, nav.getCurrentTab());
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceWithinASecondOnHomeExits() {
        // freshInstall set SharedState.lastValue to -10000, so this first press cannot count as
        // the second of a pair and only shows the toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The first press is more than a second old: the toast again, no exit.
        SharedState.lastValue -= 1001L;
        // With lastValue moved back 1001 ms, this press counts as a first press again; the next
        // press, made at once, falls within a second of it and finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void jumpTargetsOpenClassTabOrOrders() {
        // Each newIntent delivers EXTRA_HOME_PAGE_ACTION to the running activity:
        // TO_SCHEDULED_LESSONS selects the class tab, while TO_MY_ORDER selects the mine tab and
        // also starts OrderActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(ViewIds.bottom_navigation_view);

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("EXTRA_HOME_PAGE_ACTION", JumpTarget.TO_SCHEDULED_LESSONS));
        assertEquals(BottomNavigationView.Tab.CLASS, nav.getCurrentTab());

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("EXTRA_HOME_PAGE_ACTION", JumpTarget.TO_MY_ORDER));
        assertEquals(BottomNavigationView.Tab.MINE, nav.getCurrentTab());
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
