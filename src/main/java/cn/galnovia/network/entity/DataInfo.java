/*
 * Serializable wrapper holding one AppVersionInfo.
 */
package cn.galnovia.network.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DataInfo implements Serializable {
    /**
     * Gson maps the JSON key "version" to this field, so the Java name differs from the wire name.
     */
    @SerializedName("version")
    public AppVersionInfo versionInfo;

    public final AppVersionInfo getVersionInfo() {
        return this.versionInfo;
    }

    public final void setVersionInfo(AppVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
