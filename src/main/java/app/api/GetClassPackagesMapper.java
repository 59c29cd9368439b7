package app.api;

import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;

/**
 * Despite the class name, this calls getLearningProgress with the authorization value. A null
 * value ends in an exception.
 */
public final class GetClassPackagesMapper<T, R> implements l.a.o.c<String, l.a.f<BaseResponse<ArrayList<ClassPackageEntity>>>> {
    public static final GetClassPackagesMapper INSTANCE = new GetClassPackagesMapper();

    @Override
    public final l.a.f<BaseResponse<ArrayList<ClassPackageEntity>>> apply(String str) {
        String str2 = str;
        if (str2 != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).getLearningProgress(str2);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
