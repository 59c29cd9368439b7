/*
 * Shares an image file to a WeChat chat or to the Timeline, and copies an image from a URL or a
 * file path into app storage. Each share call wraps the path in an Observable, decodes it with
 * BitmapFactory on the io scheduler, and passes the bitmap to ShareManager.shareImage with this
 * object as the listener. The chat and timeline chains differ only in their ShareScene. Errors are
 * printed, and the listener callbacks ignore every share result.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.social.share.ShareManager
import com.social.share.listener.OnWeChatShareListener
import com.social.share.model.ShareScene
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

object ShareUtils : OnWeChatShareListener {
    /**
     * JvmField exposes TAG as a plain static field to Java callers.
     */
    @JvmField
    val TAG: String = this::class.java.simpleName

    private class SessionShareAction(private val context: Context) : (Bitmap) -> Unit {
        override fun invoke(bitmap: Bitmap) {
            val wxApi = ShareManager.getInstance(context)
            wxApi.shareImage(bitmap, ShareScene.Session, ShareUtils)
        }
    }

    object SessionShareComplete : () -> Unit {
        override fun invoke() {
        }
    }

    object SessionShareError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * decodeFile returns null for a missing or undecodable file. RxJava 2 rejects a null from map
     * with a NullPointerException, which ends up in SessionShareError.
     */
    private object SessionFileDecoder : Function<String, Bitmap> {
        override fun apply(filePath: String): Bitmap {
            return BitmapFactory.decodeFile(filePath)
        }
    }

    fun shareSessionImage(context: Context, image: String) {
        // There is no observeOn, so both the decode and the shareImage call run on an io thread.
        Observable.just(image)
            .subscribeOn(Schedulers.io())
            .map(SessionFileDecoder)
            .subscribeBy(SessionShareError, SessionShareComplete, SessionShareAction(context))
    }

    private class TimelineShareAction(private val context: Context) : (Bitmap) -> Unit {
        override fun invoke(bitmap: Bitmap) {
            val wxApi = ShareManager.getInstance(context)
            wxApi.shareImage(bitmap, ShareScene.Timeline, ShareUtils)
        }
    }

    object TimelineShareComplete : () -> Unit {
        override fun invoke() {
        }
    }

    object TimelineShareError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Same behaviour as SessionFileDecoder: an undecodable path becomes an error that
     * TimelineShareError prints.
     */
    private object TimelineFileDecoder : Function<String, Bitmap> {
        override fun apply(filePath: String): Bitmap {
            return BitmapFactory.decodeFile(filePath)
        }
    }

    fun shareTimelineImage(context: Context, image: String) {
        // Same chain as shareSessionImage, except the bitmap is shared with ShareScene.Timeline.
        Observable.just(image)
            .subscribeOn(Schedulers.io())
            .map(TimelineFileDecoder)
            .subscribeBy(TimelineShareError, TimelineShareComplete, TimelineShareAction(context))
    }

    fun saveBitmapToFile(context: Context, image: String): String? {
        // The file name is fixed, so each call overwrites the image saved by the previous one,
        // under the Share folder of filesDir.
        val path = "%s/Share/share1.jpg".format(context.filesDir)
        val bitmap: Bitmap?
        if (image.startsWith("http")) {
            bitmap = try {
                val url = URL(image)
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.doInput = true
                    conn.connect()
                    val inputStream = conn.inputStream
                    // use closes the stream after decoding; decodeStream yields null if the data
                    // is not an image.
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    conn.disconnect()
                }
            } catch (e: IOException) {
                // A network failure returns null, while an image that cannot be decoded returns an
                // empty string below.
                return null
            }
        } else {
            bitmap = BitmapFactory.decodeFile(image)
        }
        val file = File(path)
        if (!file.parentFile.exists()) {
            file.mkdirs()
        }
        if (file.exists() && !file.isFile) {
            file.delete()
        }
        if (bitmap == null) {
            // An empty string means no bitmap could be decoded from a readable source.
            return ""
        } else {
            val fos: OutputStream
            try {
                fos = BufferedOutputStream(FileOutputStream(file))
                fos.use {
                    // The image is written as JPEG at quality 80; use closes the stream even if
                    // compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.flush()
                }
            } catch (e: IOException) {
                // A write failure is printed and null is returned.
                e.printStackTrace()
                return null
            }
        }
        // On success the caller gets the absolute path of the saved JPEG.
        return file.absolutePath
    }

    /**
     * The WeChat callbacks have empty bodies, so start, success, cancel, denial and failure are
     * all ignored.
     */
    override fun onWeChatShareStart() {

    }

    override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {

    }

    override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {

    }

    override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {

    }

    override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {

    }

    override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {

    }
}
