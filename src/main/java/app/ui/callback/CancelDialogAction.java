package app.ui.callback;

import app.ids.GalnoViaDialog;

/**
 * Stateless, so the single INSTANCE is shared; it only calls a(false, false) on the given dialog.
 */
public final class CancelDialogAction extends m.g.b.g implements m.g.a.l_2<GalnoViaDialog, m.e> {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    public CancelDialogAction() {
        super(1);
    }

    @Override
    public m.e invoke(GalnoViaDialog it) {
        if (it == null) {
            m.g.b.f.a("it");
            throw null;
        }

        it.a(false, false);
        return m.e.a;
    }
}
