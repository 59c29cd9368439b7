package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * 关闭
 */
public final class SheetDismissAction extends g implements l_2<GalnoViaDialog, e> {
    /**
     * The action holds no state, so one shared instance serves every dialog.
     */
    public static final SheetDismissAction INSTANCE = new SheetDismissAction();

    public SheetDismissAction() {
        super(1);
    }

    @Override
    public e invoke(GalnoViaDialog it) {
        // A null dialog throws NullPointerException.
        if (it == null) {
            f.a("it");
            throw null;
        }
        it.a(false, false);
        return e.a;
    }
}
