/*
 * Click handler whose action code picks the effect on its ShareActivity host: 0 finishes it, 1 and
 * 2 both start the camera and storage permission request, and any other code throws a
 * NullPointerException through throw null.
 */
package cn.galnovia.app.activity;

import android.view.View;

public final class ShareActivityClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a ShareActivity, or the cast fails.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        int id = action;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                } else {
                    ShareActivity.requestCameraAndStoragePermission((ShareActivity) host);
                    return;
                }
            } else {
                ShareActivity.requestCameraAndStoragePermission((ShareActivity) host);
                return;
            }
        } else {
            ((ShareActivity) host).finish();
        }
    }

    public ShareActivityClickListener(int id, Object obj) {
        this.action = id;
        this.host = obj;
    }
}
