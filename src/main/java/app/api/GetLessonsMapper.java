/*
 * Passes the authorization string to getScheduledLessons and returns the list request.
 * ServiceApi.getLessonList is its caller and supplies the result of getAuthToken, which is empty
 * when no session is stored.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;

public final class GetLessonsMapper<T, R> implements Function<String, Observable<BaseResponse<ArrayList<LessonEntity>>>> {
    public static final GetLessonsMapper INSTANCE = new GetLessonsMapper();

    @Override
    public final Observable<BaseResponse<ArrayList<LessonEntity>>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getScheduledLessons(str2);
        }
        Intrinsics.checkParameterIsNotNull(str2, "it");
        throw null;
    }
}
