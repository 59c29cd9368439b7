/*
 * Forwards text changes from a name field into the activity's accountBody, choosing the field by
 * index: 0 sets the English name and 1 the Chinese name. The body is read on each call, so text
 * goes into whichever body fillForm last created. Nothing is stored while the body is null.
 */
package cn.galnovia.app.activity;

import cn.galnovia.network.body.UpdateAccountInfoBody;
import cn.galnovia.ui.GalnoViaEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NameChangeListener extends Lambda<Unit> implements Function2<GalnoViaEditText, String, Unit> {
    /**
     * Only 0 and 1 are valid. Any other value reaches throw null and raises a NullPointerException
     * on the first text change.
     */
    public final int index;
    /**
     * This must be an EditPersonalInformationActivity, because invoke() casts it to one.
     */
    public final Object activity;

    public NameChangeListener(int index, Object activity) {
        super(2);
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Unit invoke(GalnoViaEditText editText, String text) {

        switch ((this.index)) {
            case 0:
                UpdateAccountInfoBody updateAccountInfoBody = ((EditPersonalInformationActivity) this.activity).accountBody;
                if (updateAccountInfoBody != null) {
                    updateAccountInfoBody.setChildEnName(text);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                UpdateAccountInfoBody updateAccountInfoBody2 = ((EditPersonalInformationActivity) this.activity).accountBody;
                if (updateAccountInfoBody2 != null) {
                    updateAccountInfoBody2.setChildCnName(text);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }

    }
}
