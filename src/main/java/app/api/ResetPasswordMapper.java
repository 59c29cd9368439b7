package app.api;

import cn.galnovia.network.body.ResetPasswordBody;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Forwards the reset body unchanged to resetPassword. A null body ends in an exception before any
 * request is created.
 */
public final class ResetPasswordMapper<T, R> implements l.a.o.c<ResetPasswordBody, l.a.f<BaseResponse<Object>>> {
    public static final ResetPasswordMapper INSTANCE = new ResetPasswordMapper();

    @Override
    public final l.a.f<BaseResponse<Object>> apply(ResetPasswordBody resetPasswordBody) {
        ResetPasswordBody resetPasswordBody2 = resetPasswordBody;
        if (resetPasswordBody2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).resetPassword(resetPasswordBody2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
