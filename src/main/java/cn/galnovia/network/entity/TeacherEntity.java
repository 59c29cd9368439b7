/*
 * Holds a profile record as public fields with getters only and no setters, so values arrive by
 * direct field assignment or by reflection-based deserialization. Boolean fields default to false
 * when left unset, and age and avgStar stay as text.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class TeacherEntity implements Serializable {
    public String age;
    public String avatar;
    public String certificate;
    public String country;
    public String desc;
    public String displayName;
    public String gender;
    public String id;
    public String introVideoUrl;
    /**
     * Read through getIsfollow, not through an is-prefixed getter.
     */
    public boolean isfollow;
    public String lessonStartTime;
    /**
     * scheduled and schedule are two independent booleans with their own getters; nothing keeps
     * them in step.
     */
    public boolean scheduled;
    /**
     * Kept as text like the other numeric-looking values; parse it before comparing.
     */
    public String avgStar;
    public boolean available;
    public boolean schedule;

    public final String getAge() {
        return this.age;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getAvgStar() {
        return this.avgStar;
    }

    public final String getCertificate() {
        return this.certificate;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIntroVideoUrl() {
        return this.introVideoUrl;
    }

    public final boolean getIsfollow() {
        return this.isfollow;
    }

    public final String getLessonStartTime() {
        return this.lessonStartTime;
    }

    public final boolean getSchedule() {
        return this.schedule;
    }

    public final boolean getScheduled() {
        return this.scheduled;
    }
}
