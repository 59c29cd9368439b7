package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GalnoViaRefreshView extends SmartRefreshLayout {

    public GalnoViaRefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so these values replace whatever the superclass constructor left.
        mDragRate = 0.4f;
        mEnableRefresh = true;
        setEnableLoadMore(true);
        mEnableOverScrollDrag = true;
        mReboundDuration = 200;
        // The 1.1 library gave a layout without them this default header and footer; the served
        // 2.x kernel has none, and without a header no refresh starts (nor a load-more without a footer).
        setRefreshHeader(new BezierRadarHeader(context));
        setRefreshFooter(new BallPulseFooter(context));
    }

    /**
     * The callers are written for the 1.1 library, where a duration of 0 refreshes at once; the
     * served 2.x takes an animation of 0 ms as cancelled and never refreshes, so 0 becomes 1 ms.
     */
    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        return super.autoRefresh(delayed, Math.max(duration, 1), dragRate, animationOnly);
    }

}
