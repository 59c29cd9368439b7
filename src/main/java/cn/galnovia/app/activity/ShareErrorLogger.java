/*
 * Error callback that prints the throwable's stack trace; ShareActivity passes its shared INSTANCE
 * as the config subscription's error handler.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareErrorLogger implements Function1<Throwable, Unit> {
    public static final ShareErrorLogger INSTANCE = new ShareErrorLogger();

    @Override
    public Unit invoke(Throwable throwable) {
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    public ShareErrorLogger() {
    }
}
