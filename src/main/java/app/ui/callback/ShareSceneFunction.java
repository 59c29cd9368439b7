package app.ui.callback;

import app.core.dialog.ShareDialog;
import app.ids.ShareTarget;
import app.image.ShareUtils;
import cn.galnovia.app.activity.ShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareSceneFunction extends Lambda implements Function2<ShareDialog, ShareTarget, Unit> {
    /**
     * Adding or reordering ShareTarget constants changes which branch runs, because the branches
     * go by ordinal.
     */
    @Override
    public Unit invoke(ShareDialog shareDialog, ShareTarget shareScene) {
        // Scenes by declaration order: chat session, timeline, save to the device.
        int ordinal = shareScene.ordinal();
        if (ordinal == 0) {
            // Null content skips the share, but the dialog is still closed.
            if (shareContent != null) {
                ShareUtils.INSTANCE.shareSessionImage(shareListener.outer.shareActivity.getApplicationContext(), shareContent);
            }
            shareDialog.a(false, false);
        } else if (ordinal == 1) {
            if (shareContent != null) {
                ShareUtils.INSTANCE.shareTimelineImage(shareListener.outer.shareActivity.getApplicationContext(), shareContent);
            }
            shareDialog.a(false, false);
        } else if (ordinal == 2) {
            if (shareContent != null) {
                ShareActivity.requestStoragePermissionAndSave(shareListener.outer.shareActivity, shareContent);
            }
            shareDialog.a(false, false);
        }
        // An ordinal above 2 does nothing and leaves the dialog open.
        return Unit.INSTANCE;
    }

    public final String shareContent;

    public final ShareImageCallback.Listener shareListener;

    public ShareSceneFunction(ShareImageCallback.Listener shareListener, String shareContent) {
        super(2);
        this.shareListener = shareListener;
        this.shareContent = shareContent;
    }
}
