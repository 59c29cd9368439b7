/*
 * Pairs a gift total, held as a String, with a LessonsListInfo. Both start null and are replaced
 * through setters.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class CompletedLessonsListInfo implements Serializable {
    public String giftTotal;
    public LessonsListInfo lessonInfo;

    public final String getGiftTotal() {
        return this.giftTotal;
    }

    public final LessonsListInfo getLessonInfo() {
        return this.lessonInfo;
    }

    public final void setGiftTotal(String giftTotal) {
        this.giftTotal = giftTotal;
    }

    public final void setLessonInfo(LessonsListInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }
}
