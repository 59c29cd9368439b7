package app.ids;

import android.view.View;

/**
 * Both indices end with dismiss(), and index 1 first runs onConfirm when it is set. Other
 * indices throw, and the owner must be a GalnoViaScheduleDialog.
 */
public final class ScheduleDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ScheduleDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                ((GalnoViaScheduleDialog)this.owner).dismiss();
                break;
            case 1:
                kotlin.jvm.functions.Function1 action = ((GalnoViaScheduleDialog)this.owner).onConfirm;
                if (action != null) {
                    action.invoke(this.owner);
                }

                ((GalnoViaScheduleDialog)this.owner).dismiss();
                break;
            default:
                throw null;

        }

    }
}
