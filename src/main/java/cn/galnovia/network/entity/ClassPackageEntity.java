/*
 * Serializable class package record combining course id, level, cover, progress and size with a
 * count of lessons left and a nested LessonHour of completion counters. Every value can be read
 * and replaced through getters and setters.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class ClassPackageEntity implements Serializable {
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    public int availableLessonLeft;
    public String courseId;
    /**
     * courseProgress and courseSize are Strings, so any arithmetic between them needs parsing
     * first.
     */
    public String courseProgress;
    public String courseSize;
    public String cover;
    public LessonHour lessonHour;
    public String level;

    /**
     * A non-static inner class. Each LessonHour holds a hidden reference to an enclosing
     * ClassPackageEntity, needs one to be created, and Java serialization writes that outer object
     * along with it.
     */
    public final class LessonHour implements Serializable {
        public int miniLessonComplete;
        public int openLessonComplete;
        public int trialLessonComplete;

        /**
         * Despite taking no visible arguments, this constructor still receives the enclosing
         * instance implicitly, e.g. via outer.new LessonHour().
         */
        public LessonHour() {
        }

        public final int getMiniLessonComplete() {
            return this.miniLessonComplete;
        }

        public final int getOpenLessonComplete() {
            return this.openLessonComplete;
        }

        public final int getTrialLessonComplete() {
            return this.trialLessonComplete;
        }

        public final void setMiniLessonComplete(int miniLessonComplete) {
            this.miniLessonComplete = miniLessonComplete;
        }

        public final void setOpenLessonComplete(int openLessonComplete) {
            this.openLessonComplete = openLessonComplete;
        }

        public final void setTrialLessonComplete(int trialLessonComplete) {
            this.trialLessonComplete = trialLessonComplete;
        }
    }

    public final int getAvailableLessonLeft() {
        return this.availableLessonLeft;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final String getCourseProgress() {
        return this.courseProgress;
    }

    public final String getCourseSize() {
        return this.courseSize;
    }

    public final String getCover() {
        return this.cover;
    }

    public final LessonHour getLessonHour() {
        return this.lessonHour;
    }

    public final String getLevel() {
        return this.level;
    }

    public final void setAvailableLessonLeft(int availableLessonLeft) {
        this.availableLessonLeft = availableLessonLeft;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public final void setCourseSize(String courseSize) {
        this.courseSize = courseSize;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setLessonHour(LessonHour lessonHour) {
        this.lessonHour = lessonHour;
    }

    public final void setLevel(String level) {
        this.level = level;
    }
}
