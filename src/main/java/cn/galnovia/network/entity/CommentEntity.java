/*
 * Serializable comment record with its text, author display name and avatar, lesson details,
 * ratings, status and type. Every value, ids and ratings included, is a String behind a getter
 * with no setter.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class CommentEntity implements Serializable {
    public String content;
    public String createTime;
    public String displayName;
    public String fUserAvarta;
    /**
     * fUserId and tUserId are two separate user ids, stored alongside fUserAvarta and displayName.
     */
    public String fUserId;
    public String id;
    /**
     * A String here, while SubmitCommentBody sends the lesson id as a Long.
     */
    public String lessonId;
    public String lessonLevel;
    public String lessonStartTime;
    public String lessonUnit;
    /**
     * platformStar and star are Strings, while SubmitCommentBody sends star as an int, so numeric
     * use needs parsing.
     */
    public String platformStar;
    public String star;
    public String status;
    public String tUserId;
    public String type;

    public final String getContent() {
        return this.content;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFUserAvarta() {
        return this.fUserAvarta;
    }

    public final String getFUserId() {
        return this.fUserId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLessonId() {
        return this.lessonId;
    }

    public final String getLessonLevel() {
        return this.lessonLevel;
    }

    public final String getLessonStartTime() {
        return this.lessonStartTime;
    }

    public final String getLessonUnit() {
        return this.lessonUnit;
    }

    public final String getPlatformStar() {
        return this.platformStar;
    }

    public final String getStar() {
        return this.star;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTUserId() {
        return this.tUserId;
    }

    public final String getType() {
        return this.type;
    }
}
