package cn.galnovia.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cache.LoginCache;
import app.model.Code901Event;

import cn.galnovia.app.GalnoViaApplication;

/**
 * Base of every screen. A subclass builds its content in setupContent and says in requiresLogin
 * whether it needs a session; without one such a screen opens LoginActivity and closes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This activity's own lifecycle: views added as observers follow it.
     */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    public final GalnoViaApplication.AppManager appManager = GalnoViaApplication.getInstance().appManager;

    public abstract void setupContent(Bundle savedInstanceState);

    public abstract boolean requiresLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        String sessionId = LoginCache.Companion.getInstance(getApplicationContext()).getSessionId();
        if (requiresLogin() && (sessionId == null || sessionId.length() == 0)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setupContent(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Session expiry: an answer with code 901 (GsonResponseBodyConverter posts Code901Event) drops
     * the stored session and opens login in a new task, as LoginActivity.start(activity, true)
     * does. Every open screen receives the event; the first one clears the session, so the others
     * do nothing, and without a session there is nothing to expire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCode901Event(Code901Event event) {
        LoginCache loginCache = LoginCache.Companion.getInstance(getApplicationContext());
        String sessionId = loginCache.getSessionId();
        if (sessionId != null && sessionId.length() != 0) {
            loginCache.saveSessionId(null);
            LoginActivity.start(this, true);
        }
    }

    public final void setNavigationColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
