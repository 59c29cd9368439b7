/*
 * A SmartRefreshLayout used only for elastic over-scroll. Refresh and load-more are off, and a
 * drag past the edge moves at a drag rate of 0.1 and rebounds after 500. The optional
 * paddingSystemWindows attribute adds top padding equal to the status bar height.
 */
package cn.galnovia.ui;

import cn.galnovia.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ElasticView extends SmartRefreshLayout {
    
    public int statusBarHeight;
    
    public ElasticView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mDragRate = 0.1f;
        mEnableRefresh = false;
        setEnableLoadMore(false);
        mEnableOverScrollDrag = true;
        mEnablePureScrollMode = true;
        mReboundDuration = 500;
        
        if (context != null) {
            TypedArray style = context.obtainStyledAttributes(attributeSet, R.styleable.ElasticView);
            if (style != null) {
                boolean paddingSystemWindows = style.getBoolean(R.styleable.ElasticView_paddingSystemWindows, false);
                if (paddingSystemWindows) {
                    statusBarHeight = getStatusBarHeight();
                    // setPadding sets all four sides, so any left, right or bottom padding from
                    // XML becomes 0.
                    setPadding(0, statusBarHeight, 0, 0);
                }
                // Returns the TypedArray to the system, so it must come after the last read.
                style.recycle();
            }
        }
    }
    
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform dimen "status_bar_height". An id of 0 means it was not found, and
        // the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
