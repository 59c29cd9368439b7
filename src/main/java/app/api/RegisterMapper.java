package app.api;

import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Forwards the registration body unchanged. A null body ends in an exception before any request is
 * built.
 */
public final class RegisterMapper<T, R> implements l.a.o.c<RegisterBody, l.a.f<BaseResponse<Object>>> {
    public static final RegisterMapper INSTANCE = new RegisterMapper();

    @Override
    public final l.a.f<BaseResponse<Object>> apply(RegisterBody registerBody) {
        RegisterBody registerBody2 = registerBody;
        if (registerBody2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).register(registerBody2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
