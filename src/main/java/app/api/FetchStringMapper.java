/*
 * Ignores its string input and returns the verify-code image request from a newly created
 * ApiService proxy. ServiceApi.getVerifyCodeImage feeds it an empty string only to start the
 * chain.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.base.BaseResponse;

public final class FetchStringMapper<T, R> implements Function<String, Observable<BaseResponse<String>>> {
    public static final FetchStringMapper INSTANCE = new FetchStringMapper();

    @Override
    public final Observable<BaseResponse<String>> apply(String str) {
        if (str != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getVerifyCodeImage();
        }
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}
