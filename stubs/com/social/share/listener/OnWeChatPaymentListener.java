/* Part of the WeChat sharing stand-in (com.social.share): how a WeChat payment ended. */
package com.social.share.listener;

public interface OnWeChatPaymentListener {
    void onWeChatPaymentStart();

    void onWeChatPaymentSuccess();

    void onWeChatPaymentCancel();

    void onWeChatPaymentAuthDenied();

    void onWeChatPaymentError(Integer errorCode, String errorMessage);
}
