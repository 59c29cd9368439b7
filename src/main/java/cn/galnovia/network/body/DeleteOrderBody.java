package cn.galnovia.network.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeleteOrderBody {
    public final String num;

    public final String getNum() {
        return this.num;
    }

    public DeleteOrderBody() {
        this(null, 1, null);
    }

    public DeleteOrderBody(String num) {
        this.num = num;
    }

    // Uses null for every parameter whose bit is set in mask
    public DeleteOrderBody(String num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : num);
    }
}
