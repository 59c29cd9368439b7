/*
 * Confirm callback for the lesson-complete dialog built by ClassRoomStatusObserver. It reads the
 * lesson from that observer's activity, starts the comment screen with the lesson id, then
 * finishes the class room activity. The dialog argument is not used.
 */
package app.ui.callback;

import app.ids.GalnoViaCompleteLessonDialog;
import cn.galnovia.app.activity.ClassRoomActivity;
import cn.galnovia.app.activity.SubmitCommentActivity;
import cn.galnovia.network.entity.LessonEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftDialogCallback extends Lambda<Unit> implements Function1<GalnoViaCompleteLessonDialog, Unit> {
    public final ClassRoomStatusObserver owner;

    public GiftDialogCallback(ClassRoomStatusObserver classRoomStatusObserver) {
        super(1);
        this.owner = classRoomStatusObserver;
    }

    @Override
    public Unit invoke(GalnoViaCompleteLessonDialog completeLessonDialog) {
        ClassRoomActivity classRoomActivity = this.owner.activity;
        LessonEntity lesson = classRoomActivity.lesson;
        // With no lesson on the activity, the comment screen is started with a null id.
        SubmitCommentActivity.start(classRoomActivity, lesson != null ? lesson.getId() : null);
        // The activity is finished after the start call, so the class room leaves the back stack
        // behind the comment screen.
        this.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
