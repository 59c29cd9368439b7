package app.ui.callback;

import app.ids.GalnoViaDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless dialog callback that calls dismiss() on the dialog and returns Unit.
 */
public final class DialogDismissAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public static final DialogDismissAction instance = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public Unit invoke(GalnoViaDialog appDialog) {
        appDialog.dismiss();
        return Unit.INSTANCE;
    }
}
