/*
 * Dialog button handler that asks the owning OpenClassDetailsActivity to reload its lesson details
 * and then closes the dialog. The activity and its lesson are read through the ClickListener when
 * the button is pressed, not when the action is built.
 */
package app.ui.callback;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import cn.galnovia.network.entity.LessonEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog action that reloads lesson details for the activity's current lesson, then dismisses the
 * dialog.
 */
public final class CancelLessonAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final OpenClassDetailsActivity.ClickListener navigator;

    public CancelLessonAction(OpenClassDetailsActivity.ClickListener navigator) {
        super(1);
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        OpenClassDetailsActivity activity = navigator.activity;
        LessonEntity lessonEntity = activity.lesson;
        // If no lesson is set, null is passed as the id rather than the reload being skipped.
        activity.loadLessonDetails(lessonEntity != null ? lessonEntity.getId() : null);
        it.dismiss();
        return Unit.INSTANCE;
    }
}
