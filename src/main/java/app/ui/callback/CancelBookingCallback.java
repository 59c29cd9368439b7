/*
 * Handles the reply to a cancel-booking request from the class details screen by closing the
 * screen, offering a customer-service dialog or showing the server's message. On success it closes
 * the activity and broadcasts a RefreshScheduledLessonsEvent on the default EventBus. On code 606
 * it shows a two-button GalnoViaDialog, and any other reply is shown as a toast.
 */
package app.ui.callback;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.api.BaseObserver;
import app.ids.GalnoViaDialog;
import app.lifecycle.ViewLifecycle;
import app.common.event.RefreshScheduledLessonsEvent;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.MyClassDetailsActivity;
import cn.galnovia.network.entity.base.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class CancelBookingCallback extends BaseObserver {
  public final MyClassDetailsActivity activity;

  @Override
  public void onFailure(Throwable e) {
    // Transport failures are logged and reported with a fixed toast; the screen stays open so the
    // user can try again.
    e.printStackTrace();
    ToastHelper.showToast(this.activity.getApplicationContext(),
        "\u53d6\u6d88\u9884\u7ea6\u8bfe\u7a0b\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
  }

  @Override
  public void onSuccess(Object obj) {
    BaseResponse baseResponse = (BaseResponse) obj;
    if (baseResponse.isSuccess()) {
      ToastHelper.showToast(this.activity.getApplicationContext(), "\u9884\u7ea6\u5df2\u53d6\u6d88");
      this.activity.finishAfterTransition();
      // The event is posted even though the activity is finishing, so any subscriber still
      // registered can reload its scheduled lessons.
      EventBus.getDefault().post(new RefreshScheduledLessonsEvent());
    } else if (Intrinsics.areEqual((Object) baseResponse.getCode(), (Object) "606")) {
      // A teacher is already assigned: cancelling has to go through customer service
      FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
      PermissionDismissAction permissionDismissAction = PermissionDismissAction.INSTANCE;
      CustomerServiceAction customerServiceAction = new CustomerServiceAction(this);
      new GalnoViaDialog(fragmentManager, "\u8054\u7cfb\u5ba2\u670d",
          "\u8be5\u8bfe\u7a0b\u5df2\u5b89\u6392\u597d\u6559\u5e08\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u53d6\u6d88\u3002",
          null, "取消", permissionDismissAction, "\u8054\u7cfb\u5ba2\u670d", customerServiceAction, null).showDialog();
    } else {
      ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
    }
  }

  public CancelBookingCallback(MyClassDetailsActivity myClassDetailsActivity, Context context, ViewLifecycle viewLifecycle) {
    super(context);
    this.activity = myClassDetailsActivity;
    // loadingDialog is an inherited BaseObserver field; the caller's ViewLifecycle is stored
    // there.
    this.loadingDialog = viewLifecycle;
  }
}
