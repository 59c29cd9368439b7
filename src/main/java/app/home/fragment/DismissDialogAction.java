/*
 * A shared callback that closes the trial-lesson dialog it is given and returns Unit.
 * ExperienceCourseCallback passes it to that dialog together with a button label.
 */
package app.home.fragment;

import app.ui.GetTrailLessonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<GetTrailLessonDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(GetTrailLessonDialog getTrailLessonDialog) {
        if (getTrailLessonDialog != null) {
            getTrailLessonDialog.dismiss();
            return Unit.INSTANCE;
        } else {
            // A null dialog makes the Kotlin check throw, so the bare throw below is never
            // reached.
            Intrinsics.checkParameterIsNotNull(getTrailLessonDialog, "it");
            throw null;
        }
    }
}
