/*
 * Lesson details action bar that inflates its layout into itself, wires three buttons to
 * ClickListener with codes 0, 1 and 2, and lets callers register one listener per button.
 * setStatus stores the current Status, chooses which controls show, sets the action button's label
 * and decides whether it is enabled. That stored status is what the action listener later
 * receives. The view also observes a Lifecycle and drops every listener on ON_DESTROY, which
 * happens only after it has been added as an observer.
 */
package cn.galnovia.ui;

import app.core.main.ConsoleVisibilityRunnable;
import app.ids2.ViewIds;

import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;

public final class LessonDetailsConsole extends ConstraintLayout implements LifecycleObserver {
    public LessonDetailsConsole(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added.
        View thisView = LayoutInflater.from(context).inflate(R.layout.view_lesson_detals_console, this, true);
        if (thisView == null) return;
        AppCompatButton btnCancelSchedule = thisView.findViewById(ViewIds.btn_cancel_schedule);
        if (btnCancelSchedule != null) {
            // These codes must match the cases in ClickListener.onClick: 0 is cancel schedule, 1
            // is enter classroom and 2 is the action button.
            btnCancelSchedule.setOnClickListener(new ClickListener(0, this));
        }
        AppCompatButton btnEnterClassRoom = thisView.findViewById(ViewIds.btn_enter_class_room);
        if (btnEnterClassRoom != null) {
            btnEnterClassRoom.setOnClickListener(new ClickListener(1, this));
        }
        AppCompatButton btnAction = thisView.findViewById(ViewIds.btn_action);
        if (btnAction != null) {
            btnAction.setOnClickListener(new ClickListener(2, this));
        }
    }

    /**
     * Listeners are read at click time, so these setters may be called at any point after
     * construction, and passing null silences that button.
     */
    public final void setOnCancelScheduleClickListener(CancelScheduleListener listener) {
        this.cancelScheduleListener = listener;
    }

    public final void setOnEnterClassRoomClickListener(EnterClassRoomListener listener) {
        this.enterClassRoomListener = listener;
    }

    public final void setOnActionButtonClickListener(ActionButtonListener listener) {
        this.actionButtonListener = listener;
    }

    /**
     * The field is assigned before the switch, so the next action click reports the new status. A
     * null status throws NullPointerException at the switch, after the field and the posted
     * runnable have already been set.
     */
    public final void setStatus(Status status) {
        this.status = status;
        // When this view is not VISIBLE, a ConsoleVisibilityRunnable built on it is posted to the
        // UI thread and runs after this method returns.
        if (getVisibility() != View.VISIBLE) {
            Object runnable = new ConsoleVisibilityRunnable(this);
            post((Runnable) runnable);
        }
        // COMING_SOON is the only case that shows the scheduled group and hides the action button.
        // Every other case hides the group and shows the button with a label. Lookups go through
        // findCachedView, so repeated calls skip the tree search.
        switch (status) {
            case OPENING: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("进入课堂");
                    // OPENING, SCHEDULE_OPEN_CLASS, COMPLETED and UN_ARRANGE leave the button
                    // clickable. UNQUALIFIED, both absence cases and UNDER_REVIEW disable it, so
                    // for those statuses the label is for display only.
                    btnAction.setEnabled(true);
                }
                break;
            }
            case COMING_SOON: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.VISIBLE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.GONE);
                }
                break;
            }
            case SCHEDULE_OPEN_CLASS: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("预约公开课");
                    btnAction.setEnabled(true);
                }
                break;
            }
            case COMPLETED: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("回看");
                    btnAction.setEnabled(true);
                }
                break;
            }
            case UNQUALIFIED: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("审核不通过");
                    btnAction.setEnabled(false);
                }
                break;
            }
            case TEACHERS_ABSENTEEISM: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("老师旷课");
                    btnAction.setEnabled(false);
                }
                break;
            }
            case STUDENTS_ABSENTEEISM: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("学生旷课");
                    btnAction.setEnabled(false);
                }
                break;
            }
            case UN_ARRANGE: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    // This case uses the same label and enabled state as OPENING, and the listener
                    // tells the two apart by the status it receives.
                    btnAction.setText("进入课堂");
                    btnAction.setEnabled(true);
                }
                break;
            }
            case UNDER_REVIEW: {
                Group groupScheduled = (Group) findCachedView(ViewIds.group_scheduled);
                if (groupScheduled != null) {
                    groupScheduled.setVisibility(View.GONE);
                }
                AppCompatButton btnAction = (AppCompatButton) findCachedView(ViewIds.btn_action);
                if (btnAction != null) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("审核中");
                    btnAction.setEnabled(false);
                }
                break;
            }
        }
    }

    /**
     * Lifecycle callbacks fire only after this view is passed to a Lifecycle's addObserver, and
     * ON_CREATE does nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
    }

    /**
     * Clearing the fields releases the handlers, and ClickListener's null checks then ignore any
     * later click.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        cancelScheduleListener = null;
        enterClassRoomListener = null;
        actionButtonListener = null;
    }

    /**
     * Raw map from boxed view id to View, created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Returns the child with the given id and searches the tree only on a cache miss. A missing
     * view is stored as null, and because get returns null for it again, every later call for that
     * id searches once more.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds the last value given to setStatus. It is null until the first call and is passed to
     * ActionButtonListener on each action click.
     */
    public Status status;
    public CancelScheduleListener cancelScheduleListener;
    public EnterClassRoomListener enterClassRoomListener;
    public ActionButtonListener actionButtonListener;

    public enum Status {
        OPENING,
        COMING_SOON,
        COMPLETED,
        UNQUALIFIED,
        TEACHERS_ABSENTEEISM,
        STUDENTS_ABSENTEEISM,
        UN_ARRANGE,
        UNDER_REVIEW,
        SCHEDULE_OPEN_CLASS
    }

    public interface CancelScheduleListener {
        void onCancelScheduleClick();
    }

    public interface EnterClassRoomListener {
        void onEnterClassRoomClick();
    }

    /**
     * Receives the status stored at click time, which is null if setStatus was never called.
     */
    public interface ActionButtonListener {
        void onActionButtonClick(Status status);
    }
}
