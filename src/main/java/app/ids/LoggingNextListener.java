/*
 * Forwards each string it receives, unchanged, to a wrapped one-argument function and returns
 * Unit. It can be built with a null function.
 */
package app.ids;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoggingNextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function1 listener;

    public LoggingNextListener(Function1 listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Unit invoke(String it) {
        String message = "onNext it = " + it + "   listener = " + this.listener;
        // When the listener is null the string is dropped, so building this with null is allowed.
        if (this.listener != null) {
            this.listener.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
