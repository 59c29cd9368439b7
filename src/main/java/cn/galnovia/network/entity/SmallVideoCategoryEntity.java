package cn.galnovia.network.entity;

import java.io.Serializable;

/**
 * One small-video category; its name is the tab title and the "level" of the video list.
 */
public final class SmallVideoCategoryEntity implements Serializable {
    public String name;

    public final String getName() {
        return this.name;
    }
}
