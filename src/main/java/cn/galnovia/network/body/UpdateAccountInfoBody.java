/*
 * Mutable request body for the child profile fields of an account. Every field is a String and
 * stays null until its setter is called.
 */
package cn.galnovia.network.body;

public final class UpdateAccountInfoBody {
    public String childCnName;
    /**
     * Held as a String here, while AccountEntity reads the same-named value as a Long, so callers
     * must convert between the two forms.
     */
    public String childDateBirth;
    public String childEnName;
    public String childGender;
    public String childHeadUrl;

    public final String getChildCnName() {
        return this.childCnName;
    }

    public final String getChildDateBirth() {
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

    public final void setChildCnName(String childCnName) {
        this.childCnName = childCnName;
    }

    public final void setChildDateBirth(String childDateBirth) {
        this.childDateBirth = childDateBirth;
    }

    public final void setChildEnName(String childEnName) {
        this.childEnName = childEnName;
    }

    public final void setChildGender(String childGender) {
        this.childGender = childGender;
    }

    public final void setChildHeadUrl(String childHeadUrl) {
        this.childHeadUrl = childHeadUrl;
    }
}
