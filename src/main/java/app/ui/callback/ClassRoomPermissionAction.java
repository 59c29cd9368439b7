/*
 * Serves both buttons of the missing-permission dialog built by ClassRoomPermissionCallback,
 * chosen by phase. Phase 0 closes the dialog and finishes the class-room activity. Phase 1 closes
 * the dialog and asks ClassRoomActivity to request the permissions again for the same room. The
 * owner is cast to ClassRoomPermissionCallback in both phases, so it must be one.
 */
package app.ui.callback;

import app.ids.GalnoViaDialog;

import cn.galnovia.app.activity.ClassRoomActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassRoomPermissionAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
    /**
     * Chooses the branch in invoke: 0 is the exit action and 1 is the retry action.
     */
    public final int phase;
    public final Object owner;

    public ClassRoomPermissionAction(int i, Object obj) {
        super(1);
        this.phase = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(GalnoViaDialog galnoViaDialog) {
        int i = this.phase;
        if (i == 0) {
            if (galnoViaDialog != null) {
                galnoViaDialog.dismiss();
                ((ClassRoomPermissionCallback) this.owner).activity.finishAfterTransition();
                return Unit.INSTANCE;
            }
            Intrinsics.checkParameterIsNotNull(galnoViaDialog, "it");
            throw null;
        } else if (i == 1) {
            if (galnoViaDialog != null) {
                galnoViaDialog.dismiss();
                ClassRoomPermissionCallback classRoomPermissionCallback = (ClassRoomPermissionCallback) this.owner;
                ClassRoomActivity.requestPermissions(classRoomPermissionCallback.activity, classRoomPermissionCallback.roomId);
                return Unit.INSTANCE;
            }
            Intrinsics.checkParameterIsNotNull(galnoViaDialog, "it");
            throw null;
        } else {
            // Any other phase throws a NullPointerException.
            throw null;
        }
    }
}
