/*
 * Handles the avatar upload response for EditPersonalInformationActivity. On success it copies the
 * returned avatar URL into the activity's accountBody as the child head URL, skipping this when
 * the data, the URL or the body is null. A failed response toasts a fixed failure message, and a
 * request error toasts a fixed retry message.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.EditPersonalInformationActivity;
import cn.galnovia.network.entity.UploadAvatarInfo;
import cn.galnovia.network.entity.base.BaseResponse;

public final class UploadAvatarCallback extends BaseObserver<BaseResponse<UploadAvatarInfo>> {

    public final EditPersonalInformationActivity activity;

    public UploadAvatarCallback(EditPersonalInformationActivity activity, Context context, ViewLifecycle loadingDialog) {
        super(context);
        this.activity = activity;
        // loadingDialog is assigned here but declared in BaseObserver.
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
        ToastHelper.showToast(activity.getApplicationContext(), "头像上传异常，请稍后重试。");
    }

    @Override
    public void onSuccess(BaseResponse<UploadAvatarInfo> t) {
        if (t.isSuccess()) {
            UploadAvatarInfo uploadAvatarInfo = t.getData();
            if (uploadAvatarInfo != null) {
                String avatarUrl = uploadAvatarInfo.getAvatarUrl();
                if (avatarUrl != null && activity.accountBody != null) {
                    // Only the body object is changed; this callback neither saves nor redraws
                    // anything.
                    activity.accountBody.setChildHeadUrl(avatarUrl);
                }
            }
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), "头像上传失败");
        }
    }
}
