/*
 * Home-screen row of six action buttons that report taps through one Kotlin callback taking the
 * button's position 0 to 5. The constructor inflates the layout, looks up each button through
 * findCachedView and attaches an ActionClickListener holding its position and this view. The
 * listener reads actionClickListener when tapped, so setOnActionButtonClickListener may be called
 * at any point.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFunctionEntryView extends ConstraintLayout {
    /**
     * Null until set; while it is null, every button tap is a no-op.
     */
    public Function1<? super Integer, Unit> actionClickListener;
    public HashMap viewCache;

    public HomeFunctionEntryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come before the lookups below, because findCachedView searches this
        // view's children.
        LayoutInflater.from(context).inflate(R.layout.view_home_function_entry, this, true);
        Button appCompatButton = (AppCompatButton) findCachedView(ViewIds.iv_action0);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new ActionClickListener(0, this));
        }
        Button appCompatButton2 = (AppCompatButton) findCachedView(ViewIds.iv_action1);
        if (appCompatButton2 != null) {
            appCompatButton2.setOnClickListener(new ActionClickListener(1, this));
        }
        Button appCompatButton3 = (AppCompatButton) findCachedView(ViewIds.iv_action2);
        if (appCompatButton3 != null) {
            appCompatButton3.setOnClickListener(new ActionClickListener(2, this));
        }
        Button appCompatButton4 = (AppCompatButton) findCachedView(ViewIds.iv_action3);
        if (appCompatButton4 != null) {
            appCompatButton4.setOnClickListener(new ActionClickListener(3, this));
        }
        Button appCompatButton5 = (AppCompatButton) findCachedView(ViewIds.iv_action4);
        if (appCompatButton5 != null) {
            appCompatButton5.setOnClickListener(new ActionClickListener(4, this));
        }
        Button appCompatButton6 = (AppCompatButton) findCachedView(ViewIds.iv_action5);
        if (appCompatButton6 != null) {
            appCompatButton6.setOnClickListener(new ActionClickListener(5, this));
        }
    }

    /**
     * Memoises findViewById by id in a lazily created map. A null result is stored too, but get
     * then returns null, which counts as a miss, so a missing id is searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void setOnActionButtonClickListener(Function1<? super Integer, Unit> function) {
        this.actionClickListener = function;
    }
}
