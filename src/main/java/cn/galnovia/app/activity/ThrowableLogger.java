/*
 * A single shared Kotlin function that prints the stack trace of the Throwable it receives and
 * returns Unit. CustomerServiceCenterActivity uses it as the error callback of its config
 * subscription.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableLogger
        extends Lambda<Unit>
        implements Function1<Throwable, Unit> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public Unit invoke(Throwable it) {
        it.printStackTrace();
        return Unit.INSTANCE;
    }

    public ThrowableLogger() {
        super(1);
    }
}
