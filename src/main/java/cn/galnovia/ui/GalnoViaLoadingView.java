/*
 * A loading overlay inflated from view_loading, with an optional message read from the
 * text_loading XML attribute or set later through setLoadingText. The view starts GONE. The
 * ViewLifecycle callbacks change its visibility: onStart hides it and onStop shows it.
 * findCachedViewById memoises findViewById lookups for setLoadingText.
 */
package cn.galnovia.ui;

import cn.galnovia.app.R;
import app.ids.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.lifecycle.ViewLifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;

/**
 * loading圖
 */
public final class GalnoViaLoadingView extends ConstraintLayout implements LifecycleObserver, ViewLifecycle {

    /**
     * Null when the XML does not set text_loading; in that case the text view keeps the visibility
     * given in the layout.
     */
    public String loadingText;

    public GalnoViaLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        /* * 获取自定义属性 */
        setVisibility(View.GONE);
        if (context != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalnoViaLoadingView);
            if (typedArray != null) {
                loadingText = typedArray.getString(R.styleable.GalnoViaLoadingView_text_loading);
                /* * 释放资源 */
                typedArray.recycle();
            }
        }

        // Passing true attaches the inflated layout to this view, so the returned containerView is
        // this view itself.
        final View containerView = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);

        /* * 设置加载内容 */
        if (null != loadingText) {
            // The text view is made visible only when a message is given, so an overlay with no
            // message shows only the rest of the layout.
            final TextView textView = (AppCompatTextView) containerView.findViewById(ViewIds.tv_text);
            if (textView != null)
                textView.setVisibility(View.VISIBLE);
            final TextView mtvText = (AppCompatTextView) containerView.findViewById(ViewIds.tv_text);
            if (mtvText != null) {
                mtvText.setText(loadingText);
            }
        }
    }

    @Override
    public void onStart() {
        setVisibility(View.GONE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
    }


    @Override
    public void onStop() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Maps a view id to the view found for it. The map is created on first use.
     */
    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing stores null, so the search for that id is repeated on every
        // call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * 设置加载文字
     */
    public final void setLoadingText(final String text) {
        /* * 设置加载内容 */

        TextView textView = (AppCompatTextView) this.findCachedViewById(ViewIds.tv_text);
        // Unlike the constructor, this always makes the text view visible, even when text is null.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        TextView textView2 = (AppCompatTextView) this.findCachedViewById(ViewIds.tv_text);
        if (textView2 != null) {
            textView2.setText((CharSequence) text);
        }
    }
}
