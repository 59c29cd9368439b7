/*
 * A shared toolbar inflated from view_tool_bar. Its back icon, title text and title colour come
 * from XML attributes. The back button is shown only when an icon is given, and its click calls
 * leftClickListener when one is set. setTitle changes the title afterwards through
 * findCachedViewById. The listener is dropped on ON_DESTROY once the view is added as a lifecycle
 * observer.
 */
package cn.galnovia.ui;

import cn.galnovia.app.R;
import app.ids.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 公用的toolbar
 */
public final class GalnoViaToolBar extends ConstraintLayout implements LifecycleObserver {

    /**
     * Maps a view id to the view found for it. It is created on first use and is read only by
     * setTitle; the constructor looks views up directly.
     */
    public HashMap viewCache;

    public String titleText;
    public Drawable leftIcon;

    /**
     * Used when toolbar_title_text_color is absent, and also when the TypedArray branch is
     * skipped.
     */
    public int titleColor = Color.BLACK;

    public GalnoViaToolBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        /* * 获取自定义属性 */
        if (context != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalnoViaToolBar);
            if (typedArray != null) {
                /* * 设置左图标 */
                leftIcon = typedArray.getDrawable(R.styleable.GalnoViaToolBar_toolbar_left_icon);
                titleText = typedArray.getString(R.styleable.GalnoViaToolBar_toolbar_title_text);
                titleColor = typedArray.getColor(R.styleable.GalnoViaToolBar_toolbar_title_text_color, Color.BLACK);
                /* * 释放资源 */
                typedArray.recycle();
            }
        }

        final View containerView = LayoutInflater.from(context).inflate(R.layout.view_tool_bar, this, true);
        // Without toolbar_left_icon, the back button keeps the visibility given in the layout and
        // gets no click handler.
        if (null != leftIcon) {
            final ImageButton mibBack = (AppCompatImageButton) containerView.findViewById(ViewIds.ib_back);
            if (mibBack != null)
                mibBack.setVisibility(VISIBLE);
            final ImageButton mibBack2 = (AppCompatImageButton) containerView.findViewById(ViewIds.ib_back);
            if (mibBack2 != null) {
                mibBack2.setImageDrawable(leftIcon);
            }
            final ImageButton mibBack3 = (AppCompatImageButton) containerView.findViewById(ViewIds.ib_back);
            if (mibBack3 != null) {
                mibBack3.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The field is read at click time, not when the handler is built, so a
                        // listener set after construction still takes effect, and a listener
                        // cleared on destroy makes the click do nothing.
                        final Function0<Unit> listener = leftClickListener;
                        if (listener != null) {
                            listener.invoke();
                        }
                    }
                });
            }
        }
        // The title colour is applied only together with a title attribute, so a text colour set
        // without toolbar_title_text is not applied.
        if (null != titleText) {/* * 設置标题 */
            final TextView textView = (AppCompatTextView) containerView.findViewById(ViewIds.tv_title);
            if (textView != null) {
                textView.setVisibility(VISIBLE);
            }
            final TextView mtvTitle2 = (AppCompatTextView) containerView.findViewById(ViewIds.tv_title);
            if (mtvTitle2 != null) {
                mtvTitle2.setText(titleText);
            }
            final TextView mtvTitle3 = (AppCompatTextView) containerView.findViewById(ViewIds.tv_title);
            if (mtvTitle3 != null) {
                mtvTitle3.setTextColor(titleColor);
            }
        }
    }


    /**
     * Set through setOnLeftImageButtonClickListener and nulled by onFatherDestroy.
     */
    public Function0<Unit> leftClickListener;

    /**
     * 左侧按钮点击的lambda监听
     */
    public final void setOnLeftImageButtonClickListener(@NonNull final Function0<Unit> listener) {
        leftClickListener = listener;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing stores null, so the search for that id is repeated on the
        // next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * 设置标题
     */
    public final void setTitle(final String text) {
        /* * 設置标题 */

        TextView textView = (AppCompatTextView) this.findCachedViewById(ViewIds.tv_title);
        // The title becomes visible here even if no title was set in XML. The colour stays
        // whatever the layout or constructor set.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        TextView textView2 = (AppCompatTextView) this.findCachedViewById(ViewIds.tv_title);
        if (textView2 != null) {
            textView2.setText((CharSequence) text);
        }
    }

    /**
     * Runs only if this view has been added as an observer to the owner's Lifecycle. Afterwards,
     * back clicks reach no listener until a new one is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
        /* * 解除引用 */
        leftClickListener = null;
    }
}
