/*
 * Fills a share card with the details of one lesson, taken from a LessonDetailsEntity. The
 * constructor works out a PNG path under the app's cache directory and inflates the card layout
 * into cardView without adding it as a child. setLessonReport then finds each child of the card by
 * id and writes the lesson title, the progress line, the gift amount, the date and time range, the
 * teacher's avatar and name, and the teacher and student review sections. The entity, its lesson,
 * its progress and each review may be null. A missing value becomes null text, a zero time, a zero
 * star or a placeholder view, instead of an exception.
 */
package app.ids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.StarView;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * The card content is kept in cardView. This class does not add cardView to the ScrollView, so the
 * card is filled and handled separately from the scroll view's own children.
 */
public final class ClassReportView extends ScrollView {
    /**
     * Only the File object is built here. Nothing in this class creates the Share directory or
     * writes the image.
     */
    public final File reportFile;
    /**
     * Root of the inflated card layout. Every lookup in setLessonReport searches under this view,
     * so an id missing from that layout makes findViewById return null and its step is skipped.
     */
    public final View cardView;

    public ClassReportView(Context context) {
        // A null AttributeSet is passed, so this view is meant to be built from code rather than
        // from XML attributes.
        super(context, null);
        String s;
        // The Intrinsics call throws on a null argument, so the following throw null is never
        // reached. It only marks the branch as terminating.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // The cache directory comes from the application context, so the path is the same
        // whichever Activity context is passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        // Arrays.copyOf only re-wraps the two format arguments. If the cache dir is "/x/cache",
        // the result is "/x/cache/Share/class_report.png".
        s = String.format("%s/Share/%s", Arrays.copyOf(new Object[]{applicationContext.getCacheDir(), "class_report.png"}, 2));
        Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(format, *args)");
        this.reportFile = new File(s);
        // Inflated without attaching; the card is kept as a separate view
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_share_card_class_report, this, false);
        this.cardView = inflate;
    }

    /**
     * Each value is read through a null-checked chain: entity, then lesson or progress, then
     * field. A null argument therefore leaves empty texts, a hidden progress group, times
     * formatted from zero and both "no comment" placeholders shown, and it does not throw.
     */
    public final void setLessonReport(LessonDetailsEntity lessonDetailsEntity) {
        boolean isNullOrEmpty;
        ClassPackageEntity progress;
        LessonEntity lesson;
        String courseProgress;
        String courseSize;
        String level;
        LessonEntity lesson2;
        CommentEntity teacherReviews;
        LessonEntity lesson3;
        String avatar;
        String teacherName;
        String content;
        LessonEntity lesson4;
        LessonEntity lesson5;
        LessonEntity lesson6;
        CommentEntity studentReviews;
        LessonEntity lesson7;
        String content2;
        Group group;
        float star;
        String str;
        LessonEntity lesson8;
        String startTime;
        String endTime;
        // Lesson title. A null entity or lesson sets null text, which the TextView shows as empty.
        TextView textView6 = this.cardView.findViewById(R.id.tv_lesson_title_name);
        if (textView6 != null) {
            if (lessonDetailsEntity != null) {
                lesson4 = lessonDetailsEntity.getLesson();
            } else {
                lesson4 = null;
            }
            if (lesson4 != null) {
                content2 = lesson4.getLessonName();
            } else {
                content2 = null;
            }
            textView6.setText(content2);
        }
        // Progress is read once here and reused by both the emptiness checks and the formatting
        // below.
        if (lessonDetailsEntity != null) {
            progress = lessonDetailsEntity.getProgress();
        } else {
            progress = null;
        }
        if (progress != null) {
            courseProgress = progress.getCourseProgress();
        } else {
            courseProgress = null;
        }
        // The three checks chain: each later check runs only while every earlier value is
        // non-empty. For example, progress "3" with size "" stops at the size check and hides the
        // group.
        if (courseProgress == null || courseProgress.length() == 0) {
            isNullOrEmpty = true;
        } else {
            isNullOrEmpty = false;
        }
        if (!isNullOrEmpty) {
            if (progress != null) {
                courseSize = progress.getCourseSize();
            } else {
                courseSize = null;
            }
            if (courseSize == null || courseSize.length() == 0) {
                isNullOrEmpty = true;
            } else {
                isNullOrEmpty = false;
            }
        }
        if (!isNullOrEmpty) {
            if (progress != null) {
                level = progress.getLevel();
            } else {
                level = null;
            }
            if (level == null || level.length() == 0) {
                isNullOrEmpty = true;
            } else {
                isNullOrEmpty = false;
            }
        }
        // The progress line is only shown when progress, size and level are all present
        if (!isNullOrEmpty) {
            // The group toggles the label views that belong to the progress line as one unit.
            Group group2 = this.cardView.findViewById(R.id.group_class_progress);
            if (group2 != null) {
                group2.setVisibility(View.VISIBLE);
            }
            TextView textView7 = this.cardView.findViewById(R.id.tv_lesson_progress);
            if (textView7 != null) {
                Object[] objArr = new Object[3];
                objArr[0] = progress != null ? progress.getCourseProgress() : null;
                objArr[1] = progress != null ? progress.getCourseSize() : null;
                objArr[2] = progress != null ? progress.getLevel() : null;
                // When all three values are non-empty, progress "3", size "10" and level "A1" give
                // "3/10 A1". No "null" can appear here.
                String format = String.format("%s/%s %s", Arrays.copyOf(objArr, 3));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView7.setText(format);
            }
        } else {
            // GONE also removes the layout space, so the views below move up when progress is
            // unknown.
            group = this.cardView.findViewById(R.id.group_class_progress);
            if (group != null) {
                group.setVisibility(View.GONE);
            }
        }
        // The gift amount string is shown exactly as stored. A null value shows as empty text.
        TextView textView8 = this.cardView.findViewById(R.id.tv_bingo_count);
        if (textView8 != null) {
            if (lessonDetailsEntity != null) {
                lesson8 = lessonDetailsEntity.getLesson();
            } else {
                lesson8 = null;
            }
            String str4;
            if (lesson8 != null) {
                str4 = lesson8.getOrangeGiftAmount();
            } else {
                str4 = null;
            }
            textView8.setText(str4);
        }
        if (lessonDetailsEntity != null) {
            lesson = lessonDetailsEntity.getLesson();
        } else {
            lesson = null;
        }
        // j stays 0 when the start time is missing or unparseable, and then formats as the epoch
        // start in the device's time zone.
        long j = 0;
        if (lesson != null) {
            startTime = lesson.getStartTime();
        } else {
            startTime = null;
        }
        // Long.parseLong needs a whole number of milliseconds. Input such as "" or "12.5" throws,
        // the exception is only logged, and j keeps 0.
        if (startTime != null) {
            try {
                j = Long.parseLong(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (lessonDetailsEntity != null) {
            lesson2 = lessonDetailsEntity.getLesson();
        } else {
            lesson2 = null;
        }
        if (lesson2 != null) {
            endTime = lesson2.getEndTime();
        } else {
            endTime = null;
        }
        // The end time follows the same rules as the start time: it defaults to 0 and falls back
        // to 0 when parsing fails.
        long j2 = 0;
        if (endTime != null) {
            try {
                j2 = Long.parseLong(endTime);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        TextView textView9 = this.cardView.findViewById(R.id.tv_lesson_time);
        if (textView9 != null) {
            Object[] objArr2 = new Object[3];
            // Each formatter uses the default locale and time zone. DateFormat.format treats a
            // Long as epoch milliseconds. The date shown comes from the start time only.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(j));
            Intrinsics.checkExpressionValueIsNotNull(date, "format.format(time)");
            objArr2[0] = date;
            String begin = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(j));
            Intrinsics.checkExpressionValueIsNotNull(begin, "format.format(time)");
            objArr2[1] = begin;
            String end = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(j2));
            Intrinsics.checkExpressionValueIsNotNull(end, "format.format(time)");
            objArr2[2] = end;
            // Produces text of the form "yyyy-MM-dd HH:mm-HH:mm": the start date, then the start
            // and end clock times.
            String format2 = String.format("%s %s-%s", Arrays.copyOf(objArr2, 3));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
            textView9.setText(format2);
        }
        // The teacher avatar value may be null when the entity or lesson is missing. It is passed
        // to loadAvatar unchanged.
        AvatarView avatarView2 = this.cardView.findViewById(R.id.avatar_view_teacher);
        if (avatarView2 != null) {
            if (lessonDetailsEntity != null) {
                lesson3 = lessonDetailsEntity.getLesson();
            } else {
                lesson3 = null;
            }
            if (lesson3 != null) {
                avatar = lesson3.getTeacherAvatar();
            } else {
                avatar = null;
            }
            avatarView2.loadAvatar(avatar);
        }
        TextView textView10 = this.cardView.findViewById(R.id.tv_teacher_name);
        if (textView10 != null) {
            if (lessonDetailsEntity != null) {
                lesson7 = lessonDetailsEntity.getLesson();
            } else {
                lesson7 = null;
            }
            if (lesson7 != null) {
                teacherName = lesson7.getTeacherName();
            } else {
                teacherName = null;
            }
            textView10.setText(teacherName);
        }
        // Only whether the teacher review object exists decides which views show, not whether its
        // content is empty.
        if (lessonDetailsEntity != null) {
            lesson6 = lessonDetailsEntity.getLesson();
        } else {
            lesson6 = null;
        }
        if (lesson6 != null) {
            teacherReviews = lesson6.getTeacherReviews();
        } else {
            teacherReviews = null;
        }
        // This shared 0 is the student star's fallback. The teacher branch parses into its own
        // variable, so it cannot change this value.
        star = 0.0f;
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout looks the same
        // with or without a review.
        if (teacherReviews == null) {
            StarView star_view_teacher = this.cardView.findViewById(R.id.star_view_teacher);
            if (star_view_teacher != null) {
                star_view_teacher.setVisibility(View.INVISIBLE);
            }
            TextView textView11 = this.cardView.findViewById(R.id.tv_teacher_comment);
            if (textView11 != null) {
                textView11.setVisibility(View.INVISIBLE);
            }
            TextView textView12 = this.cardView.findViewById(R.id.tv_teacher_no_comment);
            if (textView12 != null) {
                textView12.setVisibility(View.VISIBLE);
            }
        } else {
            StarView star_view_teacher2 = this.cardView.findViewById(R.id.star_view_teacher);
            if (star_view_teacher2 != null) {
                star_view_teacher2.setVisibility(View.VISIBLE);
                // lessonDetailsEntity cannot be null here, because teacherReviews was read from
                // it. The review is read again rather than reusing teacherReviews.
                LessonEntity teacherLesson = lessonDetailsEntity.getLesson();
                CommentEntity teacherComment;
                String teacherStar;
                if (teacherLesson != null && (teacherComment = teacherLesson.getTeacherReviews()) != null) {
                    teacherStar = teacherComment.getStar();
                } else {
                    teacherStar = null;
                }
                float teacherStarValue;
                // For example, "4.5" sets 4.5 stars. "good" throws NumberFormatException, which is
                // logged, and the star becomes 0.
                if (teacherStar != null) {
                    try {
                        teacherStarValue = Float.parseFloat(teacherStar);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        teacherStarValue = 0.0f;
                    }
                } else {
                    teacherStarValue = 0.0f;
                }
                star_view_teacher2.setStar(teacherStarValue);
            }
            // The comment text can still be null inside a present review. It then shows as empty
            // while the placeholder stays hidden.
            TextView textView13 = this.cardView.findViewById(R.id.tv_teacher_comment);
            if (textView13 != null) {
                textView13.setVisibility(View.VISIBLE);
                LessonEntity teacherLesson = lessonDetailsEntity.getLesson();
                CommentEntity teacherComment;
                String teacherContent;
                if (teacherLesson != null && (teacherComment = teacherLesson.getTeacherReviews()) != null) {
                    teacherContent = teacherComment.getContent();
                } else {
                    teacherContent = null;
                }
                textView13.setText(teacherContent);
            }
            TextView textView14 = this.cardView.findViewById(R.id.tv_teacher_no_comment);
            if (textView14 != null) {
                textView14.setVisibility(View.INVISIBLE);
            }
        }
        if (lessonDetailsEntity != null) {
            lesson5 = lessonDetailsEntity.getLesson();
        } else {
            lesson5 = null;
        }
        if (lesson5 != null) {
            studentReviews = lesson5.getStudentReviews();
        } else {
            studentReviews = null;
        }
        // Mirrors the teacher section: a null student review shows only the placeholder and hides
        // the star and comment views.
        if (studentReviews == null) {
            StarView star_view_student2 = this.cardView.findViewById(R.id.star_view_student);
            if (star_view_student2 != null) {
                star_view_student2.setVisibility(View.INVISIBLE);
            }
            TextView textView15 = this.cardView.findViewById(R.id.tv_student_comment);
            if (textView15 != null) {
                textView15.setVisibility(View.INVISIBLE);
            }
            TextView textView16 = this.cardView.findViewById(R.id.tv_student_no_comment);
            if (textView16 != null) {
                textView16.setVisibility(View.VISIBLE);
            }
        } else {
            StarView star_view_student3 = this.cardView.findViewById(R.id.star_view_student);
            if (star_view_student3 != null) {
                star_view_student3.setVisibility(View.VISIBLE);
                LessonEntity studentLesson = lessonDetailsEntity.getLesson();
                CommentEntity studentComment;
                if (studentLesson != null && (studentComment = studentLesson.getStudentReviews()) != null) {
                    str = studentComment.getStar();
                } else {
                    str = null;
                }
                // If parsing fails, star keeps the 0 set before the teacher section. For example,
                // "3" gives 3 stars and "abc" gives 0.
                if (str != null) {
                    try {
                        star = Float.parseFloat(str);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                star_view_student3.setStar(star);
            }
            TextView textView17 = this.cardView.findViewById(R.id.tv_student_comment);
            if (textView17 != null) {
                textView17.setVisibility(View.VISIBLE);
                LessonEntity studentLesson = lessonDetailsEntity.getLesson();
                CommentEntity studentComment;
                if (studentLesson != null && (studentComment = studentLesson.getStudentReviews()) != null) {
                    content = studentComment.getContent();
                } else {
                    content = null;
                }
                textView17.setText(content);
            }
            // The placeholder is hidden with INVISIBLE so that it and the comment views keep the
            // same space in both states.
            TextView textView18 = this.cardView.findViewById(R.id.tv_student_no_comment);
            if (textView18 != null) {
                textView18.setVisibility(View.INVISIBLE);
            }
        }
    }
}
