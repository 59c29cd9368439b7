/*
 * A Throwable callback that ignores its argument and returns Unit. Errors passed to it are dropped
 * without being logged, and INSTANCE is the shared copy.
 */
package app.ids;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    public EmptyErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable it) {
        return Unit.INSTANCE;
    }
}
