/*
 * A no-argument Kotlin function that does nothing and returns Unit. ClassReportActivity passes its
 * shared INSTANCE as the completion handler of the config subscription.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda<Unit>
        implements Function0<Unit> {

    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
