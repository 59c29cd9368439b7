/*
 * Passes each string it receives to the listener given at construction, if there is one. With a
 * null listener the string goes nowhere, and Unit is returned either way.
 */
package app.ids;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoggingStringForwarder extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function1 listener;

    @NotNull
    @Override
    public Unit invoke(@NotNull String accessor) {
        // Debug message; not logged
        String message = "onNext it = " + accessor + "   listener = " + listener;
        // The constructor accepts null, so this check keeps invoke from failing when no listener
        // was supplied.
        if (listener != null) {
            listener.invoke(accessor);
        }
        return Unit.INSTANCE;
    }

    public LoggingStringForwarder(@Nullable Function1<? super String, Unit> listener) {
        super(1);
        this.listener = listener;
    }

}
