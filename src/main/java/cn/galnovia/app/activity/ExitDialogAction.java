package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * 退出弹窗点击
 */
public final class ExitDialogAction extends g implements l_2<GalnoViaDialog, e> {

    /**
     * This comes from onBackPressed. 0 is the confirm-exit button and 1 is the continue-class
     * button.
     */
    public final int type;

    public final Object target;

    public ExitDialogAction(int i, Object obj) {
        super(1);
        type = i;
        target = obj;
    }

    @Override
    public final e invoke(GalnoViaDialog it) {
        // Any type other than 0 or 1 throws NullPointerException. A null dialog also throws, for
        // either type.
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            if (it == null) {
                f.a("it");
                throw null;
            }
            it.a(false, false);
            ((OpenClassRoomActivity) this.target).scheduleHideSystemUi();
            return e.a;
        }
        if (it == null) {
            f.a("it");
            throw null;
        }
        // On confirm, exitRoom runs before the dialog's a(false, false) call.
        OpenClassRoomActivity.exitRoom((OpenClassRoomActivity) this.target);
        it.a(false, false);
        return e.a;
    }
}
