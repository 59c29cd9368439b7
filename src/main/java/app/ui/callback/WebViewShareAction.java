package app.ui.callback;

import android.content.Context;

import app.ids.GalnoViaShareDialog;
import app.image.ShareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.galnovia.app.activity.WebViewActivity;

/**
 * Runs the chosen share scene for a web page image, using the activity for context and for
 * the save permission request.
 */
public final class WebViewShareAction extends Lambda<Unit> implements Function2<GalnoViaShareDialog, GalnoViaShareDialog.ShareTarget, Unit> {
    public final WebViewActivity activity;
    public final String shareText;

    public WebViewShareAction(WebViewActivity activity, String shareText) {
        super(2);
        this.activity = activity;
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

        // Cases follow ShareTarget's declaration order by ordinal, so reordering the enum constants
        // changes which action runs; any ordinal above 2 does nothing at all.
        switch (shareScene.ordinal()) {
            case 0:
                // share to a chat session
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    shareUtils.shareSessionImage(applicationContext, shareText);
                }

                // Reached even when shareText is null, so the dialog is closed for every
                // handled scene.
                galnoViaShareDialog.dismiss();
                break;

            case 1:
                // share to the timeline
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    shareUtils.shareTimelineImage(applicationContext, shareText);
                }

                galnoViaShareDialog.dismiss();
                break;

            case 2:
                // save the image to the device
                if (shareText != null) {
                    // Saving goes through a permission request rather than writing the file
                    // directly.
                    WebViewActivity.requestSavePermission(activity, shareText);
                }

                galnoViaShareDialog.dismiss();
                break;
        }

        return Unit.INSTANCE;
    }
}
