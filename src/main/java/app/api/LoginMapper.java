/*
 * Builds the login parameters from the ParamsBuilder and sends them to logon. build() therefore
 * runs at subscription time, on the io scheduler set by ServiceApi.login, rather than when login
 * is called.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

public final class LoginMapper<T, R> implements Function<ParamsBuilder, Observable<BaseResponse<LoginInfo>>> {
    public static final LoginMapper INSTANCE = new LoginMapper();

    @Override
    public final Observable<BaseResponse<LoginInfo>> apply(ParamsBuilder paramsBuilder) {
        ParamsBuilder paramsBuilder2 = paramsBuilder;
        if (paramsBuilder2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).logon(paramsBuilder2.build());
        }
        Intrinsics.checkParameterIsNotNull(paramsBuilder2, "it");
        throw null;
    }
}
