/*
 * Handles the response to a trial-lesson claim made from MainHomeFragment. A successful response
 * opens a GetTrailLessonDialog in the fragment's child fragment manager, and its button closes it
 * through DismissDialogAction. An unsuccessful response shows the server's message as a toast. A
 * failure throwable is printed and a fixed retry toast is shown, using the application instance as
 * context.
 */
package app.home.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.api.BaseObserver;
import app.ui.GetTrailLessonDialog;
import app.widget.ToastHelper;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.network.entity.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ExperienceCourseCallback extends BaseObserver {
    public final MainHomeFragment fragment;

    public ExperienceCourseCallback(MainHomeFragment mainHomeFragment, Context context) {
        super(context);
        this.fragment = mainHomeFragment;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            ToastHelper.showToast(GalnoViaApplication.getInstance(), "领取体验课异常，请稍后重试。");
            return;
        }
        // A null throwable fails the Kotlin null check, which throws, so the bare throw after it
        // is not reached.
        Intrinsics.checkParameterIsNotNull(th, "e");
        throw null;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                // The child fragment manager ties the dialog to the fragment, not to its activity.
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                DismissDialogAction dismissDialogAction = DismissDialogAction.INSTANCE;
                GetTrailLessonDialog getTrailLessonDialog = new GetTrailLessonDialog(childFragmentManager, null, null, "知道了", dismissDialogAction, null);
                // The dialog is shown through its own host field under the shared
                // GetTrailLessonDialog.TAG.
                getTrailLessonDialog.show(getTrailLessonDialog.host, GetTrailLessonDialog.TAG);
            } else {
                ToastHelper.showToast(GalnoViaApplication.getInstance(), baseResponse.getMessage());
            }
            return;
        }
        // The same null-check pattern applies to a null response.
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        throw null;
    }
}
