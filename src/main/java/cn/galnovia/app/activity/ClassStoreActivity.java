/*
 * Shows the class store list below a toolbar whose navigation button closes the screen.
 * setupContent inflates the layout, sets up the toolbar, then places the single ClassStoreFragment
 * held in a field into frame_layout. No login is needed, and start opens the screen from any
 * activity.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;
import app.home.fragment.ClassStoreFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public final class ClassStoreActivity extends BaseActivity {
    
    /**
     * Filled lazily by findViewCached; a null lookup result is stored but is looked up again on
     * the next call.
     */
    public HashMap viewCache;
    /**
     * Created with the activity. After recreation, the fragment restored into frame_layout is kept
     * and this new instance is never added.
     */
    public final ClassStoreFragment fragment = new ClassStoreFragment();
    
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    @Override
    public boolean requiresLogin() {
        return false;
    }
    
    @Override
    public void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_class_store);
        // The toolbar lookup is cached, so the second call below returns the same view.
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClassStoreActivity.this.finish();
                }
            });
        }
        FragmentManager i = getSupportFragmentManager();
        if (i != null) {
            // Adds the fragment into frame_layout, unless one was restored there, and commits in
            // the same step. The fragment is one instance held by this activity.
            FragmentTransaction transaction = i.beginTransaction();
            if (i.findFragmentById(R.id.frame_layout) == null) {
                transaction.add(R.id.frame_layout, this.fragment);
                transaction.show(this.fragment);
            }
            transaction.commit();
            return;
        }
        // Reached only when the fragment manager is null; throw null raises a
        // NullPointerException.
        throw null;
    }
    
    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, ClassStoreActivity.class));
    }
    
}
