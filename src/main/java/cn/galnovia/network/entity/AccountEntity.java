/*
 * Serializable account record holding child profile, contact, goods delivery and parent details.
 * It has getters only, so values change only by assigning the public fields directly.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class AccountEntity implements Serializable {
    public String childCnName;
    /**
     * The only non-String field. Being a Long wrapper it can be null, so unboxing it without a
     * check can throw; UpdateAccountInfoBody sends the same value as a String.
     */
    public Long childDateBirth;
    public String childEnName;
    public String childGender;
    public String childHeadUrl;
    public String email;
    /**
     * goodsName, goodsPhone, goodsAddress and goodsPostcode form their own set, separate from
     * parentName and parentPhone.
     */
    public String goodsAddress;
    public String goodsName;
    public String goodsPhone;
    public String goodsPostcode;
    public String inviteCode;
    public String parentName;
    public String parentPhone;
    public String province;

    public final String getChildCnName() {
        return this.childCnName;
    }

    public final Long getChildDateBirth() {
        return this.childDateBirth;
    }

    public final String getChildEnName() {
        return this.childEnName;
    }

    public final String getChildGender() {
        return this.childGender;
    }

    public final String getChildHeadUrl() {
        return this.childHeadUrl;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGoodsAddress() {
        return this.goodsAddress;
    }

    public final String getGoodsName() {
        return this.goodsName;
    }

    public final String getGoodsPhone() {
        return this.goodsPhone;
    }

    public final String getGoodsPostcode() {
        return this.goodsPostcode;
    }

    public final String getInviteCode() {
        return this.inviteCode;
    }

    public final String getParentName() {
        return this.parentName;
    }

    public final String getParentPhone() {
        return this.parentPhone;
    }

    public final String getProvince() {
        return this.province;
    }
}
