package app.ui.callback;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.CustomerServiceCenterActivity;

/**
 * Opens the customer service center from the cancel-lesson callback's activity, then calls
 * a(false, false) on the dialog.
 */
public final class OpenCustomerServiceAction extends m.g.b.g implements m.g.a.l_2<GalnoViaDialog, m.e> {
    public final CancelLessonCallback navigator;

    public OpenCustomerServiceAction(CancelLessonCallback navigator) {
        super(1);
        this.navigator = navigator;
    }

    @Override
    public m.e invoke(GalnoViaDialog it) {
        if (it == null) {
            m.g.b.f.a("it");
            throw null;
        }

        CustomerServiceCenterActivity.start(navigator.activity);
        it.a(false, false);
        return m.e.a;
    }
}
