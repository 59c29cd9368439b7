/*
 * Hosts the main screen: three tab fragments share one container and are switched by hiding and
 * showing, never by replacement. The fragments are created in the constructor, all added in
 * setupContent with only home visible, and toggled in onTabSelected when the bottom navigation
 * changes tabs. A new intent can carry a JumpTarget that selects a tab, and for one target also
 * opens OrderActivity. Back presses go through SharedState: this activity registers itself there
 * only while resumed. From a non-home tab a press returns to home; on home a first press shows a
 * toast and a second press within a second exits the app.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;
import app.home.fragment.MainClassFragment;
import app.home.fragment.MainHomeFragment;
import app.home.fragment.MineFragment;
import app.nav.JumpTarget;
import app.widget.SharedState;
import app.widget.ToastHelper;
import app.core.util.event.ClassTabSelectedEvent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.galnovia.app.R;
import cn.galnovia.ui.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;

public final class MainActivity extends BaseActivity implements BottomNavigationView.OnTabSelectListener, SharedState.ActionListener {
    public static final String TAG;
    public static final MainActivity companion = null;
    public HashMap viewCache;
    public final MainHomeFragment homeFragment;
    public final MainClassFragment classFragment;
    public final MineFragment mineFragment;

    static {
        String simpleName = MainActivity.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * Each instance builds its fragments once. setupContent adds these same objects and
     * onTabSelected later toggles them, so they must not be recreated.
     */
    public MainActivity() {
        MainHomeFragment.Companion homeCompanion = MainHomeFragment.Companion;
        this.homeFragment = new MainHomeFragment();
        this.classFragment = new MainClassFragment();
        this.mineFragment = new MineFragment();
    }


    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void onTabSelected(BottomNavigationView.Tab tab) {
        // Ordinals 0, 1 and 2 map to home, class and mine. Hiding keeps each fragment's state.
        // Only the mine tab reloads data, refreshing the profile and orders on every selection.
        switch (tab.ordinal()) {
            case 0:
                FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                homeTransaction.hide(classFragment);
                homeTransaction.hide(mineFragment);
                homeTransaction.show(homeFragment);
                homeTransaction.commit();
                return;
            case 1:
                FragmentTransaction classTransaction = getSupportFragmentManager().beginTransaction();
                classTransaction.hide(homeFragment);
                classTransaction.hide(mineFragment);
                classTransaction.show(classFragment);
                classTransaction.commit();
                return;
            case 2:
                FragmentTransaction mineTransaction = getSupportFragmentManager().beginTransaction();
                mineTransaction.hide(homeFragment);
                mineTransaction.hide(classFragment);
                mineTransaction.show(mineFragment);
                mineTransaction.commit();
                mineFragment.refreshProfile();
                mineFragment.refreshOrders();
                return;
            default:
                return;
        }
    }

    @Override
    public void execute() {
        // Reached from onBackPressed on a second press inside the one-second window.
        appManager.exitApp();
    }

    // Returns to the home tab first; on the home tab only asks for a second press.
    @Override
    public boolean isAvailable() {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation_view);
        // A missing navigation view gives null, which counts as not HOME. The method then returns
        // true, so no exit timestamp is recorded.
        if ((null != bottomNavigationView ? bottomNavigationView.getCurrentTab() : null) != BottomNavigationView.Tab.HOME) {
            BottomNavigationView bottomNavigationView2 = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation_view);
            if (null != bottomNavigationView2) {
                // Returns true after switching to home, so onBackPressed does not start the exit
                // window.
                bottomNavigationView2.selectTab(BottomNavigationView.Tab.HOME);
            }
            return true;
        } else {
            ToastHelper.showToast(getApplicationContext(), "再按一次退出");
        }
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // All three fragments go into one container in a single transaction, with only home shown,
        // which matches the tab state onTabSelected expects.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.frame_layout, this.homeFragment);
        tx.add(R.id.frame_layout, this.classFragment);
        tx.add(R.id.frame_layout, this.mineFragment);
        tx.show(homeFragment);
        tx.hide(classFragment);
        tx.hide(mineFragment);
        tx.commit();
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation_view);
        if (null != bottomNavigationView) {
            bottomNavigationView.setOnTabSelectListener(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("EXTRA_HOME_PAGE_ACTION") : null;
        // An extra of any other type, or none, is treated as no jump, and the activity stays as it
        // is.
        if (!(serializableExtra instanceof JumpTarget)) {
            serializableExtra = null;
        }
        JumpTarget jumpTarget = (JumpTarget) serializableExtra;
        if (null != jumpTarget) {
            switch (jumpTarget.ordinal()) {
                case 0:
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation_view);
                    if (null != bottomNavigationView) {
                        bottomNavigationView.selectTab(BottomNavigationView.Tab.CLASS);
                    }
                    // After selecting the class tab, a ClassTabSelectedEvent is posted on the
                    // default EventBus for any subscribers.
                    EventBus.getDefault().post(new ClassTabSelectedEvent());
                    return;
                case 1:
                    BottomNavigationView bottomNavigationView2 = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation_view);
                    if (null != bottomNavigationView2) {
                        bottomNavigationView2.selectTab(BottomNavigationView.Tab.MINE);
                    }
                    // Selects the mine tab underneath and then opens OrderActivity on top of it.
                    Intent intent2 = new Intent(MainActivity.this, OrderActivity.class);
                    startActivity(intent2);

                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onPause() {
        // Cleared while paused, so back-press handling in SharedState only reaches this activity
        // while it is in the foreground.
        SharedState.listener = null;

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedState.listener = this;
    }

    // A second press within one second exits.
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // SharedState.lastValue is updated only when isAvailable returns false (the toast case).
        // Example: on home, a press at t=5000 with lastValue 0 gives 5000>1000, shows the toast
        // and sets lastValue=5000; a press at t=5600 gives 600≤1000 and exits. If no listener is
        // set and the window has passed, the press does nothing.
        if (currentTimeMillis - SharedState.lastValue > 1000L) {
            SharedState.ActionListener listener = SharedState.listener;
            if (null != listener && !listener.isAvailable()) {
                SharedState.lastValue = currentTimeMillis;
            }
            return;
        }
        SharedState.ActionListener listener2 = SharedState.listener;
        if (null != listener2) {
            listener2.execute();
        }
    }

    /**
     * The extra is attached before the null check, so a null activity simply launches nothing.
     */
    public static final void start(Activity activity, JumpTarget jumpTarget) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("EXTRA_HOME_PAGE_ACTION", jumpTarget);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        // Stores null results too, which are then looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
