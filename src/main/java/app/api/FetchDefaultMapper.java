/*
 * Turns any string, whose value it ignores, into a request for the dictionary entries on a freshly
 * created ApiService proxy from the shared Retrofit instance. ServiceApi.fetchDefaultData feeds it
 * an empty string only to start the request.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.room.ConfigInfo;

import java.util.ArrayList;

public final class FetchDefaultMapper<T, R> implements Function<String, Observable<BaseResponse<ArrayList<ConfigInfo>>>> {
    public static final FetchDefaultMapper INSTANCE = new FetchDefaultMapper();

    @Override
    public final Observable<BaseResponse<ArrayList<ConfigInfo>>> apply(String str) {
        if (str != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getDictionaries();
        }
        // A null input makes the Kotlin check throw. Inside flatMap, that exception reaches
        // subscribers as onError.
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}
