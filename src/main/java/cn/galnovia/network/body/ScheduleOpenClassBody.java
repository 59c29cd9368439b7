package cn.galnovia.network.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Request body naming an open class by id; id may be null.
 */
public final class ScheduleOpenClassBody {
    public final String id;

    public final String getId() {
        return this.id;
    }

    public ScheduleOpenClassBody() {
        // Mask 1 sets bit 0, so id starts null.
        this(null, 1, null);
    }

    public ScheduleOpenClassBody(String id) {
        this.id = id;
    }

    // Uses null for every parameter whose bit is set in mask
    public ScheduleOpenClassBody(String id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id);
    }
}
