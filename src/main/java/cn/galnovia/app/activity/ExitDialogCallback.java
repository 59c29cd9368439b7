/*
 * Kotlin Function1 callback for the exit dialog's buttons, chosen by type. Type 0 sends the
 * activity's back press through confirmExit and then dismisses the dialog. Type 1 dismisses the
 * dialog and calls scheduleHideSystemUi on the activity. Any other value throws a
 * NullPointerException. Both handled cases return Unit.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogCallback extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    
    public final int type;
    public final Object activity;
    
    public ExitDialogCallback(int type, Object activity) {
        super(1);
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(GalnoViaDialog confirmDialog) {
        int type2 = this.type;
        if (type2 == 0) {
            DialogFragment dialogFragment = confirmDialog;
            ClassRoomActivity.confirmExit((ClassRoomActivity) this.activity);
            dialogFragment.dismiss();
            return Unit.INSTANCE;
        } else if (type2 == 1) {
            DialogFragment dialogFragment = confirmDialog;
            dialogFragment.dismiss();
            ((ClassRoomActivity) this.activity).scheduleHideSystemUi();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
