/*
 * Sends the RegisterBody it receives, unchanged, to the service's register call with no
 * authorization value. ServiceApi.register supplies the caller's body as the single stream item.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.entity.base.BaseResponse;

public final class RegisterMapper<T, R> implements Function<RegisterBody, Observable<BaseResponse<Object>>> {
    public static final RegisterMapper INSTANCE = new RegisterMapper();

    @Override
    public final Observable<BaseResponse<Object>> apply(RegisterBody registerBody) {
        RegisterBody registerBody2 = registerBody;
        if (registerBody2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).register(registerBody2);
        }
        // A null body throws before any request is made.
        Intrinsics.checkParameterIsNotNull(registerBody2, "it");
        throw null;
    }
}
