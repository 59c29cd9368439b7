/*
 * Passes a GetCaptchaBody unchanged to the service's getVerifyCode call, without any token.
 * ServiceApi.getVerifyCode emits the caller's body as the single stream item, so the request is
 * made only when the chain is subscribed.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class GetCaptchaMapper<T, R> implements Function<GetCaptchaBody, Observable<BaseResponse<GetCaptchaEntity>>> {
    public static final GetCaptchaMapper INSTANCE = new GetCaptchaMapper();

    @Override
    public final Observable<BaseResponse<GetCaptchaEntity>> apply(GetCaptchaBody getCaptchaBody) {
        GetCaptchaBody getCaptchaBody2 = getCaptchaBody;
        if (getCaptchaBody2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getVerifyCode(getCaptchaBody2);
        }
        // A null body throws from the Kotlin check before any request is made.
        Intrinsics.checkParameterIsNotNull(getCaptchaBody2, "it");
        throw null;
    }
}
