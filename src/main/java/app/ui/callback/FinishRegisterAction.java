package app.ui.callback;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.RegisterActivity;

/**
 * Dialog action that finishes the register activity; the dialog's a(false, false) is not called
 * here.
 */
public final class FinishRegisterAction extends m.g.b.g implements m.g.a.l_2<GalnoViaDialog, m.e> {
    public final RegisterActivity activity;

    public FinishRegisterAction(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public m.e invoke(GalnoViaDialog it) {
        if (it == null) {
            m.g.b.f.a("it");
            throw null;
        }

        activity.finishAfterTransition();
        return m.e.a;
    }
}
