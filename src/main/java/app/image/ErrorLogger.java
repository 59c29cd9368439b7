/*
 * One-argument Kotlin callback for a Throwable that prints the stack trace and returns Unit; its
 * only visible effect is that printout, and the shared INSTANCE can be reused.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Unit invoke(Throwable th) {
        th.printStackTrace();
        ShareUtils shareUtils = ShareUtils.INSTANCE;
        String tag = ShareUtils.class.getSimpleName();
        th.getMessage();
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1);
    }
}
