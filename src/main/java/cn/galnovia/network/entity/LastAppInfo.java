/*
 * Serializable record with a success flag and a DataInfo, whose version entry carries the
 * AppVersionInfo.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class LastAppInfo implements Serializable {
    public DataInfo data;
    public boolean success;

    public final DataInfo getData() {
        return this.data;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setData(DataInfo data) {
        this.data = data;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
