/*
 * Part of the WeChat sharing stand-in (com.social.share): builds the served WeChat SDK's share
 * requests (written in Java: Kotlin can't read that SDK's media-object interface).
 */
package com.social.share;

import android.graphics.Bitmap;

import com.social.share.model.ShareScene;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

final class WeChatRequests {

    private WeChatRequests() {
    }

    static SendMessageToWX.Req image(Bitmap bitmap, ShareScene scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
        return request(message, scene, "img");
    }

    static SendMessageToWX.Req webpage(Bitmap thumb, ShareScene scene, String url, String title, String description,
                                       int thumbWidth, int thumbHeight) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        message.setThumbImage(Bitmap.createScaledBitmap(thumb, thumbWidth, thumbHeight, true));
        return request(message, scene, "webpage");
    }

    private static SendMessageToWX.Req request(WXMediaMessage message, ShareScene scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == ShareScene.Timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
