/*
 * Handles the lesson-details response for ClassReportActivity. onSubscribe hands the Disposable to
 * the activity so a newer load can cancel this one, and onFailure shows a toast and closes the
 * page. onSuccess either toasts the server message or stores the returned entity on the activity
 * and fills the report views. Each view comes from the activity's findCachedViewById and is
 * skipped when absent. The progress row, the teacher review and the student review are each shown
 * or hidden as a unit, depending on whether their data is present; the comment button appears only
 * when the student review is missing.
 */
package cn.galnovia.app.activity;

import app.widget.ToastHelper;
import app.ids2.ViewIds;
import app.ui.callback.ReportClickListener;
import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.StarView;
import cn.galnovia.ui.placeholder.PlaceholderTextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

import common.util.text.format.FormatUtil;

/**
 * 课程详情请求结果，填充课程报告页面
 */
public final class LessonDetailsObserver extends BaseObserver {
    /**
     * Activity whose views are filled. It also receives the Disposable and the fetched details.
     */
    public final ClassReportActivity activity;

    public LessonDetailsObserver(final ClassReportActivity activity, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.activity = activity;
        // Kept in the inherited loadingDialog field, alongside the context given to the base
        // constructor.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        // Stored after the base class has handled it, so that
        // ClassReportActivity.loadLessonDetails can dispose this request when it starts a new one.
        activity.disposable = disposable;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Any failure prints the trace, toasts a retry message and closes the page. The intent
        // copy of the details is never shown on its own, because only onSuccess fills views.
        throwable.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(),
                "获取课程详情异常，请稍后重试。");
        activity.finishAfterTransition();
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse response = (BaseResponse) result;
        // A response that is not a success keeps the page open and only toasts the server message.
        // Both lessonDetails and the views stay as they were.
        if (response.isSuccess()) {
            // Stored before the views are filled, so a later share click or onRestart uses the
            // server copy. The data may still be null, and every lookup below tolerates a null
            // entity or lesson.
            activity.lessonDetails = (LessonDetailsEntity) response.getData();
            ClassReportActivity activity = this.activity;
            LessonDetailsEntity lessonDetailsEntity = (LessonDetailsEntity) response.getData();

            TextView titleView = (PlaceholderTextView) activity.findCachedViewById(ViewIds.tv_lesson_title_name);
            if (titleView != null) {
                LessonEntity titleLesson;
                String lessonName;
                if (lessonDetailsEntity != null && (titleLesson = lessonDetailsEntity.getLesson()) != null) {
                    lessonName = titleLesson.getLessonName();
                } else {
                    lessonName = null;
                }
                // A missing lesson sets null, which leaves the title empty rather than keeping
                // older text.
                titleView.setText(lessonName);
            }

            ClassPackageEntity progress;
            if (lessonDetailsEntity != null) {
                progress = lessonDetailsEntity.getProgress();
            } else {
                progress = null;
            }
            CharSequence courseProgress;
            if (progress != null) {
                courseProgress = progress.getCourseProgress();
            } else {
                courseProgress = null;
            }

            // 进度、课时数、级别均不为空时才显示课程进度
            progressBlock:
            {
                if (courseProgress != null && courseProgress.length() != 0) {
                    CharSequence courseSize;
                    if (progress != null) {
                        courseSize = progress.getCourseSize();
                    } else {
                        courseSize = null;
                    }
                    if (courseSize != null && courseSize.length() != 0) {
                        CharSequence level;
                        if (progress != null) {
                            level = progress.getLevel();
                        } else {
                            level = null;
                        }
                        if (level != null && level.length() != 0) {
                            View group = (Group) activity.findCachedViewById(ViewIds.group_class_progress);
                            if (group != null) {
                                group.setVisibility(View.VISIBLE);
                            }
                            TextView progressView = (PlaceholderTextView) activity.findCachedViewById(ViewIds.tv_lesson_progress);
                            if (progressView != null) {
                                Object[] args = new Object[]{
                                        progress != null ? progress.getCourseProgress() : null,
                                        progress != null ? progress.getCourseSize() : null,
                                        progress != null ? progress.getLevel() : null};
                                // For progress "3", size "10" and level "L2", this produces "3/10
                                // L2". The null fallbacks cannot trigger here, because all three
                                // values were checked non-empty above.
                                String progressText = String.format("%s/%s %s", Arrays.copyOf(args, 3));
                                progressView.setText(progressText);
                            }
                            // Leaving the labelled block here skips the fallback below. The
                            // fallback hides the progress group whenever any of the three values
                            // is null or empty.
                            break progressBlock;
                        }
                    }
                }
                View group = (Group) activity.findCachedViewById(ViewIds.group_class_progress);
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
            }

            // The label shows the lesson's orangeGiftAmount string unchanged, and is cleared when
            // it is null.
            TextView bingoCountView = (PlaceholderTextView) activity.findCachedViewById(ViewIds.tv_bingo_count);
            if (bingoCountView != null) {
                LessonEntity countLesson;
                String orangeGiftAmount;
                if (lessonDetailsEntity != null && (countLesson = lessonDetailsEntity.getLesson()) != null) {
                    orangeGiftAmount = countLesson.getOrangeGiftAmount();
                } else {
                    orangeGiftAmount = null;
                }
                bingoCountView.setText(orangeGiftAmount);
            }

            LessonEntity startLesson;
            String startTime;
            if (lessonDetailsEntity != null && (startLesson = lessonDetailsEntity.getLesson()) != null) {
                startTime = startLesson.getStartTime();
            } else {
                startTime = null;
            }
            // Start and end times arrive as strings and are parsed as long values for
            // FormatUtil.formatTime. A missing or unparsable value stays 0 instead of aborting the
            // page.
            long endTimeMillis = 0L;
            long startTimeMillis;
            if (startTime != null) {
                try {
                    startTimeMillis = Long.parseLong(startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    startTimeMillis = 0L;
                }
            } else {
                startTimeMillis = 0L;
            }
            LessonEntity endLesson;
            String endTime;
            if (lessonDetailsEntity != null && (endLesson = lessonDetailsEntity.getLesson()) != null) {
                endTime = endLesson.getEndTime();
            } else {
                endTime = null;
            }
            if (endTime != null) {
                try {
                    endTimeMillis = Long.parseLong(endTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TextView timeView = (PlaceholderTextView) activity.findCachedViewById(ViewIds.tv_lesson_time);
            if (timeView != null) {
                // The text takes the shape yyyy-MM-dd HH:mm-HH:mm, with the date and first clock
                // from the start time and the second clock from the end time. Each pattern uses
                // the device's default locale.
                String timeText = String.format("%s %s-%s",
                        Arrays.copyOf(new Object[]{
                                FormatUtil.formatTime(startTimeMillis,
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), "format.format(time)"),
                                FormatUtil.formatTime(startTimeMillis,
                                        new SimpleDateFormat("HH:mm", Locale.getDefault()), "format.format(time)"),
                                FormatUtil.formatTime(endTimeMillis,
                                        new SimpleDateFormat("HH:mm", Locale.getDefault()), "format.format(time)")},
                                3));
                timeView.setText(timeText);
            }

            AvatarView avatarView = (AvatarView) activity.findCachedViewById(ViewIds.avatar_view_teacher);
            if (avatarView != null) {
                LessonEntity avatarLesson;
                String teacherAvatar;
                if (lessonDetailsEntity != null && (avatarLesson = lessonDetailsEntity.getLesson()) != null) {
                    teacherAvatar = avatarLesson.getTeacherAvatar();
                } else {
                    teacherAvatar = null;
                }
                // A null avatar address is passed through to loadAvatar unchanged.
                avatarView.loadAvatar(teacherAvatar);
            }

            TextView teacherNameView = (PlaceholderTextView) activity.findCachedViewById(ViewIds.tv_teacher_name);
            if (teacherNameView != null) {
                LessonEntity nameLesson;
                String teacherName;
                if (lessonDetailsEntity != null && (nameLesson = lessonDetailsEntity.getLesson()) != null) {
                    teacherName = nameLesson.getTeacherName();
                } else {
                    teacherName = null;
                }
                teacherNameView.setText(teacherName);
            }

            LessonEntity teacherLesson;
            CommentEntity teacherReviews;
            if (lessonDetailsEntity != null && (teacherLesson = lessonDetailsEntity.getLesson()) != null) {
                teacherReviews = teacherLesson.getTeacherReviews();
            } else {
                teacherReviews = null;
            }
            // The student star defaults to 0 and is changed only when a parsable star string is
            // found further down.
            float studentStar = 0.0F;
            // Without a teacher review, the star and comment become INVISIBLE, so they keep their
            // layout space, and the no-comment label is shown in their place.
            if (teacherReviews == null) {
                StarView teacherStarView = (StarView) activity.findCachedViewById(ViewIds.star_view_teacher);
                if (teacherStarView != null) {
                    teacherStarView.setVisibility(View.INVISIBLE);
                }
                TextView teacherCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_teacher_comment);
                if (teacherCommentView != null) {
                    teacherCommentView.setVisibility(View.INVISIBLE);
                }
                TextView teacherNoCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_teacher_no_comment);
                if (teacherNoCommentView != null) {
                    teacherNoCommentView.setVisibility(View.VISIBLE);
                }
            } else {
                StarView teacherStarView = (StarView) activity.findCachedViewById(ViewIds.star_view_teacher);
                if (teacherStarView != null) {
                    teacherStarView.setVisibility(View.VISIBLE);
                    // getLesson is called without a null check. Reaching this branch means a
                    // non-null review was read from a non-null entity and lesson.
                    LessonEntity reviewLesson = lessonDetailsEntity.getLesson();
                    CommentEntity reviews;
                    String star;
                    if (reviewLesson != null && (reviews = reviewLesson.getTeacherReviews()) != null) {
                        star = reviews.getStar();
                    } else {
                        star = null;
                    }
                    float teacherStar;
                    // A missing or unparsable teacher star falls back to 0 rather than failing the
                    // whole page.
                    if (star != null) {
                        try {
                            teacherStar = Float.parseFloat(star);
                        } catch (Exception e) {
                            e.printStackTrace();
                            teacherStar = 0.0F;
                        }
                    } else {
                        teacherStar = 0.0F;
                    }
                    teacherStarView.setStar(teacherStar);
                }
                TextView teacherCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_teacher_comment);
                if (teacherCommentView != null) {
                    teacherCommentView.setVisibility(View.VISIBLE);
                    LessonEntity reviewLesson = lessonDetailsEntity.getLesson();
                    CommentEntity reviews;
                    String content;
                    if (reviewLesson != null && (reviews = reviewLesson.getTeacherReviews()) != null) {
                        content = reviews.getContent();
                    } else {
                        content = null;
                    }
                    // The comment text is re-read through the lesson rather than from
                    // teacherReviews, with the same null fallbacks as the star.
                    teacherCommentView.setText(content);
                }
                TextView teacherNoCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_teacher_no_comment);
                if (teacherNoCommentView != null) {
                    teacherNoCommentView.setVisibility(View.INVISIBLE);
                }
            }

            StringBuilder logBuilder = FormatUtil.newStringBuilder("评价 lessonDetailsEntity?.lesson?.studentReviews = ");
            LessonEntity logLesson;
            CommentEntity logReviews;
            if (lessonDetailsEntity != null && (logLesson = lessonDetailsEntity.getLesson()) != null) {
                logReviews = logLesson.getStudentReviews();
            } else {
                logReviews = null;
            }
            logBuilder.append(logReviews).toString();

            LessonEntity studentLesson;
            CommentEntity studentReviews;
            if (lessonDetailsEntity != null && (studentLesson = lessonDetailsEntity.getLesson()) != null) {
                studentReviews = studentLesson.getStudentReviews();
            } else {
                studentReviews = null;
            }
            // When there is no student review yet, the no-comment label and the comment button are
            // shown. The button's ReportClickListener gets the activity and the freshly fetched
            // details.
            if (studentReviews == null) {
                StarView studentStarView = (StarView) activity.findCachedViewById(ViewIds.star_view_student);
                if (studentStarView != null) {
                    studentStarView.setVisibility(View.INVISIBLE);
                }
                TextView studentCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_student_comment);
                if (studentCommentView != null) {
                    studentCommentView.setVisibility(View.INVISIBLE);
                }
                TextView studentNoCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_student_no_comment);
                if (studentNoCommentView != null) {
                    studentNoCommentView.setVisibility(View.VISIBLE);
                }
                Button commentButton = (AppCompatButton) activity.findCachedViewById(ViewIds.btn_comment);
                if (commentButton != null) {
                    commentButton.setVisibility(View.VISIBLE);
                    commentButton.setOnClickListener(new ReportClickListener(activity, lessonDetailsEntity));
                }
            } else {
                StarView studentStarView = (StarView) activity.findCachedViewById(ViewIds.star_view_student);
                if (studentStarView != null) {
                    studentStarView.setVisibility(View.VISIBLE);
                    // Safe to call without a check, for the same reason as in the teacher branch:
                    // studentReviews was non-null, so the entity and lesson were too.
                    LessonEntity reviewLesson = lessonDetailsEntity.getLesson();
                    CommentEntity reviews;
                    String star;
                    if (reviewLesson != null && (reviews = reviewLesson.getStudentReviews()) != null) {
                        star = reviews.getStar();
                    } else {
                        star = null;
                    }
                    // A bad star string only prints its trace and leaves studentStar at its
                    // initial 0.
                    if (star != null) {
                        try {
                            studentStar = Float.parseFloat(star);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    studentStarView.setStar(studentStar);
                }
                TextView studentCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_student_comment);
                if (studentCommentView != null) {
                    studentCommentView.setVisibility(View.VISIBLE);
                    LessonEntity reviewLesson = lessonDetailsEntity.getLesson();
                    CommentEntity reviews;
                    String content;
                    if (reviewLesson != null && (reviews = reviewLesson.getStudentReviews()) != null) {
                        content = reviews.getContent();
                    } else {
                        content = null;
                    }
                    studentCommentView.setText(content);
                }
                TextView studentNoCommentView = (AppCompatTextView) activity.findCachedViewById(ViewIds.tv_student_no_comment);
                if (studentNoCommentView != null) {
                    studentNoCommentView.setVisibility(View.INVISIBLE);
                }
                // Once a student review exists, the comment button becomes INVISIBLE and so no
                // longer receives clicks.
                Button commentButton = (AppCompatButton) activity.findCachedViewById(ViewIds.btn_comment);
                if (commentButton != null) {
                    commentButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // The server's message is shown as is, and the page stays open with whatever it
            // displayed before.
            ToastHelper.showToast(activity.getApplicationContext(), response.getMessage());
        }
    }
}
