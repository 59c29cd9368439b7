/*
 * Supplies Retrofit with Gson-backed converters: for each requested type it asks the one Gson
 * instance for a TypeAdapter and wraps it in GsonResponseBodyConverter for response bodies or
 * JsonRequestBodyConverter for request bodies. Instances come only from create(), which passes a
 * default Gson.
 */
package app.converter.gson

import app.gson.converter.JsonRequestBodyConverter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory private constructor(private val gson: Gson?) : Converter.Factory() {
	init {
		// Rejecting null here is what the gson!! assertions in both converter methods rely on.
		if (gson == null) throw NullPointerException("gson == null")
	}
	
	override fun responseBodyConverter(
		type: Type?,
		annotations: Array<Annotation>?,
		retrofit: Retrofit?
	): Converter<ResponseBody, *> {
		val adapter = gson!!.getAdapter(TypeToken.get(type!!))
		return GsonResponseBodyConverter(gson, adapter as TypeAdapter<*>)
	}
	
	override fun requestBodyConverter(
		type: Type?,
		parameterAnnotations: Array<Annotation>?,
		methodAnnotations: Array<Annotation>?,
		retrofit: Retrofit?
	): Converter<*, RequestBody> {
		val adapter = gson!!.getAdapter(TypeToken.get(type!!))
		return JsonRequestBodyConverter(gson, adapter as TypeAdapter<*>)
	}
	
	companion object {
		fun create() = GsonConverterFactory(Gson())
	}
}
