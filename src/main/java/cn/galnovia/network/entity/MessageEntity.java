/*
 * Carries one message's title, content, ids, type, priority, timestamps and read flag, through
 * public fields with a getter and setter for each. Timestamps and priority stay strings, so a
 * caller must parse them before it can sort or compare them. Nothing is validated, and the read
 * flag stays false until it is set.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class MessageEntity implements Serializable {
    public String content;

    public String createdAt;

    public String id;

    public String priority;

    /**
     * Read through getRead rather than an is-style getter.
     */
    public boolean read;

    /**
     * Its accessors are named getTUserId and setTUserId, with the letter after the lower-case
     * prefix capitalised.
     */
    public String tUserId;

    public String title;

    public String type;

    /**
     * Set separately from createdAt, so nothing here keeps it later than createdAt.
     */
    public String updatedAt;

    public final String getContent() {
        return this.content;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final boolean getRead() {
        return this.read;
    }

    public final String getTUserId() {
        return this.tUserId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setTUserId(String tUserId) {
        this.tUserId = tUserId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
