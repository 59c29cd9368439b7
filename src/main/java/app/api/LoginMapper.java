package app.api;

import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

/**
 * Calls build() when the stream runs and sends the result to logon. The builder's state at that
 * moment is what gets submitted.
 */
public final class LoginMapper<T, R> implements l.a.o.c<ParamsBuilder, l.a.f<BaseResponse<LoginInfo>>> {
    public static final LoginMapper INSTANCE = new LoginMapper();

    @Override
    public final l.a.f<BaseResponse<LoginInfo>> apply(ParamsBuilder paramsBuilder) {
        ParamsBuilder paramsBuilder2 = paramsBuilder;
        if (paramsBuilder2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).logon(paramsBuilder2.build());
        }
        m.g.b.f.a("it");
        throw null;
    }
}
