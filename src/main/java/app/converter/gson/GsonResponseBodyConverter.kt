package app.converter.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
	@Throws(IOException::class)
	override fun convert(value: ResponseBody): T? {
		// The whole body is read into memory and trimmed before parsing.
		val string = value.string().trim()
		
		// UTF-8 is used when there is no content type or it names no charset.
		val charset: Charset? = value.contentType().let {
			if (it != null) it.charset(Charsets.UTF_8) else Charsets.UTF_8
		}
		
		// The trimmed text is re-encoded and read back with the same charset
		val bytes = string.toByteArray(charset!!)
		val reader = InputStreamReader(ByteArrayInputStream(bytes), charset)
		val jsonReader = gson.newJsonReader(reader)
		
		// A parse failure is printed and rethrown to the caller. The body is closed either
		// way.
		return try {
			adapter.read(jsonReader)
		} catch (e: Exception) {
			e.printStackTrace()
			throw e
		} finally {
			value.close()
		}
	}
}
