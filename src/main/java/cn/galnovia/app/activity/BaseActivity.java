package cn.galnovia.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleRegistry;

import app.cache.LoginCache;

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
        String sessionId = LoginCache.Companion.getInstance(getApplicationContext()).getSessionId();
        if (requiresLogin() && (sessionId == null || sessionId.length() == 0)) {
            // By name, as LoginActivity.start does without singleTask.
            startActivity(new Intent().setClassName(this, "cn.galnovia.app.activity.LoginActivity"));
            finish();
            return;
        }
        setupContent(savedInstanceState);
    }

    public final void setNavigationColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
