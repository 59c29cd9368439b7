/*
 * Holds a profile record as String fields, including counts such as countWeek, countWeekTotal,
 * giftAmount and notReviewCount that callers must parse themselves. Every field has a getter, but
 * only avatar and childCnName have setters, so other values change only through the public fields
 * or by filling a new instance.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class StudentBasicEntity implements Serializable {
    /**
     * Kept as text like the counts, so comparisons need parsing first.
     */
    public String age;
    public String avatar;
    public String childCnName;
    public String childEnName;
    public String childGender;
    public String countWeek;
    public String countWeekTotal;
    public String displayName;
    public String giftAmount;
    public String id;
    public String invitationCode;
    public String mobile;
    public String notReviewCount;
    public String province;
    public String trialStatus;

    public final String getAge() {
        return this.age;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getChildCnName() {
        return this.childCnName;
    }

    public final String getChildEnName() {
        return this.childEnName;
    }

    public final String getChildGender() {
        return this.childGender;
    }

    public final String getCountWeek() {
        return this.countWeek;
    }

    public final String getCountWeekTotal() {
        return this.countWeekTotal;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getGiftAmount() {
        return this.giftAmount;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInvitationCode() {
        return this.invitationCode;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNotReviewCount() {
        return this.notReviewCount;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getTrialStatus() {
        return this.trialStatus;
    }

    /**
     * Replaces only this value; nothing else in the record is updated alongside it.
     */
    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setChildCnName(String childCnName) {
        this.childCnName = childCnName;
    }
}
