/*
 * Uses the authorization string it receives to call getNotices on a freshly created ApiService
 * proxy. ServiceApi.getNotices feeds it directly, and getUnreadCount reaches it through
 * getNotices.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.base.BaseResponse;

public final class GetMessagesMapper<T, R> implements Function<String, Observable<BaseResponse<MessageListInfo>>> {
    public static final GetMessagesMapper INSTANCE = new GetMessagesMapper();

    @Override
    public final Observable<BaseResponse<MessageListInfo>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getNotices(str2);
        }
        Intrinsics.checkParameterIsNotNull(str2, "it");
        throw null;
    }
}
