/*
 * Turns a click on a share sheet button into either a report to the owner's onShareSelected or a
 * dismissal, chosen by the index fixed at construction. The callback is read fresh on each click,
 * so when it is null the three share indices do nothing.
 */
package app.ids;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Indices 0, 1 and 2 report SESSION, TIMELINE and DOWNLOAD to onShareSelected, read at click time.
 * Index 3 dismisses the dialog without notifying it. Other indices throw, and the owner must be a
 * GalnoViaShareDialog.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object and cast to GalnoViaShareDialog in each branch; an owner of another type
     * makes the click fail with a ClassCastException.
     */
    public final Object owner;

    public ShareDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Function2<? super GalnoViaShareDialog, ? super GalnoViaShareDialog.ShareTarget, Unit> action;
        switch(this.index) {
            case 0:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    // The sheet is not dismissed here; it remains open unless the callback closes
                    // it.
                    action.invoke((GalnoViaShareDialog) this.owner, GalnoViaShareDialog.ShareTarget.SESSION);
                }
                break;
            case 1:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    action.invoke((GalnoViaShareDialog) this.owner, GalnoViaShareDialog.ShareTarget.TIMELINE);
                }
                break;
            case 2:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    action.invoke((GalnoViaShareDialog) this.owner, GalnoViaShareDialog.ShareTarget.DOWNLOAD);
                }
                break;
            case 3:
                ((GalnoViaShareDialog)this.owner).dismiss();
                break;
            default:
                throw null;

        }

    }
}
