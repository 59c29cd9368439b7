package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

public final class GalnoViaRefreshView extends SmartRefreshLayout {

    public GalnoViaRefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so these values replace whatever the superclass constructor left.
        mDragRate = 0.4f;
        mEnableRefresh = true;
        setEnableLoadMore(true);
        mEnableOverScrollDrag = true;
        mReboundDuration = 200;
    }

    /**
     * SmartRefreshLayout 2 refreshes on its own only with a header, which 1.x always had, and takes
     * the end of a 0 ms pull for a cancel; the app's autoRefresh(0, 0, ...) asks for a refresh now.
     */
    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (mRefreshHeader == null) {
            setRefreshHeader(new RefreshHeaderWrapper(new View(getContext())));
        }
        return super.autoRefresh(delayed, Math.max(duration, 1), dragRate, animationOnly);
    }
}
