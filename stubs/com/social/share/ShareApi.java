/* Part of the WeChat sharing stand-in (com.social.share): what the app asks of WeChat. */
package com.social.share;

import android.graphics.Bitmap;

import com.social.share.listener.OnWeChatPaymentListener;
import com.social.share.listener.OnWeChatShareListener;
import com.social.share.model.ShareScene;
import com.tencent.mm.opensdk.modelpay.PayReq;

public interface ShareApi {

    /** Shares the image itself, with a 100 x 100 thumbnail of it. */
    void shareImage(Bitmap bitmap, ShareScene scene, OnWeChatShareListener listener);

    /** Shares the web page url under title and description, with bitmap as its thumbnail. */
    void shareImage(Bitmap thumb, ShareScene scene, String url, String title, String description,
                    OnWeChatShareListener listener, int thumbWidth, int thumbHeight);

    /** Pays the prepaid order that req names. */
    void payment(PayReq req, OnWeChatPaymentListener listener);
}
