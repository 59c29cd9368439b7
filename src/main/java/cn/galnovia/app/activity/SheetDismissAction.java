/*
 * Stateless dialog callback that dismisses the GalnoViaDialog it receives and returns Unit. A null
 * dialog fails the Kotlin parameter check. INSTANCE lets callers share one object.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭
 */
public final class SheetDismissAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final SheetDismissAction INSTANCE = new SheetDismissAction();

    public SheetDismissAction() {
        // Arity 1 matches Function1, whose one argument is the dialog.
        super(1);
    }

    @Override
    public Unit invoke(GalnoViaDialog it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        it.dismiss();
        return Unit.INSTANCE;
    }
}
