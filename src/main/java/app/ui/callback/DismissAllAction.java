/*
 * Holds nine shared, stateless callbacks, one for each index from 0 to 8, for use where a Kotlin
 * one-argument function over a GalnoViaDialog is expected. Invoking any of them closes the given
 * dialog through DialogFragment.dismiss() and returns Unit.INSTANCE. The static block builds every
 * instance once, when the class loads, and invoke picks a branch from the stored index. The index
 * is fixed at construction, so an instance built elsewhere with an index beyond 8 fails only when
 * invoked, not when created.
 */
package app.ui.callback;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ids.GalnoViaDialog;

/**
 * Shared function objects that take an GalnoViaDialog and return Unit. Indexes 0-8 all make the same
 * call, dialog.dismiss(), so any instance behaves alike.
 */
public final class DismissAllAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final DismissAllAction INDEX_0;
    public static final DismissAllAction INDEX_1;
    public static final DismissAllAction INDEX_2;
    public static final DismissAllAction INDEX_3;
    public static final DismissAllAction INDEX_4;
    public static final DismissAllAction INDEX_5;
    public static final DismissAllAction INDEX_6;
    public static final DismissAllAction INDEX_7;
    public static final DismissAllAction INDEX_8;
    /**
     * Read only by the switch in invoke. Every index from 0 to 8 makes the same call, so only an
     * out-of-range value changes the outcome.
     */
    public final int index;

    static {
        // Each constant is created once, in the class initializer, before any caller can read it,
        // so the fields are never null when used.
        INDEX_0 = new DismissAllAction(0);
        INDEX_1 = new DismissAllAction(1);
        INDEX_2 = new DismissAllAction(2);
        INDEX_3 = new DismissAllAction(3);
        INDEX_4 = new DismissAllAction(4);
        INDEX_5 = new DismissAllAction(5);
        INDEX_6 = new DismissAllAction(6);
        INDEX_7 = new DismissAllAction(7);
        INDEX_8 = new DismissAllAction(8);
    }

    @Override
    public final Unit invoke(GalnoViaDialog arg) {
        // Every case returns this same object.
        Unit unit = Unit.INSTANCE;
        // The assignments below show that GalnoViaDialog is a DialogFragment subtype, so dismiss()
        // here is the DialogFragment method.
        DialogFragment dialog;
        switch (this.index) {
            case 0: {
                // An argument that is not an GalnoViaDialog throws ClassCastException.
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 1: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 2: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 3: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 4: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 5: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 6: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 7: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            case 8: {
                dialog = (GalnoViaDialog) arg;
                dialog.dismiss();
                return unit;
            }
            default: {
                // Reached only through the public constructor with an index outside 0-8. It throws
                // NullPointerException.
                throw null;
            }
        }
    }

    public DismissAllAction(int index) {
        // The 1 passed to Lambda is the arity, matching the single parameter of Function1.
        super(1);
        this.index = index;
    }
}
