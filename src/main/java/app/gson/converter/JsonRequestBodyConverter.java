/*
 * Retrofit converter that serialises a request value to JSON with a Gson TypeAdapter and wraps the
 * UTF-8 bytes in an OkHttp RequestBody typed application/json. The Gson instance supplies the
 * writer settings, and the adapter does the encoding for the value's type.
 */
package app.gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

/**
 *  Json -> RequestBody
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        if (gson == null) {
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            throw null;
        }
        if (adapter == null) {
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
            throw null;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes straight into the okio Buffer, so no intermediate String is built.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the ByteString before
        // this could miss characters still held by the writer.
        jsonWriter.close();
        MediaType contentType = CONTENT_TYPE;
        ByteString byteString = buffer.readByteString();
        RequestBody body = RequestBody.create(contentType, byteString);

        return body;
    }

    public static final MediaType CONTENT_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
