package app.ui.callback;

import android.content.Context;

import app.ids.GalnoViaShareDialog;
import app.image.ShareUtils;
import cn.galnovia.app.activity.WebViewActivity;

/**
 * Runs the chosen share scene for a web page image, using the owner's activity for context and for
 * the save permission request.
 */
public final class WebViewShareAction extends m.g.b.g implements m.g.a.p_2<GalnoViaShareDialog, GalnoViaShareDialog.ShareScene, m.e> {
    public final ConfigCallback owner;
    public final String shareText;

    public WebViewShareAction(ConfigCallback owner, String shareText) {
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

        // Cases follow ShareScene's declaration order by ordinal, so reordering the enum constants
        // changes which action runs; any ordinal above 2 does nothing at all.
        switch (shareScene.ordinal()) {
            case 0:
                // share to a chat session
                if (shareText != null) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context applicationContext = owner.activity.getApplicationContext();
                    m.g.b.f.a(applicationContext, "applicationContext");
                    shareUtils.shareSessionImage(applicationContext, shareText);
                }

                // Reached even when shareText is null, so the dialog call happens for every
                // handled scene.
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
                    // Saving goes through a permission request rather than writing the file
                    // directly.
                    WebViewActivity.requestSharePermission(owner.activity, shareText);
                }

                galnoViaShareDialog.a(false, false);
                break;
        }

        return m.e.a;
    }
}
