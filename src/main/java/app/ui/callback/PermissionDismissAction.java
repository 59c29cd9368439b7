/*
 * A shared dialog callback that only closes the GalnoViaDialog it receives and returns Unit; it
 * holds no state, so one INSTANCE is reused.
 */
package app.ui.callback;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionDismissAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final PermissionDismissAction INSTANCE = new PermissionDismissAction();

    public PermissionDismissAction() {
        super(1);
    }

    @Override
    public Unit invoke(GalnoViaDialog galnoViaDialog) {
        if (galnoViaDialog != null) {
            galnoViaDialog.dismiss();
            return Unit.INSTANCE;
        } else {
            // A null dialog fails the Kotlin check, which throws before the bare throw.
            Intrinsics.checkParameterIsNotNull(galnoViaDialog, "it");
            throw null;
        }
    }
}
