/*
 * Carries one field, avatarUrl, exposed read-only through its getter.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class UploadAvatarInfo implements Serializable {
    public String avatarUrl;

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }
}
