package cn.galnovia.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.common.event.RefreshScheduledLessonsEvent;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.callback.CancelLessonAction;
import app.ui.callback.CancelLessonCallback;
import app.ui.callback.LessonDetailsObserver;
import app.widget.ToastHelper;

import cn.galnovia.app.R;
import cn.galnovia.network.body.CancelScheduledLessonBody;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.LessonDetailsConsole;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * One open class: its details, booking it, cancelling the booking, and entering its room or its
 * playback. The lesson arrives as EXTRA_LESSON_ENTITY; the screen shows the details loaded for it.
 */
public final class OpenClassDetailsActivity extends BaseActivity {
    /**
     * The lesson handed in by the caller.
     */
    public LessonEntity lessonEntity;
    /**
     * The lesson of the last details response; LessonDetailsObserver sets it, null included.
     */
    public LessonEntity lesson;
    public HashMap viewCache;

    public static final void start(Activity activity, LessonEntity entity) {
        activity.startActivity(new Intent(activity, OpenClassDetailsActivity.class).putExtra("EXTRA_LESSON_ENTITY", entity));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_class_details);
        Serializable extra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        this.lessonEntity = extra instanceof LessonEntity ? (LessonEntity) extra : null;
        if (this.lessonEntity == null) {
            finishAfterTransition();
            return;
        }
        // DetailsClickListener: 0 closes, 1 previews, 2 enters the room (the console's enter
        // button, shown once the class is booked).
        int[] ids = {ViewIds.ib_back, ViewIds.btn_preview, ViewIds.btn_enter_class_room};
        for (int i = 0; i < ids.length; i++) {
            View view = findViewCached(ids[i]);
            if (view != null) {
                view.setOnClickListener(new DetailsClickListener(i, this));
            }
        }
        LessonDetailsConsole console = (LessonDetailsConsole) findViewCached(ViewIds.lesson_details_console);
        if (console != null) {
            ClickListener listener = new ClickListener(this);
            console.setOnActionButtonClickListener(listener);
            console.setOnCancelScheduleClickListener(listener);
        }
        loadLessonDetails(this.lessonEntity.getRoomId());
    }

    /**
     * Loads the details of the lesson in the given room and fills the screen with them.
     */
    public final void loadLessonDetails(String roomId) {
        Context context = getApplicationContext();
        ServiceApi.getLessonDetails(context, new ParamsBuilder(null, 1, null).put("roomId", roomId))
                .subscribe(new LessonDetailsObserver(this, context, (GalnoViaLoadingView) findViewCached(ViewIds.loading_view)));
    }

    /**
     * Enters the live room of the loaded lesson.
     */
    public static final void onActionClick(OpenClassDetailsActivity activity) {
        OpenClassRoomActivity.Companion.start(activity, activity.lesson);
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The console's callbacks. Its action button books the class, enters the room or plays it back
     * by status; its cancel button asks before cancelling the booking.
     */
    public static final class ClickListener implements LessonDetailsConsole.ActionButtonListener, LessonDetailsConsole.CancelScheduleListener {
        public final OpenClassDetailsActivity activity;

        public ClickListener(OpenClassDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActionButtonClick(LessonDetailsConsole.Status status) {
            if (status == LessonDetailsConsole.Status.SCHEDULE_OPEN_CLASS) {
                book();
            } else if (status == LessonDetailsConsole.Status.OPENING || status == LessonDetailsConsole.Status.UN_ARRANGE) {
                onActionClick(this.activity);
            } else if (status == LessonDetailsConsole.Status.COMPLETED) {
                PlaybackActivity.start(this.activity, this.activity.lesson);
            }
        }

        @Override
        public void onCancelScheduleClick() {
            new GalnoViaDialog(this.activity.getSupportFragmentManager(), "取消预约", "您确定取消预约该公开课？", null, "再想想",
                    DismissDialogAction.INSTANCE, "确定", new e(this.activity), null).showDialog();
        }

        /**
         * Books the class; on success the class tab's lists refresh, and a dialog tells so and its button
         * reloads the details.
         */
        public final void book() {
            LessonEntity lesson = this.activity.lesson;
            Context context = this.activity.getApplicationContext();
            BaseObserver<BaseResponse<Object>> observer = new BaseObserver<BaseResponse<Object>>(context) {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (response.isSuccess()) {
                        EventBus.getDefault().post(new RefreshScheduledLessonsEvent());
                        new GalnoViaDialog(activity.getSupportFragmentManager(), "预约成功", "开课后可在此进入课堂。", null, null, null,
                                "知道了", new CancelLessonAction(ClickListener.this), null).showDialog();
                    } else {
                        ToastHelper.showToast(activity.getApplicationContext(), response.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    e.printStackTrace();
                    ToastHelper.showToast(activity.getApplicationContext(), "预约公开课异常，请稍后重试。");
                }
            };
            observer.loadingDialog = (GalnoViaLoadingView) this.activity.findViewCached(ViewIds.loading_view);
            ServiceApi.scheduleOpenClass(context, new ScheduleOpenClassBody(lesson != null ? lesson.getId() : null)).subscribe(observer);
        }
    }

    /**
     * The cancel dialog's confirm action: cancels the booking of the loaded lesson, then closes the
     * dialog.
     */
    public static final class e extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
        public final OpenClassDetailsActivity this$0;

        public e(OpenClassDetailsActivity activity) {
            super(1);
            this.this$0 = activity;
        }

        @Override
        public Unit invoke(GalnoViaDialog dialog) {
            LessonEntity lesson = this.this$0.lesson;
            Context context = this.this$0.getApplicationContext();
            ServiceApi.cancelScheduledLesson(context, new CancelScheduledLessonBody(lesson != null ? lesson.getId() : null))
                    .subscribe(new CancelLessonCallback(this.this$0, context, (GalnoViaLoadingView) this.this$0.findViewCached(ViewIds.loading_view)));
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
}
