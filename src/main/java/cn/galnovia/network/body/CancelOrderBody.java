package cn.galnovia.network.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Request body carrying an order number; num may be null.
 */
public final class CancelOrderBody {
    public final String num;

    public final String getNum() {
        return this.num;
    }

    public CancelOrderBody() {
        // Mask 1 sets bit 0, so num starts null.
        this(null, 1, null);
    }

    public CancelOrderBody(String num) {
        this.num = num;
    }

    // Uses null for every parameter whose bit is set in mask
    public CancelOrderBody(String num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : num);
    }
}
