package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared error callback that prints the stack trace and returns Unit. It neither rethrows nor
 * shows anything.
 */
public final class PrintErrorAction extends Lambda implements Function1<Throwable, Unit> {
    public static final PrintErrorAction instance = new PrintErrorAction();

    public PrintErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
