package cn.galnovia.app.activity;

import cn.galnovia.network.body.UpdateAccountInfoBody;
import cn.galnovia.ui.GalnoViaEditText;

import m.e;
import m.g.a.p_2;
import app.util.internal.g;

/**
 * Writes edited name text into the activity's accountBody. Index 0 sets the English name and 1 the
 * Chinese name. Text typed while accountBody is null is dropped.
 */
public final class NameChangeListener extends g implements p_2<GalnoViaEditText, String, e> {
    public final int index;
    /**
     * This must be an EditPersonalInformationActivity, because a() casts it to one.
     */
    public final Object activity;

    public NameChangeListener(int index, Object activity) {
        super(2);
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Object a(Object editText, Object text) {

        switch ((this.index)) {
            case 0:
                UpdateAccountInfoBody updateAccountInfoBody = ((EditPersonalInformationActivity) this.activity).accountBody;
                if (updateAccountInfoBody != null) {
                    updateAccountInfoBody.setChildEnName((String) text);
                    return e.a;
                }
                return e.a;
            case 1:
                UpdateAccountInfoBody updateAccountInfoBody2 = ((EditPersonalInformationActivity) this.activity).accountBody;
                if (updateAccountInfoBody2 != null) {
                    updateAccountInfoBody2.setChildCnName((String) text);
                    return e.a;
                }
                return e.a;
            default:
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
        }

    }
}
