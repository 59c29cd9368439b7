package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义佈局，关闭边缘渐变和越界滚动效果、隐藏滚动条
 */
public final class GalnoViaScrollView extends ScrollView {


    /**
     * Same setup as GalnoViaRecyclerView. Because it runs after super(), XML settings for these
     * are overridden.
     */
    public GalnoViaScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
