/*
 * Routes a click from one of the three console buttons to the matching listener on the
 * LessonDetailsConsole passed as owner, using an action code fixed at construction.
 */
package cn.galnovia.ui;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    @Override
    public void onClick(View v) {
        // The owner's listener field is read at click time, so a listener set or cleared after
        // construction still takes effect, and a null listener makes the click do nothing.
        switch (action) {
            case 0: {
                LessonDetailsConsole.CancelScheduleListener listener = ((LessonDetailsConsole) owner).cancelScheduleListener;
                if (listener != null)
                    listener.onCancelScheduleClick();
                break;
            }
            case 1: {
                LessonDetailsConsole.EnterClassRoomListener listener = ((LessonDetailsConsole) owner).enterClassRoomListener;
                if (listener != null)
                    listener.onEnterClassRoomClick();
                break;
            }
            case 2: {
                LessonDetailsConsole.ActionButtonListener listener = ((LessonDetailsConsole) owner).actionButtonListener;
                if (listener != null)
                    listener.onActionButtonClick(((LessonDetailsConsole) owner).status);
                break;
            }
            // Any code other than 0, 1 or 2 throws.
            default:
                throw new NullPointerException();
        }
    }

    public ClickListener(int pos, Object owner) {
        this.action = pos;
        this.owner = owner;
    }
}
