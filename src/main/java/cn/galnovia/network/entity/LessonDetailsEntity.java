/*
 * Serializable record combining a LessonEntity with a ClassPackageEntity held under the name
 * progress. Both start null and are replaced through setters.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class LessonDetailsEntity implements Serializable {
    public LessonEntity lesson;
    public ClassPackageEntity progress;

    public final LessonEntity getLesson() {
        return this.lesson;
    }

    public final ClassPackageEntity getProgress() {
        return this.progress;
    }

    public final void setLesson(LessonEntity lesson) {
        this.lesson = lesson;
    }

    public final void setProgress(ClassPackageEntity progress) {
        this.progress = progress;
    }
}
