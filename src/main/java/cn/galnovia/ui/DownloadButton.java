/*
 * A ProgressButton whose progress is forced to 0 after the super constructor applies the layout
 * attributes.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import progressbutton.ProgressButton;

public final class DownloadButton extends ProgressButton {
    
    public DownloadButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setProgress(0);
    }
}
