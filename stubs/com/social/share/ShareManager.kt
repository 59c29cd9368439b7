/*
 * Plain stand-in for WeChat sharing and payment (com.social.share, the app's name for the kongqw
 * WeChat helper), not rebuilt: WeChat is another app and service. Messages are built with the
 * served WeChat SDK (SendMessageToWX.Req, WXMediaMessage, PayReq) and checked as that SDK checks
 * them, then recorded in sentRequests instead of being sent. A share that passes the check
 * answers onWeChatShareSuccess, one that doesn't onWeChatShareSentFailed. A payment answers
 * unpaid (onWeChatPaymentCancel); only a test's own answerPaymentsAsPaid(true) makes it answer
 * onWeChatPaymentSuccess.
 */
package com.social.share

import android.content.Context
import android.graphics.Bitmap
import com.social.share.listener.OnWeChatPaymentListener
import com.social.share.listener.OnWeChatShareListener
import com.social.share.model.ShareScene
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import java.util.Collections

class ShareManager private constructor() : ShareApi {

    override fun shareImage(bitmap: Bitmap, scene: ShareScene, listener: OnWeChatShareListener?) {
        send(WeChatRequests.image(bitmap, scene), listener)
    }

    override fun shareImage(
        thumb: Bitmap, scene: ShareScene, url: String, title: String, description: String,
        listener: OnWeChatShareListener?, thumbWidth: Int, thumbHeight: Int
    ) {
        send(WeChatRequests.webpage(thumb, scene, url, title, description, thumbWidth, thumbHeight), listener)
    }

    override fun payment(req: PayReq, listener: OnWeChatPaymentListener?) {
        sentRequests.add(req)
        listener?.onWeChatPaymentStart()
        when {
            !req.checkArgs() -> listener?.onWeChatPaymentError(BaseResp.ErrCode.ERR_COMM, "invalid payment request")
            paid -> listener?.onWeChatPaymentSuccess()
            else -> listener?.onWeChatPaymentCancel()
        }
    }

    private fun send(req: SendMessageToWX.Req, listener: OnWeChatShareListener?) {
        sentRequests.add(req)
        listener?.onWeChatShareStart()
        val resp = SendMessageToWX.Resp()
        resp.transaction = req.transaction
        if (req.checkArgs()) {
            resp.errCode = BaseResp.ErrCode.ERR_OK
            listener?.onWeChatShareSuccess(resp)
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED
            listener?.onWeChatShareSentFailed(resp)
        }
    }

    companion object {
        private val manager = ShareManager()

        @Volatile
        private var paid = false

        /** Every request handed over, in order: SendMessageToWX.Req for shares, PayReq for payments. */
        @JvmField
        val sentRequests: MutableList<BaseReq> = Collections.synchronizedList(ArrayList())

        fun getInstance(context: Context): ShareApi = manager

        /** Test hook: whether the following payments answer paid. */
        @JvmStatic
        fun answerPaymentsAsPaid(paid: Boolean) {
            this.paid = paid
        }
    }
}
