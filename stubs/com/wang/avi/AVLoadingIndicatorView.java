/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a plain indeterminate
 * ProgressBar, which is all the app uses of it (shown from a layout, hidden with setVisibility or
 * smoothToHide/smoothToShow).
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }
}
