/*
 * Counts the messages in a notice response whose read flag is false. ServiceApi.getUnreadCount
 * maps each notice response through this count.
 */
package app.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.MessageEntity;
import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.Iterator;

public final class UnreadCountMapper<T, R> implements Function<BaseResponse<MessageListInfo>, Integer> {
    public static final UnreadCountMapper INSTANCE = new UnreadCountMapper();

    @Override
    public final Integer apply(BaseResponse<MessageListInfo> baseResponse) {
        Iterable content;
        BaseResponse<MessageListInfo> baseResponse2 = baseResponse;
        int i = 0;
        // A null response throws from the Kotlin check.
        if (baseResponse2 == null) {
            Intrinsics.checkParameterIsNotNull(baseResponse2, "it");
            throw null;
        }
        MessageListInfo data = baseResponse2.getData();
        // Null data or null content yields 0. For example, read flags true, false, false give a
        // count of 2.
        if (data != null && (content = data.getContent()) != null) {
            Iterator it = content.iterator();
            while (it.hasNext()) {
                if (!((MessageEntity) it.next()).getRead()) {
                    i++;
                }
            }
        }
        return Integer.valueOf(i);
    }
}
