/*
 * Builds the small-video screen's pager once the category list arrives. The whole list goes to a
 * SmallVideoPagerAdapter over the activity's support fragment manager, and the view pager itself
 * is found through the activity's view cache.
 */
package app.ui.callback;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.api.BaseObserver;
import app.ids2.ViewIds;
import app.ui.pager.SmallVideoPagerAdapter;

import cn.galnovia.app.activity.SmallVideoActivity;
import cn.galnovia.network.entity.SmallVideoCategoryEntity;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

import java.util.ArrayList;

/**
 * Answer to the small-video categories: one tab, with its own video list, per category. A failure
 * or an answer without categories leaves the screen without tabs.
 */
public final class SmallVideoTabsCallback extends BaseObserver<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> {
    public final SmallVideoActivity activity;

    public SmallVideoTabsCallback(SmallVideoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>> result) {
        ArrayList<SmallVideoCategoryEntity> categories = result.getContent();
        // The pager is looked up before the checks. If it is missing, no adapter is set, just as
        // for a refused answer.
        ViewPager viewPager = (ViewPager) activity.findCachedView(ViewIds.view_pager);
        if (result.isSuccess() && categories != null && viewPager != null) {
            // An empty list still passes the checks and gets an adapter.
            viewPager.setAdapter(new SmallVideoPagerAdapter(activity.getSupportFragmentManager(), categories));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The error is only printed; nothing on screen changes.
        e.printStackTrace();
    }
}
