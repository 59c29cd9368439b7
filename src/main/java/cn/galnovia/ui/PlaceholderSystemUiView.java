/*
 * Empty layout whose height is always the platform status bar height, reserving that space in a
 * screen.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** 占位状态栏高度的view */
public final class PlaceholderSystemUiView extends ConstraintLayout {

    public PlaceholderSystemUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int statusBarHeight = 0;
        // The system dimen is looked up by name, and getIdentifier returns 0 when it is absent,
        // which leaves the height at 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        statusBarHeightPx = statusBarHeight;
    }

    public int statusBarHeightPx;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to an EXACTLY spec regardless of the parent's height spec, while width
        // is measured as given.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(statusBarHeightPx, View.MeasureSpec.EXACTLY));
    }
}
