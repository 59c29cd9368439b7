/*
 * Fills the open-class details screen from a lesson details reply. It stores the lesson on the
 * activity and sets the cover, title, teacher avatar and name, start time and rich-text
 * description. Last, it picks the console state from whether the lesson is scheduled and from its
 * status. Every read handles a null lesson, which gives a null text, the default cover, time 0 or
 * a blank description. An unsuccessful reply only toasts the server message, while a failed
 * request toasts an error and closes the screen.
 */
package app.ui.callback;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.ids2.ViewIds;
import app.widget.ToastHelper;
import app.util.TimeUtil;
import app.ids.ImageIds;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.LessonDetailsConsole;
import cn.galnovia.ui.placeholder.PlaceholderTextView;
import com.bumptech.glide.Glide;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public final class LessonDetailsObserver extends BaseObserver {
    public final OpenClassDetailsActivity activity;

    /**
     * The view lifecycle is kept in the inherited loadingDialog field; what it does there belongs
     * to BaseObserver.
     */
    public LessonDetailsObserver(OpenClassDetailsActivity openClassDetailsActivity, Context context, ViewLifecycle viewLifecycle) {
        super(context);
        this.activity = openClassDetailsActivity;
        this.loadingDialog = viewLifecycle;
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
        ToastHelper.showToast(this.activity.getApplicationContext(), "获取课程详情异常，请稍后重试。");
        // The screen has nothing to show without details, so it closes, playing its exit
        // transition.
        this.activity.finishAfterTransition();
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        LessonEntity lessonEntity = null;
        if (baseResponse.isSuccess()) {
            OpenClassDetailsActivity openClassDetailsActivity = this.activity;
            LessonDetailsEntity data = (LessonDetailsEntity) baseResponse.getData();
            if (data != null) {
                lessonEntity = data.getLesson();
            }
            // Assigned even when null, so later actions on the activity see that no lesson is
            // loaded.
            openClassDetailsActivity.lesson = lessonEntity;
            ImageView imageView = (AppCompatImageView) this.activity.findViewCached(ViewIds.iv_cover);
            String cover = lessonEntity != null ? lessonEntity.getCover() : null;
            // An empty cover URL is treated like a null one and gets the static default background
            // with no Glide request.
            if (cover == null || cover.length() == 0) {
                imageView.setBackgroundResource(ImageIds.default_cover_2);
            } else {
                // Placeholder and error use the same default cover, so a slow or failed load looks
                // the same as a lesson without a cover.
                Glide.with(imageView).load(cover).placeholder(ImageIds.default_cover_2)
                        .error(ImageIds.default_cover_2).centerCrop().into(imageView);
            }
            PlaceholderTextView placeholderTextView = (PlaceholderTextView) this.activity.findViewCached(ViewIds.tv_class_title);
            placeholderTextView.setText(lessonEntity != null ? lessonEntity.getLessonName() : null);
            AvatarView avatarView = (AvatarView) this.activity.findViewCached(ViewIds.avatar_view);
            // Only the avatar view is null-checked; the text views are used directly.
            if (avatarView != null) {
                avatarView.loadAvatar(lessonEntity != null ? lessonEntity.getTeacherAvatar() : null);
            }
            PlaceholderTextView placeholderTextView2 = (PlaceholderTextView) this.activity.findViewCached(ViewIds.tv_teacher_name);
            placeholderTextView2.setText(lessonEntity != null ? lessonEntity.getTeacherName() : null);
            PlaceholderTextView placeholderTextView3 = (PlaceholderTextView) this.activity.findViewCached(ViewIds.tv_start_time);
            String startTime = lessonEntity != null ? lessonEntity.getStartTime() : null;
            // The start time arrives as a numeric string; null or unparsable input leaves 0, so
            // for example "abc" prints a stack trace and formatTime(0) is shown.
            long time = 0;
            if (startTime != null) {
                try {
                    time = Long.parseLong(startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            placeholderTextView3.setText(TimeUtil.formatTime(time));
            String subtitle = lessonEntity != null ? lessonEntity.getSubtitle() : null;
            // Fallback order is subtitle, then desc, then a single space; for example a null
            // subtitle with desc "Intro" renders "Intro", and RichText never gets null.
            if (subtitle == null) {
                subtitle = lessonEntity != null ? lessonEntity.getDesc() : null;
                if (subtitle == null) {
                    subtitle = " ";
                }
            }
            RichTextConfig.RichTextConfigBuild textBuilder = RichText.from(subtitle);
            textBuilder.singleLoad(false);
            textBuilder.into((PlaceholderTextView) this.activity.findViewCached(ViewIds.tv_class_des));
            // An unscheduled lesson, or a missing one, shows the schedule console whatever its
            // status is.
            if (lessonEntity == null || !lessonEntity.getScheduled()) {
                LessonDetailsConsole lessonDetailsConsole = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                if (lessonDetailsConsole != null) {
                    lessonDetailsConsole.setStatus(LessonDetailsConsole.Status.SCHEDULE_OPEN_CLASS);
                    return;
                }
                return;
            }
            // Cases are the ordinals of the lesson's status.
            switch (lessonEntity.getLessonStatus().ordinal()) {
                // Each ordinal maps to one console state, and the mapping follows the declaration
                // order of the status enum, so reordering that enum changes which state appears.
                case 1:
                    LessonDetailsConsole lessonDetailsConsole2 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole2 != null) {
                        lessonDetailsConsole2.setStatus(LessonDetailsConsole.Status.OPENING);
                        return;
                    }
                    return;
                case 3:
                    LessonDetailsConsole lessonDetailsConsole3 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole3 != null) {
                        lessonDetailsConsole3.setStatus(LessonDetailsConsole.Status.COMPLETED);
                        return;
                    }
                    return;
                case 0:
                    LessonDetailsConsole lessonDetailsConsole4 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole4 != null) {
                        lessonDetailsConsole4.setStatus(LessonDetailsConsole.Status.COMING_SOON);
                        return;
                    }
                    return;
                case 5:
                    LessonDetailsConsole lessonDetailsConsole5 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole5 != null) {
                        lessonDetailsConsole5.setStatus(LessonDetailsConsole.Status.TEACHERS_ABSENTEEISM);
                        return;
                    }
                    return;
                case 6:
                    LessonDetailsConsole lessonDetailsConsole6 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole6 != null) {
                        lessonDetailsConsole6.setStatus(LessonDetailsConsole.Status.STUDENTS_ABSENTEEISM);
                        return;
                    }
                    return;
                case 4:
                    LessonDetailsConsole lessonDetailsConsole7 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole7 != null) {
                        lessonDetailsConsole7.setStatus(LessonDetailsConsole.Status.UNQUALIFIED);
                        return;
                    }
                    return;
                case 2:
                    LessonDetailsConsole lessonDetailsConsole8 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole8 != null) {
                        lessonDetailsConsole8.setStatus(LessonDetailsConsole.Status.UNDER_REVIEW);
                        return;
                    }
                    return;
                case 8:
                    LessonDetailsConsole lessonDetailsConsole9 = (LessonDetailsConsole) this.activity.findViewCached(ViewIds.lesson_details_console);
                    if (lessonDetailsConsole9 != null) {
                        lessonDetailsConsole9.setStatus(LessonDetailsConsole.Status.UN_ARRANGE);
                        return;
                    }
                    return;
                // Ordinal 7 and any value above 8 leave the console in whatever state it already
                // had.
                default:
                    return;
            }

        } else {
            // Unsuccessful replies leave the stored lesson and every view untouched.
            ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
        }
    }
}
