/*
 * A ConstraintLayout that pads its top by the status bar height in both constructors. The height
 * comes from the platform dimen "status_bar_height", or is 0 if that is missing. setPadding also
 * sets the other three sides to 0.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FitsSystemWindowsConstraintLayout extends ConstraintLayout {

    public int statusBarHeight;

    public FitsSystemWindowsConstraintLayout(Context context) {
        super(context);
        statusBarHeight = getStatusBarHeight();
        setPadding(0, statusBarHeight, 0, 0);
    }

    public FitsSystemWindowsConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        statusBarHeight = getStatusBarHeight();
        setPadding(0, statusBarHeight, 0, 0);
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
