package app.gson.converter;

import j.h.b.j_2;
import j.h.b.z;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import app.util.internal.f;

import n.b0;
import n.v;

import o.i_2;

import q.e;

/**
 *  Json -> RequestBody
 */
public final class JsonRequestBodyConverter<T> implements e {

    public final j_2 gson;
    public final z<T> adapter;

    /**
     * Neither argument may be null; each check ends in throw null.
     */
    public JsonRequestBodyConverter(j_2 gson, z<T> adapter) {
        if (gson == null) {
            f.a("gson");
            throw null;
        }
        if (adapter == null) {
            f.a("adapter");
            throw null;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) {
        o.f buffer = new o.f();
        // Encodes as UTF-8 to match the charset in CONTENT_TYPE. Change both together.
        OutputStreamWriter writer = new OutputStreamWriter(new o.e(buffer), UTF_8);
        j.h.b.e0.c jsonWriter = this.gson.a(writer);
        this.adapter.a(jsonWriter, (T) value);
        // Must close before the buffer is read, so characters still held by the writer reach the
        // buffer.
        jsonWriter.close();
        v contentType = CONTENT_TYPE;
        i_2 byteString = buffer.o();
        b0 body = new b0(contentType, byteString);

        return body;
    }

    public static final v CONTENT_TYPE = v.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
