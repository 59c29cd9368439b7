/*
 * Loads the slide image list for PreviewActivity. On success it resets the page index to 0,
 * replaces the activity's image list with the received one and shows page 0. An unsuccessful
 * response only shows the server's message. A failure shows a retry toast and closes the activity.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;

import cn.galnovia.app.activity.PreviewActivity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PptPreviewCallback extends BaseObserver {
    public final PreviewActivity activity;

    public PptPreviewCallback(PreviewActivity previewActivity, Context context) {
        super(context);
        this.activity = previewActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            ToastHelper.showToast(this.activity.getApplicationContext(), "获取PPT异常，请稍后重试。");
            // The activity is closed on failure, so no empty preview screen remains open.
            this.activity.finishAfterTransition();
            return;
        }
        Intrinsics.checkParameterIsNotNull(th, "e");
        throw null;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                // The index is reset before the list is replaced, so showPage starts from the
                // first slide.
                this.activity.currentIndex = 0;
                ArrayList arrayList = (ArrayList) baseResponse.getData();
                // A null list keeps the old images, yet page 0 is still shown from them.
                if (arrayList != null) {
                    this.activity.imageList.clear();
                    this.activity.imageList.addAll(arrayList);
                }
                PreviewActivity previewActivity = this.activity;
                PreviewActivity.showPage(previewActivity, previewActivity.currentIndex);
                return;
            }
            ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
            return;
        }
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        throw null;
    }
}
