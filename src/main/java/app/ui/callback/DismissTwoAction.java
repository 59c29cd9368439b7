/*
 * Provides two static callbacks, for index 0 and index 1, built when the class loads. Invoking
 * either one casts the argument to GalnoViaDialog, dismisses it as a DialogFragment and returns
 * Unit.INSTANCE.
 */
package app.ui.callback;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ids.GalnoViaDialog;

/**
 * Two shared instances that take an GalnoViaDialog, call dialog.dismiss() and return Unit.
 */
public final class DismissTwoAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final DismissTwoAction INDEX_0;
    public static final DismissTwoAction INDEX_1;
    /**
     * Chooses the switch branch in invoke. The two valid values lead to the same dismiss call.
     */
    public final int index;

    static {
        INDEX_0 = new DismissTwoAction(0);
        INDEX_1 = new DismissTwoAction(1);
    }

    @Override
    public final Unit invoke(GalnoViaDialog arg) {
        Unit unit = Unit.INSTANCE;
        DialogFragment dialog;
        switch (this.index) {
            case 0: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 1: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            default: {
                // Any index but 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public DismissTwoAction(int index) {
        // Lambda records an arity of 1, the parameter count of Function1.
        super(1);
        this.index = index;
    }
}
