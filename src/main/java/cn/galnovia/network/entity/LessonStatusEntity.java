/*
 * Carries the timing, gift amount and ids of one lesson as plain strings, through public fields
 * with a matching getter and setter for each. Start and end each appear twice, as
 * startTime/startUnix and endTime/endUnix, and each field is set on its own, so nothing here keeps
 * the two forms of a pair in agreement. No value is parsed, so every field stays text until a
 * caller converts it.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class LessonStatusEntity implements Serializable {
    public String endTime;

    /**
     * Kept as text like startUnix; a null or non-numeric value is stored without any check.
     */
    public String endUnix;

    /**
     * A string, not a number, so totals must be parsed by the caller.
     */
    public String giftAmount;

    public String lessonId;

    public String roomId;

    public String startTime;

    public String startUnix;

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getEndUnix() {
        return this.endUnix;
    }

    public final String getGiftAmount() {
        return this.giftAmount;
    }

    public final String getLessonId() {
        return this.lessonId;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStartUnix() {
        return this.startUnix;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setEndUnix(String endUnix) {
        this.endUnix = endUnix;
    }

    public final void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public final void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setStartUnix(String startUnix) {
        this.startUnix = startUnix;
    }
}
