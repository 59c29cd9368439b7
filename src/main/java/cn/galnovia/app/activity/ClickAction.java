/*
 * Click listener that picks its action by type: 0 finishes the ClassRoomActivity target with its
 * exit transition, 1 calls enterLesson on it, and any other value throws a NullPointerException.
 */
package cn.galnovia.app.activity;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    
    public final int type;
    public final Object target;
    
    public ClickAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            ((ClassRoomActivity) this.target).finishAfterTransition();
        } else if (type == 1) {
            ClassRoomActivity.enterLesson((ClassRoomActivity) this.target);
        } else {
            throw null;
        }
    }
}
