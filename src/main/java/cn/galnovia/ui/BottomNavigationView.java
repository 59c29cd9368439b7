/*
 * A bottom bar of three tabs, home, class and mine, each shown as an image plus a text label from
 * a layout inflated into this ConstraintLayout. The constructor inflates that layout, gives each
 * tab's Group a TabClickListener with index 0, 1 or 2, and selects HOME. selectTab is where the
 * selection changes: it records currentTab, repaints all six views so one tab shows its checked
 * image and selected color, and then tells the registered OnTabSelectListener. Every view lookup
 * goes through findCachedView, which memoises findViewById results in viewCache.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;
import app.ids.ImageIds;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.util.HashMap;

public final class BottomNavigationView extends ConstraintLayout {

    /**
     * Tabs matching the click indices that TabClickListener maps: 0 is HOME, 1 is CLASS, 2 is
     * MINE.
     */
    public enum Tab { HOME, CLASS, MINE }

    /**
     * Last tab passed to selectTab, and HOME after construction because the constructor ends by
     * selecting it. Writing this field directly neither repaints the views nor notifies the
     * listener.
     */
    public Tab currentTab = Tab.HOME;

    /**
     * Label color for the two unselected tabs; colorSelected goes to the chosen tab's label.
     */
    public static final int colorNormal = Color.parseColor("#4A4A4A");
    public static final int colorSelected = Color.parseColor("#F76A2B");

    public interface OnTabSelectListener {
        void onTabSelected(@NonNull Tab tab);
    }

    public final void setOnTabSelectListener(@NonNull OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Null until setOnTabSelectListener is called, so the selectTab call made in the constructor
     * reaches no listener.
     */
    public OnTabSelectListener tabSelectListener;

    /**
     * Each case sets all three images and all three labels, not just the new tab, so the
     * previously selected tab returns to normal without the code knowing which one it was. A view
     * missing from the layout is skipped by its null check. The listener fires after the repaint
     * on every call, including a repeat of the current tab.
     */
    public final void selectTab(@NonNull Tab tab) {

        currentTab = tab;

        switch (tab) {
            case HOME: {
                AppCompatImageView tabImage_home = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_home);
                if (tabImage_home != null) {
                    tabImage_home.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_home_checked);
                }

                AppCompatImageView tabImage_class = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_class);
                if (tabImage_class != null) {
                    tabImage_class.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_class_normal);
                }

                AppCompatImageView tabImage_mine = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_mine);
                if (tabImage_mine != null) {
                    tabImage_mine.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_mine_normal);
                }

                TextView tabText_home = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_home);
                if (tabText_home != null) tabText_home.setTextColor(colorSelected);

                TextView tabText_class = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_class);
                if (tabText_class != null) tabText_class.setTextColor(colorNormal);

                TextView tabText_mine = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_mine);
                if(tabText_mine != null) tabText_mine.setTextColor(colorNormal);
                break;
            }
            case CLASS: {
                AppCompatImageView tabImage_home = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_home);
                if (tabImage_home != null) {
                    // 替换为普通显示按钮
                    tabImage_home.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_home_normal);
                }

                AppCompatImageView tabImage_class = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_class);
                if (tabImage_class != null) {
                    tabImage_class.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_class_checked);
                }

                AppCompatImageView tabImage_mine = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_mine);
                if (tabImage_mine != null) {
                    // 替换为普通显示按钮
                    tabImage_mine.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_mine_normal);
                }

                TextView tabText_home = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_home);
                if (tabText_home != null) tabText_home.setTextColor(colorNormal);

                TextView tabText_class = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_class);
                if (tabText_class != null) tabText_class.setTextColor(colorSelected);

                TextView tabText_mine = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_mine);
                if(tabText_mine != null) tabText_mine.setTextColor(colorNormal);
                break;
            }
            case MINE: {
                AppCompatImageView tabImage_home = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_home);
                if (tabImage_home != null) {
                    tabImage_home.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_home_normal);
                }

                AppCompatImageView tabImage_class = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_class);
                if (tabImage_class != null) {
                    tabImage_class.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_class_normal);
                }

                AppCompatImageView tabImage_mine = (AppCompatImageView) findCachedView(ViewIds.iv_bottom_navigation_tab_mine);
                if (tabImage_mine != null) {
                    tabImage_mine.setBackgroundResource(ImageIds.icon_bottom_navigation_tab_mine_checked);
                }

                TextView tabText_home = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_home);
                if (tabText_home != null) tabText_home.setTextColor(colorNormal);

                TextView tabText_class = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_class);
                if (tabText_class != null) tabText_class.setTextColor(colorNormal);

                TextView tabText_mine = (AppCompatTextView) findCachedView(ViewIds.tv_bottom_navigation_tab_mine);
                if(tabText_mine != null) tabText_mine.setTextColor(colorSelected);
                break;
            }
        }

        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(tab);
        }
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view. That must
     * happen before the lookups below, or findViewById would find nothing.
     */
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context)
                .inflate(R.layout.view_bottom_navigation, this, true /* attachToRoot */);

        // The index given to each TabClickListener decides which tab a click selects, so home,
        // class and mine must keep 0, 1 and 2.
        Group group_home = (Group) findCachedView(ViewIds.group_bottom_navigation_tab_home);
        if (group_home != null) group_home.setOnClickListener(new TabClickListener(0, this));

        Group group_class = (Group) findCachedView(ViewIds.group_bottom_navigation_tab_class);
        if (group_class != null) group_class.setOnClickListener(new TabClickListener(1, this));

        Group group_mine = (Group) findCachedView(ViewIds.group_bottom_navigation_tab_mine);
        if (group_mine != null) group_mine.setOnClickListener(new TabClickListener(2, this));

        // Paints the initial state: home checked, the other two normal.
        selectTab(Tab.HOME);
    }

    /**
     * Raw map from a view id, boxed as Integer, to the View found for it; created on first use.
     */
    public HashMap viewCache;
    /**
     * Calls findViewById only when the cache holds no non-null entry. A miss is stored as null,
     * which reads the same as no entry, so a missing id is searched again each time: asking twice
     * for an id absent from the layout runs findViewById twice and returns null both times.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    public final Tab getCurrentTab() {
        return currentTab;
    }
}
