/*
 * Holds one class entry's time, cover, id, title, progress text and a studied flag, each with a
 * getter and setter. The flag uses is-style naming: the field isStutied is read by isStutied() and
 * written by setStutied(), and all three names keep that spelling.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class MyClassEntity  implements Serializable{
    public String class_time;
    public String cover;
    public String id;
    /**
     * Stays false until set.
     */
    public boolean isStutied;
    /**
     * Kept as text; no range or format is checked.
     */
    public String progress;
    public String title;

    public final String getClass_time() {
        return this.class_time;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProgress() {
        return this.progress;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isStutied() {
        return this.isStutied;
    }

    public final void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setProgress(String progress) {
        this.progress = progress;
    }

    public final void setStutied(boolean isStutied) {
        this.isStutied = isStutied;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


}
