/*
 * Click listener that selects one tab of a BottomNavigationView by index: 0 for HOME, 1 for CLASS,
 * 2 for MINE.
 */
package cn.galnovia.ui;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object and cast on each click, so anything other than a BottomNavigationView fails
     * with ClassCastException only when clicked.
     */
    public final Object navigationView;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: ((BottomNavigationView) this.navigationView)
                    .selectTab(BottomNavigationView.Tab.HOME); break;
            case 1: ((BottomNavigationView) this.navigationView)
                    .selectTab(BottomNavigationView.Tab.CLASS); break;
            case 2: ((BottomNavigationView) this.navigationView)
                    .selectTab(BottomNavigationView.Tab.MINE); break;
            // throw null raises a NullPointerException, so an index outside 0 to 2 fails on click,
            // not at construction.
            default: throw null;
        }
    }

    public TabClickListener(int index, Object navigationView) {
        this.index = index;
        this.navigationView = navigationView;
    }
}
