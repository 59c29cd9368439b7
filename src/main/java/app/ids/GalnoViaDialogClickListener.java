package app.ids;

import android.view.View;

/**
 * Index 0 runs the owner's leftAction and 1 its rightAction. Any other index throws a
 * NullPointerException, and the owner must be a GalnoViaDialog.
 */
public final class GalnoViaDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public GalnoViaDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 action;
        switch(this.index) {
            case 0:
                action = ((GalnoViaDialog)this.owner).leftAction;
                if (action != null) {
                    action.invoke(this.owner);
                }
                break;
            case 1:
                action = ((GalnoViaDialog)this.owner).rightAction;
                if (action != null) {
                    action.invoke(this.owner);
                }
                break;
            default:
                throw null;

        }

    }
}
