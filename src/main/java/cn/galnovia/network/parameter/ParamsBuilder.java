package cn.galnovia.network.parameter;

import android.content.Context;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Collects the query or form parameters of one request. build() hands them to a @QueryMap or
 * @FieldMap; a null value is left out, as Retrofit refuses null map values.
 */
public final class ParamsBuilder {
    public final HashMap<String, String> params;

    public ParamsBuilder(HashMap<String, String> params) {
        this.params = params;
    }

    public ParamsBuilder() {
        this(new HashMap<String, String>());
    }

    public ParamsBuilder(Context context) {
        this();
    }

    /** The default-argument form: bit 1 of mask gives params its default, an empty map. */
    public ParamsBuilder(HashMap<String, String> params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new HashMap<String, String>() : params);
    }

    public final ParamsBuilder put(String key, String value) {
        if (value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    public final HashMap<String, String> build() {
        return this.params;
    }
}
