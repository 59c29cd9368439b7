/*
 * Dispatches a click on the int type fixed at construction, always casting target to
 * OpenClassDetailsActivity: 0 finishes that activity, 1 opens PreviewActivity with its lesson, and
 * 2 calls onActionClick on it.
 */
package cn.galnovia.app.activity;

import android.view.View;

/**
 * 公开课详情页的点击事件，按 type 分发
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DetailsClickListener(int i, Object obj) {

        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any type other than 0, 1 or 2 ends here in a NullPointerException, so a new
                    // type needs its own branch above.
                    throw null;
                }
                OpenClassDetailsActivity.onActionClick((OpenClassDetailsActivity) this.target);
                return;
            }
            OpenClassDetailsActivity outter = (OpenClassDetailsActivity) this.target;
            PreviewActivity.start(outter, outter.lesson);
            return;
        }
        ((OpenClassDetailsActivity) this.target).finish();
    }
}
