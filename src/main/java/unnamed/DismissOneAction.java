package unnamed;

import app.ids.GalnoViaDialog;
import m.g.a.l_2;

/**
 * Two shared instances that take an GalnoViaDialog, call dialog.a(false, false) and return m.e.a.
 */
public final class DismissOneAction extends m.g.b.g implements l_2<GalnoViaDialog, m.e> {
    public static final DismissOneAction INDEX_0;
    public static final DismissOneAction INDEX_1;
    public final int index;

    static {
        INDEX_0 = new DismissOneAction(0);
        INDEX_1 = new DismissOneAction(1);
    }

    @Override
    public final Object invoke(Object arg) {
        m.e unit = m.e.a;
        i.k.a.c dialog;
        switch (this.index) {
            case 0: {
                dialog = (GalnoViaDialog) arg;
                dialog.a(false, false);
                return unit;
            }
            case 1: {
                dialog = (GalnoViaDialog) arg;
                dialog.a(false, false);
                return unit;
            }
            default: {
                // Any index but 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public DismissOneAction(int index) {
        super(1);
        this.index = index;
    }
}
