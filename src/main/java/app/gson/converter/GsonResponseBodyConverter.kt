/*
 * Turns an HTTP response body into an object of type T. It buffers the whole body and checks its
 * length. It posts a Code901Event on the default EventBus when the JSON field code is "901". Then
 * it lets the Gson adapter parse the same text.
 */
package app.gson.converter

import app.model.Code901Event

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

import okhttp3.ResponseBody
import okhttp3.internal.Util.closeQuietly

import okio.BufferedSource

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Converter

internal class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>)
    : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val contentLength = value.contentLength()
        // A body longer than Integer.MAX_VALUE bytes cannot fit in one byte array, so it is
        // refused up front.
        if (contentLength > Integer.MAX_VALUE) {
            throw IOException("Cannot buffer entire body for content length: $contentLength")
        }

        var bytes: ByteArray? = null
        var source: BufferedSource? = null
        try {
            source = value.source()
            bytes = source.readByteArray()
        } finally {
            closeQuietly(source)
        }

        // A length of -1 means it was unknown; otherwise a mismatch such as a declared 120 with
        // 118 bytes read throws.
        if (contentLength != -1L && contentLength != bytes!!.size.toLong()) {
            throw IOException("Content-Length ($contentLength) and stream length (${bytes.size}) disagree")
        }

        val charset = value.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val json: String = String(bytes!!, charset).trim()
        // The body must be a JSON object; an array or malformed text makes JSONObject throw before
        // the adapter runs.
        val responseJson = JSONObject(json)
        if (responseJson.has("code")) {
            // A response code of "901" is broadcast as an event
            when (responseJson.getString("code")) {
                "901" -> {
                    EventBus.getDefault().post(Code901Event())
                }
            }
        }


        // The text is re-encoded as UTF-8 and read back as UTF-8, so parsing matches whatever
        // charset the body declared.
        val ins: InputStream = ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))
        val reader: Reader = InputStreamReader(ins, Charsets.UTF_8)
        val jsonReader: JsonReader = gson.newJsonReader(reader)
        value.close()
        return adapter.read(jsonReader)
    }
}
