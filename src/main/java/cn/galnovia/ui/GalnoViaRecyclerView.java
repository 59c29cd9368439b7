/*
 * A RecyclerView whose only constructor, after super(), turns off fading edges, overscroll glow
 * and both scrollbars, replacing any XML values for these.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义recyclerview，关闭边缘渐变和越界滚动效果、隐藏滚动条
 */
public final class GalnoViaRecyclerView extends RecyclerView {

    public GalnoViaRecyclerView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
