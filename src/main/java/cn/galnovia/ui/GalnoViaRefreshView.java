package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import j.p.a.a.e;

public final class GalnoViaRefreshView extends e {

    public GalnoViaRefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so these values replace whatever the superclass constructor left.
        l = 0.4f;
        A = true;
        e(true);
        J = true;
        f = 200;
    }
}
