/*
 * Handles a scene chosen in the share dialog for ShareActivity's content string. Scene 0 calls
 * ShareUtils.shareSessionImage, scene 1 calls shareTimelineImage, and scene 2 asks ShareActivity
 * for storage permission with the content. Each of these closes the dialog even when the content
 * is null, and any other ordinal leaves the dialog open.
 */
package app.ui.callback;

import app.ids.GalnoViaShareDialog;
import app.ids.GalnoViaShareDialog.ShareTarget;
import app.image.ShareUtils;
import cn.galnovia.app.activity.ShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareSceneFunction extends Lambda<Unit> implements Function2<GalnoViaShareDialog, ShareTarget, Unit> {
    @Override
    public Unit invoke(GalnoViaShareDialog shareDialog, ShareTarget shareScene) {
        // Scenes by declaration order: chat session, timeline, save to the device.
        int ordinal = shareScene.ordinal();
        if (ordinal == 0) {
            if (shareContent != null) {
                ShareUtils.INSTANCE.shareSessionImage(shareActivity.getApplicationContext(), shareContent);
            }
            shareDialog.dismiss();
        } else if (ordinal == 1) {
            if (shareContent != null) {
                ShareUtils.INSTANCE.shareTimelineImage(shareActivity.getApplicationContext(), shareContent);
            }
            shareDialog.dismiss();
        } else if (ordinal == 2) {
            if (shareContent != null) {
                ShareActivity.requestStoragePermission(shareActivity, shareContent);
            }
            shareDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public final String shareContent;

    public final ShareActivity shareActivity;

    public ShareSceneFunction(ShareActivity shareActivity, String shareContent) {
        // Arity 2 matches the dialog and scene parameters of invoke.
        super(2);
        this.shareActivity = shareActivity;
        this.shareContent = shareContent;
    }
}
