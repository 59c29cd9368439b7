/*
 * One listener class serves the preview screen's three controls, chosen by the index given at
 * construction: 0 closes the screen, 1 goes to the previous page and 2 to the next. Page moves
 * update PreviewActivity.currentIndex and redraw through showPage.
 */
package cn.galnovia.app.activity;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public PreviewClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PreviewActivity activity = (PreviewActivity) owner;
        switch (index) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Previous page
                activity.tracker.playBeep();
                int position = activity.currentIndex;
                // Stops at 0, so the index never goes negative.
                if (position > 0) {
                    position--;
                    activity.currentIndex = position;
                    PreviewActivity.showPage(activity, position);
                }
                return;
            case 2:
                // Next page
                activity.tracker.playBeep();
                // With 5 images the index stops at 4. With an empty list, size - 1 is -1 and
                // nothing happens.
                if (activity.currentIndex < activity.imageList.size() - 1) {
                    PreviewActivity.showPage(activity, ++activity.currentIndex);
                }
                return;
            default:
                throw null;
        }
    }
}
