/*
 * Sends the authorization string it receives, as produced by ServiceApi.getAuthToken, to
 * getLearningProgress and returns that request's observable of class packages. A new service proxy
 * is created on every call.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;

public final class GetClassPackagesMapper<T, R> implements Function<String, Observable<BaseResponse<ArrayList<ClassPackageEntity>>>> {
    public static final GetClassPackagesMapper INSTANCE = new GetClassPackagesMapper();

    @Override
    public final Observable<BaseResponse<ArrayList<ClassPackageEntity>>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getLearningProgress(str2);
        }
        // A null input raises from the Kotlin check instead of sending a request.
        Intrinsics.checkParameterIsNotNull(str2, "it");
        throw null;
    }
}
