/*
 * Creates Retrofit converters. For each requested type it fetches a Gson TypeAdapter and passes
 * it, with the shared Gson instance, to the request-body or response-body converter. Instances
 * come only from create.
 */
package app.gson.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] based on Gson.
 */
class GsonConverterFactory private constructor(private val gson: Gson?) : Converter.Factory() {

    /**
     * Rejects a null Gson with NullPointerException, so the later gson!! calls cannot fail.
     */
    init {
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
    }

    companion object {
        /**
         * Java callers also get a no-argument create() that builds a default Gson.
         */
        @JvmOverloads

        fun create(gson: Gson = Gson()): GsonConverterFactory {
            return GsonConverterFactory(gson)
        }
    }

    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<out Annotation>?, methodAnnotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<*, RequestBody>? {
        val adapter = gson!!.getAdapter(TypeToken.get(type!!))
        return JsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        val adapter = gson!!.getAdapter(TypeToken.get(type!!))
        return GsonResponseBodyConverter(gson, adapter)
    }
}
