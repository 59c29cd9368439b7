package app.ui.callback;

import android.content.Context;

import app.ids.GalnoViaShareDialog;
import app.image.ShareUtils;
import cn.galnovia.app.activity.ClassReportActivity;

/**
 * Runs the chosen share scene for the class report image, using the owner's activity for context
 * and the storage permission request.
 */
public final class ClassReportShareAction extends m.g.b.g implements m.g.a.p_2<GalnoViaShareDialog, GalnoViaShareDialog.ShareScene, m.e> {
    public final ShowClassReportShareAction owner;
    public final String shareText;

    public ClassReportShareAction(ShowClassReportShareAction owner, String shareText) {
        super(2);
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public m.e a(GalnoViaShareDialog galnoViaShareDialog, GalnoViaShareDialog.ShareScene shareScene) {
        if (galnoViaShareDialog == null) {
            m.g.b.f.a("galnoViaShareDialog");
            throw null;
        }

        if (shareScene == null) {
            m.g.b.f.a("shareScene");
            throw null;
        }

        // Cases depend on ShareScene's declaration order by ordinal; reordering its constants
        // changes the action, and ordinals above 2 do nothing.
        switch (shareScene.ordinal()) {
            case 0:
                // share to a chat session
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = owner.activity.getApplicationContext();
                    m.g.b.f.a(applicationContext, "applicationContext");
                    shareUtils.shareSessionImage(applicationContext, shareText);
                }

                // Reached even when shareText is null, so every handled scene ends with this
                // dialog call.
                galnoViaShareDialog.a(false, false);
                break;

            case 1:
                // share to the timeline
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = owner.activity.getApplicationContext();
                    m.g.b.f.a(applicationContext, "applicationContext");
                    shareUtils.shareTimelineImage(applicationContext, shareText);
                }

                galnoViaShareDialog.a(false, false);
                break;

            case 2:
                // save the image to the device
                if (shareText != null) {
                    // Saving is routed through a storage permission request rather than a direct
                    // write.
                    ClassReportActivity.requestStoragePermissions(owner.activity, shareText);
                }

                galnoViaShareDialog.a(false, false);
                break;
        }

        return m.e.a;
    }
}
