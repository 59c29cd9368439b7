package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import j.g.a.g.a_2;

public final class DownloadButton extends a_2 {
    
    public DownloadButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Every instance starts at zero progress.
        setProgress(0);
    }
}
