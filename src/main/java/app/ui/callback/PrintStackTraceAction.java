/*
 * A one-argument Kotlin function that prints a Throwable's stack trace and returns Unit, shared
 * through the INSTANCE singleton.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrintStackTraceAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        it.printStackTrace();
        return Unit.INSTANCE;
    }
}
