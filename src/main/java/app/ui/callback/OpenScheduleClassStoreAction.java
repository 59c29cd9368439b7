/*
 * Zero-argument function that starts ClassStoreActivity, using the stored ScheduleActivity as the
 * starting context.
 */
package app.ui.callback;

import cn.galnovia.app.activity.ClassStoreActivity;
import cn.galnovia.app.activity.ScheduleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that opens the class store from the schedule activity.
 */
public final class OpenScheduleClassStoreAction extends Lambda<Unit> implements Function0<Unit> {
    public final ScheduleActivity navigator;

    public OpenScheduleClassStoreAction(ScheduleActivity navigator) {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
        this.navigator = navigator;
    }

    @Override
    public Unit invoke() {
        ClassStoreActivity.start(navigator);
        return Unit.INSTANCE;
    }
}
