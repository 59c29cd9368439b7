/*
 * Serializable banner record with id, title, image, url, sort, status and creation time, all held
 * as Strings and exposed through getters only.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class BannerEntity implements Serializable {
    public String created_at;
    public String id;
    public String image;
    /**
     * A String, so any ordering by it is textual, where "10" sorts before "9", unless a caller
     * parses it.
     */
    public String sort;
    public String status;
    public String title;
    public String url;

    public final String getCreated_at() {
        return this.created_at;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getSort() {
        return this.sort;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
