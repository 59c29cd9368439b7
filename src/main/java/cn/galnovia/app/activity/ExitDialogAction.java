/*
 * Button callback for a GalnoViaDialog, chosen by the type fixed at construction, with target an
 * OpenClassRoomActivity. Type 0 confirms leaving through exitRoom and then dismisses the dialog.
 * Type 1 dismisses the dialog and calls scheduleHideSystemUi so the class can go on. A null dialog
 * fails the Kotlin parameter check, and any other type throws.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 退出弹窗点击
 */
public final class ExitDialogAction extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {

    public final int type;

    public final Object target;

    public ExitDialogAction(int i, Object obj) {
        // Arity 1 matches Function1, which takes the dialog as its one argument.
        super(1);
        type = i;
        target = obj;
    }

    @Override
    public final Unit invoke(GalnoViaDialog it) {
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            if (it == null) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }
            // Cancel dismisses first, then asks the room to hide the system UI again.
            it.dismiss();
            ((OpenClassRoomActivity) this.target).scheduleHideSystemUi();
            return Unit.INSTANCE;
        }
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        // On confirm, exitRoom runs before the dialog is dismissed.
        OpenClassRoomActivity.exitRoom((OpenClassRoomActivity) this.target);
        it.dismiss();
        return Unit.INSTANCE;
    }
}
