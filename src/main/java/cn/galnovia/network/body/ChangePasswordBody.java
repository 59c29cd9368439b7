/*
 * Carries a mobile number with the old and new passwords for a password change. All three fields
 * are final and set only at construction.
 */
package cn.galnovia.network.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChangePasswordBody {
    public final String mobile;
    public final String newPassword;
    public final String oldPassword;

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    /**
     * Passes mask 7, with bits 1, 2 and 4 all set, so every field ends up null.
     */
    public ChangePasswordBody() {
        this(null, null, null, 7, null);
    }

    public ChangePasswordBody(String mobile, String oldPassword, String newPassword) {
        this.mobile = mobile;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    // Uses null for every parameter whose bit is set in mask
    public ChangePasswordBody(String mobile, String oldPassword, String newPassword, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks mobile, 2 oldPassword and 4 newPassword; with mask 5 only oldPassword keeps
        // its given value.
        this((mask & 1) != 0 ? null : mobile, (mask & 2) != 0 ? null : oldPassword, (mask & 4) != 0 ? null : newPassword);
    }
}
