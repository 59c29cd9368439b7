/*
 * Fills the class details screen from a lesson-details reply. It stores the entity on the
 * activity, then sets the cover image, title, teacher avatar and name, start time, rich-text
 * description and console status from the nested LessonEntity. Every lesson field is read through
 * a null-safe chain, so a reply with no data or no lesson leaves each field at its null or
 * fallback value. A transport failure closes the screen, while an unsuccessful reply only shows
 * the server's message.
 */
package app.ui.callback;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.BaseObserver;
import app.ids.ImageIds;
import app.ids2.ViewIds;
import app.lifecycle.ViewLifecycle;
import app.util.TimeUtil;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.MyClassDetailsActivity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.LessonDetailsConsole;
import cn.galnovia.ui.placeholder.PlaceholderTextView;
import com.bumptech.glide.Glide;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public final class LessonDetailsCallback extends BaseObserver {
  public final MyClassDetailsActivity activity;

  @Override
  public void onFailure(Throwable e) {
    // Without details the screen has nothing to show, so after logging and a toast it is closed.
    e.printStackTrace();
    ToastHelper.showToast(this.activity.getApplicationContext(),
        "\u83b7\u53d6\u8bfe\u7a0b\u8be6\u60c5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
    this.activity.finishAfterTransition();
  }

  @Override
  public void onSuccess(Object obj) {
    BaseResponse baseResponse = (BaseResponse) obj;
    LessonEntity.LessonStatus lessonStatus = null;
    boolean isCoverEmpty;
    if (baseResponse.isSuccess()) {
      MyClassDetailsActivity myClassDetailsActivity = this.activity;
      LessonDetailsEntity lessonDetailsEntity = (LessonDetailsEntity) baseResponse.getData();
      // The entity is stored on the activity before any view is filled, so it is assigned even
      // when the data is null.
      myClassDetailsActivity.lessonDetails = lessonDetailsEntity;
      AppCompatImageView appCompatImageView = (AppCompatImageView) myClassDetailsActivity.getCachedView(ViewIds.iv_cover);
      LessonEntity lesson = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
      String cover = lesson != null ? lesson.getCover() : null;
      // A null or empty cover both count as missing; for example "" uses the default drawable
      // directly and skips Glide.
      if (cover == null || cover.length() == 0) {
        isCoverEmpty = true;
      } else {
        isCoverEmpty = false;
      }
      if (isCoverEmpty) {
        appCompatImageView.setBackgroundResource(ImageIds.default_cover_2);
      } else {
        // For a non-empty cover the same default drawable serves as the placeholder while loading
        // and as the error image if the load fails, and centerCrop scales the result to fill the
        // view.
        Glide.with(appCompatImageView).load(cover)
            .placeholder(ImageIds.default_cover_2)
            .error(ImageIds.default_cover_2)
            .centerCrop()
            .into(appCompatImageView);
      }
      PlaceholderTextView placeholderTextView = (PlaceholderTextView) myClassDetailsActivity.getCachedView(ViewIds.tv_class_title);
      LessonEntity lesson2 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
      placeholderTextView.setText(lesson2 != null ? lesson2.getLessonName() : null);
      AvatarView avatarView = (AvatarView) myClassDetailsActivity.getCachedView(ViewIds.avatar_view);
      // Only the avatar and console lookups are null-checked; the title, teacher name, start time
      // and description views are used directly.
      if (avatarView != null) {
        LessonEntity lesson3 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
        avatarView.loadAvatar(lesson3 != null ? lesson3.getTeacherAvatar() : null);
      }
      PlaceholderTextView placeholderTextView2 = (PlaceholderTextView) myClassDetailsActivity.getCachedView(ViewIds.tv_teacher_name);
      LessonEntity lesson4 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
      placeholderTextView2.setText(lesson4 != null ? lesson4.getTeacherName() : null);
      PlaceholderTextView placeholderTextView3 = (PlaceholderTextView) myClassDetailsActivity.getCachedView(ViewIds.tv_start_time);
      LessonEntity lesson5 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
      String startTime = lesson5 != null ? lesson5.getStartTime() : null;
      // Start time arrives as a numeric string parsed to a long; a null value keeps 0, and an
      // unparsable one such as "abc" makes Long.parseLong throw NumberFormatException, which is
      // caught and also leaves 0 for TimeUtil.formatTime.
      long startMillis = 0;
      if (startTime != null) {
        try {
          startMillis = Long.parseLong(startTime);
        } catch (Exception e) {
          e.printStackTrace();
          startMillis = 0;
        }
      }
      placeholderTextView3.setText(TimeUtil.formatTime(startMillis));
      // Description falls back from subtitle to desc to a single space
      LessonEntity lesson6 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
      String subtitle = lesson6 != null ? lesson6.getSubtitle() : null;
      // Only null triggers the fallback; an empty subtitle "" is passed to RichText as is.
      if (subtitle == null) {
        LessonEntity lesson7 = lessonDetailsEntity != null ? lessonDetailsEntity.getLesson() : null;
        String desc = lesson7 != null ? lesson7.getDesc() : null;
        subtitle = desc != null ? desc : " ";
      }
      // The chosen text is rendered by RichText into the description view rather than set as plain
      // text.
      RichTextConfig.RichTextConfigBuild builder = RichText.from(subtitle);
      builder.singleLoad(false);
      builder.into((PlaceholderTextView) myClassDetailsActivity.getCachedView(ViewIds.tv_class_des));
      if (lessonDetailsEntity != null) {
        LessonEntity lesson8 = lessonDetailsEntity.getLesson();
        if (lesson8 != null) {
          lessonStatus = lesson8.getLessonStatus();
        }
      }
      // A null status, whether from a missing entity, lesson or status, leaves the console
      // untouched.
      if (lessonStatus != null) {
        // Console state is chosen by the lesson status ordinal
        switch (lessonStatus.ordinal()) {
          // Because the branch is picked by ordinal, the mapping follows the declaration order of
          // LessonStatus: ordinal 3, for example, sets COMPLETED, and reordering the enum would
          // change which console state each status shows.
          case 0:
            LessonDetailsConsole lessonDetailsConsole = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            // Each case looks the console up itself and returns either way, so a missing console
            // view just ends the method.
            if (lessonDetailsConsole != null) {
              lessonDetailsConsole.setStatus(LessonDetailsConsole.Status.COMING_SOON);
              return;
            }
            return;
          case 1:
            LessonDetailsConsole lessonDetailsConsole2 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole2 != null) {
              lessonDetailsConsole2.setStatus(LessonDetailsConsole.Status.OPENING);
              return;
            }
            return;
          case 2:
            LessonDetailsConsole lessonDetailsConsole3 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole3 != null) {
              lessonDetailsConsole3.setStatus(LessonDetailsConsole.Status.UNDER_REVIEW);
              return;
            }
            return;
          case 3:
            LessonDetailsConsole lessonDetailsConsole4 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole4 != null) {
              lessonDetailsConsole4.setStatus(LessonDetailsConsole.Status.COMPLETED);
              return;
            }
            return;
          case 4:
            LessonDetailsConsole lessonDetailsConsole5 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole5 != null) {
              lessonDetailsConsole5.setStatus(LessonDetailsConsole.Status.UNQUALIFIED);
              return;
            }
            return;
          case 5:
            LessonDetailsConsole lessonDetailsConsole6 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole6 != null) {
              lessonDetailsConsole6.setStatus(LessonDetailsConsole.Status.TEACHERS_ABSENTEEISM);
              return;
            }
            return;
          case 6:
            LessonDetailsConsole lessonDetailsConsole7 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole7 != null) {
              lessonDetailsConsole7.setStatus(LessonDetailsConsole.Status.STUDENTS_ABSENTEEISM);
              return;
            }
            return;
          case 8:
            LessonDetailsConsole lessonDetailsConsole8 = (LessonDetailsConsole) myClassDetailsActivity.getCachedView(ViewIds.lesson_details_console);
            if (lessonDetailsConsole8 != null) {
              lessonDetailsConsole8.setStatus(LessonDetailsConsole.Status.UN_ARRANGE);
              return;
            }
            return;
          // Ordinal 7 and any ordinal above 8 land here and change nothing on the console.
          default:
            return;
        }
      }
    } else {
      // Unlike onFailure, an unsuccessful reply keeps the screen open, and no view is touched.
      ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
    }
  }

  public LessonDetailsCallback(MyClassDetailsActivity myClassDetailsActivity, Context context, ViewLifecycle viewLifecycle) {
    super(context);
    this.activity = myClassDetailsActivity;
    // The ViewLifecycle goes into the inherited loadingDialog field, as in the other BaseObserver
    // callbacks here.
    this.loadingDialog = viewLifecycle;
  }
}
