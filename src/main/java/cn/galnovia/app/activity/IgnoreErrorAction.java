/*
 * An error handler that drops any Throwable and returns Unit; loadAccountInfo passes INSTANCE as
 * the onError of the basic-info request.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();
    @Override
    public Unit invoke(Throwable obj)
    {
        // A null argument makes checkParameterIsNotNull throw instead of returning.
        if ((Throwable) obj == (null)) {
            Intrinsics.checkParameterIsNotNull(obj, "it");
            throw null;
        } else {
            return Unit.INSTANCE;
        }
    }
    public IgnoreErrorAction() {
        super(1);
    }

}
