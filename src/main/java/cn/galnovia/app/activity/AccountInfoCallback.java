/*
 * Receives the account-info response for the profile editing screen and pushes the returned
 * account into that screen's form. A successful response with data goes to
 * EditPersonalInformationActivity.applyAccount, which refills every field. An unsuccessful one
 * shows the server message as a toast, and a failed request only prints its stack trace.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;

import android.content.Context;

import cn.galnovia.network.entity.AccountEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoCallback extends BaseObserver {
    public final EditPersonalInformationActivity activity;

    /**
     * The superclass gets the context before the null check runs. A null context makes
     * checkParameterIsNotNull throw, so the trailing throw null is not the path that raises the
     * error.
     */
    public AccountInfoCallback(EditPersonalInformationActivity editPersonalInformationActivity, Context appContext, ViewLifecycle loadingDialog) {
        super(appContext);

        this.activity = editPersonalInformationActivity;
        if (appContext != null) {
            this.loadingDialog = loadingDialog;
        } else {
            Intrinsics.checkParameterIsNotNull(appContext, "context");
            throw null;
        }
    }



    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        } else {
            Intrinsics.checkParameterIsNotNull(th, "e");
            throw null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A successful response whose data is null leaves the form as it is.
        BaseResponse<AccountEntity> baseResponse2 = (BaseResponse<AccountEntity>) obj;
        if (baseResponse2 != null) {
            if (baseResponse2.isSuccess()) {
                AccountEntity data = (AccountEntity) baseResponse2.getData();
                if (data != null) {
                    EditPersonalInformationActivity.applyAccount(this.activity, data);
                }
            } else {
                ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse2.getMessage());
            }
        } else {
            Intrinsics.checkParameterIsNotNull(baseResponse2, "t");
            throw null;
        }
    }

}
