package app.api;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

/**
 * Sends the authorization value to getLatestOpenCourse. Only null is rejected; an empty value is
 * still sent.
 */
public final class GetLessonMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<LessonEntity>>> {
    public static final GetLessonMapper INSTANCE = new GetLessonMapper();

    @Override
    public final l.a.f<BaseResponse<LessonEntity>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getLatestOpenCourse(str2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
