/*
 * Holds eight shared callbacks, indexes 0 to 7, for use where a Kotlin one-argument function over
 * a GalnoViaDialog is expected. Each one closes the dialog through DialogFragment.dismiss() and
 * returns Unit.INSTANCE. The static block creates all of them when the class loads, and invoke
 * branches on the stored index, so the eight behave identically. The public constructor accepts an
 * index of 8 or more, or a negative one, and such an instance fails only when invoked.
 */
package app.ui.callback;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ids.GalnoViaDialog;

/**
 * Shared function objects that take an GalnoViaDialog and return Unit. Indexes 0-7 all make the same
 * call, dialog.dismiss().
 */
public final class DismissIndexAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final DismissIndexAction INDEX_0;
    public static final DismissIndexAction INDEX_1;
    public static final DismissIndexAction INDEX_2;
    public static final DismissIndexAction INDEX_3;
    public static final DismissIndexAction INDEX_4;
    public static final DismissIndexAction INDEX_5;
    public static final DismissIndexAction INDEX_6;
    public static final DismissIndexAction INDEX_7;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    static {
        // The constants are built in index order during class initialization, so each one holds
        // the index its name carries.
        INDEX_0 = new DismissIndexAction(0);
        INDEX_1 = new DismissIndexAction(1);
        INDEX_2 = new DismissIndexAction(2);
        INDEX_3 = new DismissIndexAction(3);
        INDEX_4 = new DismissIndexAction(4);
        INDEX_5 = new DismissIndexAction(5);
        INDEX_6 = new DismissIndexAction(6);
        INDEX_7 = new DismissIndexAction(7);
    }

    @Override
    public final Unit invoke(GalnoViaDialog arg) {
        // Unit.INSTANCE is the single Unit value, so every successful call returns the same
        // object.
        Unit unit = Unit.INSTANCE;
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
            default: {
                // Reached only through the public constructor with an index outside 0-7. It throws
                // NullPointerException.
                throw null;
            }
        }
    }

    public DismissIndexAction(int index) {
        // Passes arity 1 to Lambda, agreeing with the one parameter of Function1.
        super(1);
        this.index = index;
    }
}
