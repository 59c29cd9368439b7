package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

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
    }
}
