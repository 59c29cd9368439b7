/*
 * Handles the response to marking a message as read in MessageDetailsActivity. On success, it sets
 * the read flag on the activity's static pendingMessage if one is held. An unsuccessful response
 * shows the server's message. A failure is only printed.
 */
package app.ui.callback;

import android.content.Context;

import app.api.BaseObserver;
import app.widget.ToastHelper;

import cn.galnovia.app.activity.MessageDetailsActivity;
import cn.galnovia.network.entity.MessageEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MessageReadCallback extends BaseObserver {
    public final MessageDetailsActivity activity;

    public MessageReadCallback(MessageDetailsActivity messageDetailsActivity, Context context) {
        super(context);
        this.activity = messageDetailsActivity;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            // A failure only prints the stack trace; no toast is shown and the read flag is left
            // unchanged.
            th.printStackTrace();
        } else {
            Intrinsics.checkParameterIsNotNull(th, "e");
            throw null;
        }
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse != null) {
            if (!baseResponse.isSuccess()) {
                ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
                return;
            }
            // pendingMessage is a static field read when the response arrives; if it is null,
            // nothing is marked.
            MessageEntity pendingMessage = MessageDetailsActivity.pendingMessage;
            if (pendingMessage != null) {
                pendingMessage.setRead(true);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(baseResponse, "t");
            throw null;
        }
    }
}
