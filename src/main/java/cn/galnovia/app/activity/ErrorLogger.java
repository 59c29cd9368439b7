/*
 * Holds one shared one-argument function that prints any throwable passed to it as a stack trace
 * on standard error and returns Unit.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit>
        implements Function1<Throwable, Unit> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        // Passes arity 1 to Lambda, matching the single Throwable parameter.
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        if (throwable == null) {
            // On null, the Kotlin null check throws, naming the parameter "it".
            Intrinsics.checkParameterIsNotNull(throwable, "it");
            throw null;
        }
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
