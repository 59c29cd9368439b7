/* Part of the WeChat sharing stand-in (com.social.share): how a share ended. */
package com.social.share.listener;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface OnWeChatShareListener {
    void onWeChatShareStart();

    void onWeChatShareSuccess(SendMessageToWX.Resp resp);

    void onWeChatShareCancel(SendMessageToWX.Resp resp);

    void onWeChatShareAuthDenied(SendMessageToWX.Resp resp);

    void onWeChatShareSentFailed(SendMessageToWX.Resp resp);

    void onWeChatShareError(SendMessageToWX.Resp resp);
}
