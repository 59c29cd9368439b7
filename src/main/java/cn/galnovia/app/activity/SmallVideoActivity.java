/*
 * Shows small-video categories as tabs over a ViewPager. setupContent binds the tab layout to the
 * pager, then subscribes a SmallVideoTabsCallback holding this activity and the application
 * context to the category request from SmallVideoRepository. The screen can be opened without
 * login, and the toolbar's navigation button finishes it.
 */
package cn.galnovia.app.activity;

import app.api.SmallVideoRepository;
import app.ids2.ViewIds;
import app.ui.callback.SmallVideoTabsCallback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.SmallVideoCategoryEntity;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

public final class SmallVideoActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_video);

        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    SmallVideoActivity.this.finish();
                }
            });
        }

        TabLayout tabLayout = (TabLayout)findCachedView(ViewIds.tab_layout);
        ViewPager viewPager = (ViewPager)findCachedView(ViewIds.view_pager);
        // The tabs are linked to the pager before any categories are requested.
        tabLayout.setupWithViewPager(viewPager);

        Observable<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> categories = SmallVideoRepository.getCategories();
        categories.subscribe(new SmallVideoTabsCallback(this, getApplicationContext()));
    }

    /**
     * Same id-keyed cache as the other activities: a found view is reused, and a null result is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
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
