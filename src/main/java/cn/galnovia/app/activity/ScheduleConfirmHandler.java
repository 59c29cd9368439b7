/*
 * Callback run when the schedule dialog is confirmed: invoking it with the dialog books the stored
 * teacher for the stored activity's class package through submitSchedule, then returns Unit.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaScheduleDialog;

import android.view.View;

import cn.galnovia.network.entity.TeacherEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleConfirmHandler extends Lambda<Unit> implements Function1<GalnoViaScheduleDialog, Unit> {
    public final TeacherEntity teacher;
    public final ScheduleTeacherActivity activity;

    public ScheduleConfirmHandler(TeacherEntity teacherEntity, ScheduleTeacherActivity activity, View view) {
        // The arity of 1 matches invoke's single dialog parameter.
        super(1);
        this.teacher = teacherEntity;
        this.activity = activity;
    }

    @Override
    public Unit invoke(GalnoViaScheduleDialog it) {
        ScheduleTeacherActivity.submitSchedule(this.activity, this.teacher);
        return Unit.INSTANCE;
    }
}
