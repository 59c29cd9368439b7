package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves both dialog buttons: index 0 exits and 1 continues. owner must be a
 * PlaybackActivity. Any other index throws a NullPointerException.
 */
public final class ExitDialogCallback extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    public final int index;
    public final Object owner;

    public ExitDialogCallback(int index, Object owner) {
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
                dialog.a(false, false);
                return Unit.INSTANCE;
            // Continue only closes the dialog and leaves the player running.
            case 1:
                dialog.a(false, false);
                ((PlaybackActivity) owner).scheduleHideSystemUi();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
