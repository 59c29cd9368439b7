package app.ui.callback;

import cn.galnovia.app.activity.ClassStoreActivity;
import cn.galnovia.app.activity.ScheduleActivity;

/**
 * No-argument action that opens the class store from the schedule listener's activity.
 */
public final class OpenScheduleClassStoreAction extends m.g.b.g implements m.g.a.a_2<m.e> {
    public final ScheduleActivity.ClickListener navigator;

    public OpenScheduleClassStoreAction(ScheduleActivity.ClickListener navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public m.e invoke() {
        ClassStoreActivity.start(navigator.activity);
        return m.e.a;
    }
}
