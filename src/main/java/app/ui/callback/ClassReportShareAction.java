/*
 * Carries out the target picked in the class report's share dialog. The chat-session and timeline
 * targets go through ShareUtils, and saving goes through ClassReportActivity's storage permission
 * request. It uses the shareText captured when ShowClassReportShareAction, the owner, opened the
 * dialog. Both the dialog and the target must be non-null, or the method throws before any branch
 * runs.
 */
package app.ui.callback;

import android.content.Context;

import app.ids.GalnoViaShareDialog;
import app.image.ShareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.galnovia.app.activity.ClassReportActivity;

public final class ClassReportShareAction extends Lambda<Unit> implements Function2<GalnoViaShareDialog, GalnoViaShareDialog.ShareTarget, Unit> {
    /**
     * Only its activity field is used, as the context for sharing and as the host for the
     * permission request.
     */
    public final ShowClassReportShareAction owner;
    /**
     * Handed to the image-sharing calls and to the permission request as the image to use.
     */
    public final String shareText;

    public ClassReportShareAction(ShowClassReportShareAction owner, String shareText) {
        // super(2) gives the Lambda base an arity of two, matching Function2.
        super(2);
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public Unit invoke(GalnoViaShareDialog galnoViaShareDialog, GalnoViaShareDialog.ShareTarget shareScene) {
        if (galnoViaShareDialog == null) {
            Intrinsics.checkParameterIsNotNull(galnoViaShareDialog, "galnoViaShareDialog");
            throw null;
        }

        if (shareScene == null) {
            Intrinsics.checkParameterIsNotNull(shareScene, "shareScene");
            throw null;
        }

        // Cases depend on ShareTarget's declaration order by ordinal; reordering its constants
        // changes the action, and ordinals above 2 do nothing.
        switch (shareScene.ordinal()) {
            case 0:
                // share to a chat session
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = owner.activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    shareUtils.shareSessionImage(applicationContext, shareText);
                }

                // Reached even when shareText is null, so every handled scene ends by closing
                // the dialog.
                galnoViaShareDialog.dismiss();
                break;

            case 1:
                // share to the timeline
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = owner.activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    shareUtils.shareTimelineImage(applicationContext, shareText);
                }

                galnoViaShareDialog.dismiss();
                break;

            case 2:
                // save the image to the device
                if (shareText != null) {
                    // Nothing is written to storage in this method; saving is left to the
                    // activity's permission request.
                    ClassReportActivity.requestStoragePermissions(owner.activity, shareText);
                }

                galnoViaShareDialog.dismiss();
                break;
        }

        return Unit.INSTANCE;
    }
}
