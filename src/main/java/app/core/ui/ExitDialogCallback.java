/*
 * Handles the two buttons of PlaybackActivity's exit dialog, and the index fixed at construction
 * picks the branch. Index 0 finishes the owner activity and then dismisses the dialog. Index 1
 * dismisses the dialog and asks the activity to hide the system UI again. The owner must be a
 * PlaybackActivity.
 */
package app.core.ui;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.PlaybackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogCallback extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final int index;
    public final Object owner;

    public ExitDialogCallback(int index, Object owner) {
        // Arity 1 matches Function1, so invoke takes the dialog as its single argument.
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(GalnoViaDialog dialog) {
        switch (index) {
            case 0:
                // Exit confirmed
                PlaybackActivity.stopPlayer((PlaybackActivity) owner);
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.dismiss();
                ((PlaybackActivity) owner).scheduleHideSystemUi();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
