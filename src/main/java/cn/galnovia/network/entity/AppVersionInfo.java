/*
 * Serializable version record for the app, with bundle id, changelog, install URL, size, update
 * mode and version code and string. The version code is stored as a String and exposed both raw
 * and parsed to int.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class AppVersionInfo implements Serializable {
    public String bundleId;
    public String changelog;
    public String installUrl;
    public long size;
    public String updateMode;
    public String versionCode;
    public String versionStr;

    public final String getBundleId() {
        return this.bundleId;
    }

    public final String getChangelog() {
        return this.changelog;
    }

    public final String getInstallUrl() {
        return this.installUrl;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUpdateMode() {
        return this.updateMode;
    }

    // Parsed version code, or -1 when missing or not a number
    public final int getVersionCode() {
        // Starts at -1 so any failed parse falls through to it. "42" returns 42, but "1.2", or
        // "3000000000" (beyond int range), throws NumberFormatException, which is caught and
        // printed, leaving -1.
        int code = -1;
        try {
            String rawCode = this.versionCode;
            code = rawCode != null ? Integer.parseInt(rawCode) : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns the raw string unparsed; the int getter holds the plain getVersionCode name.
     */
    public final String getVersionCode_2() {
        return this.versionCode;
    }

    public final String getVersionStr() {
        return this.versionStr;
    }

    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public final void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public final void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUpdateMode(String updateMode) {
        this.updateMode = updateMode;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
