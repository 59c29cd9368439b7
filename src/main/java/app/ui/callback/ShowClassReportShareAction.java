package app.ui.callback;

import app.ids.GalnoViaShareDialog;
import cn.galnovia.app.activity.ClassReportActivity;

public final class ShowClassReportShareAction extends m.g.b.g implements m.g.a.l_2<String, m.e> {
    public final ClassReportActivity activity;

    public ShowClassReportShareAction(ClassReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * shareText is not null-checked; a null skips every share in ClassReportShareAction, but
     * a(false, false) still runs.
     */
    @Override
    public m.e invoke(String shareText) {
        i.k.a.i_2 fragmentManager = activity.i();
        m.g.b.f.a(fragmentManager, "supportFragmentManager");

        new GalnoViaShareDialog(fragmentManager, true, new ClassReportShareAction(this, shareText), null).showDialog();
        return m.e.a;
    }
}
