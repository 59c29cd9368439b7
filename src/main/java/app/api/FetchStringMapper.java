package app.api;

import cn.galnovia.network.entity.base.BaseResponse;

/**
 * The seed is only null-checked. getVerifyCodeImage is called without any token or parameters.
 */
public final class FetchStringMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<String>>> {
    public static final FetchStringMapper INSTANCE = new FetchStringMapper();

    @Override
    public final l.a.f<BaseResponse<String>> apply(String str) {
        if (str != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getVerifyCodeImage();
        }
        m.g.b.f.a("it");
        throw null;
    }
}
