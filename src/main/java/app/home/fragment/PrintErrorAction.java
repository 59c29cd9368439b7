/*
 * A shared one-argument callback that prints a throwable's stack trace and returns Unit, for error
 * handlers that only log.
 */
package app.home.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintErrorAction extends Lambda implements Function1<Throwable, Unit> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    public PrintErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            return Unit.INSTANCE;
        } else {
            // throwParameterIsNullException throws for the null argument, so the following throw
            // is not reached.
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }
}
