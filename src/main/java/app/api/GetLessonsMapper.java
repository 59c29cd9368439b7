package app.api;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;

/**
 * Turns the authorization value into the lesson-list request. It holds no state, so one INSTANCE
 * is shared.
 */
public final class GetLessonsMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<ArrayList<LessonEntity>>>> {
    public static final GetLessonsMapper INSTANCE = new GetLessonsMapper();

    @Override
    public final l.a.f<BaseResponse<ArrayList<LessonEntity>>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getLessonList(str2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
