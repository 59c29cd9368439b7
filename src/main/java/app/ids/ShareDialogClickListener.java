package app.ids;

import android.view.View;

/**
 * Indices 0, 1 and 2 report SESSION, TIMELINE and DOWNLOAD to onShareSelected, read at click time.
 * Index 3 calls a(false, false) without notifying it. Other indices throw, and the owner must be a
 * GalnoViaShareDialog.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ShareDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        m.g.a.p_2 action;
        switch(this.index) {
            case 0:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    action.a(this.owner, GalnoViaShareDialog.ShareTarget.SESSION);
                }
                break;
            case 1:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    action.a(this.owner, GalnoViaShareDialog.ShareTarget.TIMELINE);
                }
                break;
            case 2:
                action = ((GalnoViaShareDialog)this.owner).onShareSelected;
                if (action != null) {
                    action.a(this.owner, GalnoViaShareDialog.ShareTarget.DOWNLOAD);
                }
                break;
            case 3:
                ((GalnoViaShareDialog)this.owner).a(false, false);
                break;
            default:
                throw null;

        }

    }
}
