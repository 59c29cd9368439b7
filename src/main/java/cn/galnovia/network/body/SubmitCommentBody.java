/*
 * Comment submission body for one lesson. lessonId is fixed at construction, while content and the
 * star rating change through setters; content starts null.
 */
package cn.galnovia.network.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitCommentBody {
    public String content;
    public final Long lessonId;
    public int star;

    public SubmitCommentBody() {
        // Mask 1 nulls lessonId; star still becomes 4 because the one-argument constructor sets
        // it.
        this(null, 1, null);
    }

    public SubmitCommentBody(Long lessonId) {
        this.lessonId = lessonId;
        // Every instance starts at a rating of 4 until setStar changes it.
        this.star = 4;
    }

    public final String getContent() {
        return this.content;
    }

    public final Long getLessonId() {
        return this.lessonId;
    }

    public final int getStar() {
        return this.star;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setStar(int star) {
        this.star = star;
    }

    // Uses null for every parameter whose bit is set in mask
    public SubmitCommentBody(Long lessonId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : lessonId);
    }
}
