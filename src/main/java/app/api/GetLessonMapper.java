/*
 * Forwards the authorization string it is given to getLatestOpenCourse, creating the ApiService
 * proxy anew on each call. ServiceApi.getLatestOpenCourse supplies the token as the stream's only
 * item.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class GetLessonMapper<T, R> implements Function<String, Observable<BaseResponse<LessonEntity>>> {
    public static final GetLessonMapper INSTANCE = new GetLessonMapper();

    @Override
    public final Observable<BaseResponse<LessonEntity>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getLatestOpenCourse(str2);
        }
        Intrinsics.checkParameterIsNotNull(str2, "it");
        throw null;
    }
}
