/*
 * Shows one booked lesson and routes the user onward from it. It must be started with a
 * LessonEntity carrying a room id in the EXTRA_LESSON_ENTITY extra, usually through start; without
 * one it closes at once. setupContent attaches ButtonClickListener codes 0 to 3 and sets itself as
 * the lesson console's listener, then requests the lesson details. The lessonDetails field is the
 * shared state: LessonDetailsCallback fills it, and the buttons, the console handlers and the
 * cancel dialog read it, each coping with null before the first response. Reloads through
 * loadLessonDetails end in LessonDetailsCallback, which opens the classroom, playback or a notice
 * according to the fresh lesson status.
 */
package cn.galnovia.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import app.api.ServiceApi;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.callback.CancelBookingCallback;

import cn.galnovia.app.R;
import cn.galnovia.network.body.CancelScheduledLessonBody;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.LessonDetailsConsole;

import androidx.fragment.app.FragmentManager;

import common.util.text.format.FormatUtil;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyClassDetailsActivity extends BaseActivity
        implements LessonDetailsConsole.CancelScheduleListener,
        LessonDetailsConsole.EnterClassRoomListener,
        LessonDetailsConsole.ActionButtonListener {
    /**
     * Raw map from view id to the View found for it, created on the first getCachedView call.
     */
    public HashMap viewCache;

    /**
     * Null until a details response arrives; written by LessonDetailsCallback and read by
     * ButtonClickListener and the handlers below.
     */
    public LessonDetailsEntity lessonDetails;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_class_details);
        String roomId;
        Serializable v;
        // A missing extra, or one of another type, becomes null here and, through roomId, closes
        // the screen below.
        if (!((v = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY")) instanceof LessonEntity)) {
            v = null;
        }
        roomId = null;
        LessonEntity lessonEntity = (LessonEntity) v;
        if (lessonEntity != null) {
            roomId = lessonEntity.getRoomId();
        }
        if (roomId == null) {
            // Returning here skips all listener wiring and the details request, so a finishing
            // activity never starts a network call.
            finishAfterTransition();
            return;
        }
        {
            AppCompatImageButton _button_back = (AppCompatImageButton) getCachedView(ViewIds.ib_back);
            if (_button_back != null) {
                // Codes map to ButtonClickListener cases: 0 back, 1 preview, 2 reload, 3 learning
                // report. Each lookup is null-checked because findViewById returns null when the
                // layout lacks the id.
                _button_back.setOnClickListener(new ButtonClickListener(0, this));
            }
        }
        {
            AppCompatButton _button_preview = (AppCompatButton) getCachedView(ViewIds.btn_preview);
            if (_button_preview != null) {
                _button_preview.setOnClickListener(new ButtonClickListener(1, this));
            }
        }
        {
            AppCompatButton _button_enter_class_room = (AppCompatButton) getCachedView(ViewIds.btn_enter_class_room);
            if (_button_enter_class_room != null) {
                _button_enter_class_room.setOnClickListener(new ButtonClickListener(2, this));
            }
        }
        {
            AppCompatButton _button_learning_report = (AppCompatButton) getCachedView(ViewIds.btn_learning_report);
            if (_button_learning_report != null) {
                _button_learning_report.setOnClickListener(new ButtonClickListener(3, this));
            }
        }
        {
            LessonDetailsConsole _lesson_details_console = (LessonDetailsConsole) getCachedView(ViewIds.lesson_details_console);
            if (_lesson_details_console != null) {
                // The three console lookups share one cached view after the first, and this
                // activity takes all three of its callbacks.
                _lesson_details_console.setOnCancelScheduleClickListener(this);
            }
        }
        {
            LessonDetailsConsole _lesson_details_console = (LessonDetailsConsole) getCachedView(ViewIds.lesson_details_console);
            if (_lesson_details_console != null) {
                _lesson_details_console.setOnEnterClassRoomClickListener(this);
            }
        }
        {
            LessonDetailsConsole _lesson_details_console = (LessonDetailsConsole) getCachedView(ViewIds.lesson_details_console);
            if (_lesson_details_console != null) {
                _lesson_details_console.setOnActionButtonClickListener(this);
            }
        }
        {
            Context applicationContext = getApplicationContext();

            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
            // The first response goes to the LessonDetailsCallback in app.ui.callback, a different
            // class from this package's LessonDetailsCallback that loadLessonDetails uses.
            GalnoViaLoadingView loading_view = (GalnoViaLoadingView) getCachedView(ViewIds.loading_view);

            // This first load takes the room id from the intent extra, while later reloads in
            // loadLessonDetails read it from lessonDetails, falling back to the extra.
            ServiceApi.getLessonDetails(applicationContext,
                    FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null, "roomId", roomId)).subscribe(new app.ui.callback.LessonDetailsCallback(this, applicationContext2, loading_view));
        }
    }

    /**
     * Picks the details screen by course type: ordinal 0 opens this activity, 1 opens
     * OpenClassDetailsActivity, and a null entity, a null type or any other ordinal falls back to
     * this activity. For example, a null entity starts this activity with a null extra, and
     * setupContent then finishes it straight away.
     */
    public static final void start(Activity activity, LessonEntity entity) {
        LessonEntity.CourseType courseType = null;
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        if (entity != null) {
            courseType = entity.getCourseType();
        }
        Intent intent;
        if (courseType != null) {
            int ordinal = courseType.ordinal();
            if (ordinal == 0) {
                intent = new Intent(activity, MyClassDetailsActivity.class);
                activity.startActivity(intent.putExtra("EXTRA_LESSON_ENTITY", entity));
                return;
            }
            if (ordinal == 1) {
                intent = new Intent(activity, OpenClassDetailsActivity.class);
                activity.startActivity(intent.putExtra("EXTRA_LESSON_ENTITY", entity));
                return;
            }
        }
        intent = new Intent(activity, MyClassDetailsActivity.class);
        activity.startActivity(intent.putExtra("EXTRA_LESSON_ENTITY", entity));
    }

    /**
     * Static entry used by ButtonClickListener code 2.
     */
    public static final void requestLessonDetails(MyClassDetailsActivity activity) {
        activity.loadLessonDetails();
    }

    @Override
    public void onEnterClassRoomClick() {
        // Reloads rather than opening the classroom directly, so the target follows the lesson
        // status the server returns now.
        loadLessonDetails();
    }

    /**
     * With no details loaded the roomId comes from the intent extra instead.
     */
    public final void loadLessonDetails() {
        Context applicationContext = getApplicationContext();
        String roomId = null;
        ParamsBuilder builder = FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null);
        LessonDetailsEntity lessonDetailsEntity = lessonDetails;
        if (lessonDetailsEntity != null) {
            LessonEntity lesson = lessonDetailsEntity.getLesson();
            if (lesson != null) {
                roomId = lesson.getRoomId();
            }
        }
        // Also reached when details are loaded but hold no lesson or no room id.
        if (roomId == null) {
            Serializable extra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
            if (extra instanceof LessonEntity) {
                roomId = ((LessonEntity) extra).getRoomId();
            }
        }
        // Put even when both sources gave null.
        builder.put("roomId", roomId);

        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
        GalnoViaLoadingView loading_view = (GalnoViaLoadingView) getCachedView(ViewIds.loading_view);

        ServiceApi.getLessonDetails(applicationContext,
                builder).subscribe(new LessonDetailsCallback(this, applicationContext2, loading_view));
    }

    @Override
    public void onActionButtonClick(LessonDetailsConsole.Status status) {
        // These are LessonDetailsConsole.Status ordinals, not the LessonEntity.LessonStatus
        // ordinals used by the callback: 0 and 6 open the classroom, 2 opens playback, and any
        // other value or null does nothing. Without loaded details a null lesson is passed on.
        if (status != null)
            switch (status.ordinal()) {
                case 0:
                case 6:
                    ClassRoomActivity.companion.start(this, lessonDetails != null ? lessonDetails.getLesson() : null);
                    return;
                case 2:
                    PlaybackActivity companion = PlaybackActivity.Companion;
                    PlaybackActivity.start(this, lessonDetails != null ? lessonDetails.getLesson() : null);
                    return;
            }
    }

    @Override
    public void onCancelScheduleClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        if (fragmentManager == null) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            throw null;
        }
        // The left button only dismisses the dialog; the confirm button runs CancelScheduleAction.
        DismissDialogAction dismissDialogAction = DismissDialogAction.INSTANCE;
        CancelScheduleAction cancelScheduleAction = new CancelScheduleAction();
        new GalnoViaDialog(fragmentManager, "取消上课", "您确定取消当前预约课程？", null, "在想想",
                dismissDialogAction, "确定", cancelScheduleAction, null).showDialog();
    }

    public View getCachedView(int viewId) {
        // A view id that findViewById cannot find is stored as null, so get returns null again
        // next time and the lookup is repeated on every call instead of being cached.
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view2 = (View) this.viewCache.get(Integer.valueOf(viewId));
        View view1 = view2;
        if (view2 == null) {
            view1 = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view1);
        }
        return view1;
    }

    // Confirm action of the cancel dialog: cancels the booking and closes the dialog
    private final class CancelScheduleAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
        CancelScheduleAction() {
            super(1);
        }

        @Override
        public Unit invoke(GalnoViaDialog dialog) {
            if (dialog == null) {
                Intrinsics.checkParameterIsNotNull(dialog, "it");
                throw null;
            }
            // If details have not loaded, the lesson id stays null and the cancel body is built
            // with a null id.
            String id = null;
            MyClassDetailsActivity myClassDetailsActivity = MyClassDetailsActivity.this;
            LessonDetailsEntity lessonDetailsEntity = myClassDetailsActivity.lessonDetails;
            if (lessonDetailsEntity != null) {
                LessonEntity lesson = lessonDetailsEntity.getLesson();
                if (lesson != null)
                    id = lesson.getId();
            }
            Context applicationContext = myClassDetailsActivity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");

            CancelScheduledLessonBody cancelScheduledLessonBody = new CancelScheduledLessonBody(id);

            Context applicationContext2 = myClassDetailsActivity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
            GalnoViaLoadingView loading_view = (GalnoViaLoadingView) myClassDetailsActivity.getCachedView(ViewIds.loading_view);
            // The outcome is left to CancelBookingCallback; this action does not wait for it.
            ServiceApi.cancelScheduledLesson(applicationContext, cancelScheduledLessonBody).subscribe(new CancelBookingCallback(myClassDetailsActivity, applicationContext2, loading_view));

            // The dialog closes right after the request is subscribed, before any response
            // arrives.
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
}
