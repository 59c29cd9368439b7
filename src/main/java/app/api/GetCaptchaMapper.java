package app.api;

import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Forwards the captcha body unchanged to getVerifyCode. A null body ends in an exception before
 * any request is made.
 */
public final class GetCaptchaMapper<T, R> implements l.a.o.c<GetCaptchaBody, l.a.f<BaseResponse<GetCaptchaEntity>>> {
    public static final GetCaptchaMapper INSTANCE = new GetCaptchaMapper();

    @Override
    public final l.a.f<BaseResponse<GetCaptchaEntity>> apply(GetCaptchaBody getCaptchaBody) {
        GetCaptchaBody getCaptchaBody2 = getCaptchaBody;
        if (getCaptchaBody2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getVerifyCode(getCaptchaBody2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
