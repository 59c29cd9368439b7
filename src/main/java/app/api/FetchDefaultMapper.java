package app.api;

import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.room.ConfigInfo;

import java.util.ArrayList;

/**
 * The seed string is only null-checked. getDictionaries takes no arguments, so no authorization
 * value is sent.
 */
public final class FetchDefaultMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<ArrayList<ConfigInfo>>>> {
    public static final FetchDefaultMapper INSTANCE = new FetchDefaultMapper();

    @Override
    public final l.a.f<BaseResponse<ArrayList<ConfigInfo>>> apply(String str) {
        if (str != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getDictionaries();
        }
        m.g.b.f.a("it");
        throw null;
    }
}
