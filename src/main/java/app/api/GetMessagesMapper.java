package app.api;

import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Sends the authorization value to getNotices. An empty value still passes the null check and is
 * sent.
 */
public final class GetMessagesMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<MessageListInfo>>> {
    public static final GetMessagesMapper INSTANCE = new GetMessagesMapper();

    @Override
    public final l.a.f<BaseResponse<MessageListInfo>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getNotices(str2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
