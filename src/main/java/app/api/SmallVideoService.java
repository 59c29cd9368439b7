/*
 * Retrofit interface for the small-video endpoints; the repository builds it from the admin
 * Retrofit, so these relative paths resolve against that instance's base URL. Each method returns
 * an RxJava Observable of the wrapped response, and each HashMap entry is sent as one query
 * parameter.
 */
package app.api;

import cn.galnovia.network.entity.BannerEntity;
import cn.galnovia.network.entity.SmallVideoCategoryEntity;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.SmallVideoListInfo;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SmallVideoService {

    @GET("Home/BannerApi/BannerList")
    Observable<SmallVideoBaseResponse<ArrayList<BannerEntity>>> getBannerList();

    @GET("Home/VideoApi/levels")
    Observable<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> getCategoryLevels();

    @GET("Home/VideoApi/updateCount")
    Observable<SmallVideoBaseResponse<SmallVideoEntity>> updateVideoCount(@QueryMap HashMap<String, String> params);

    @GET("Home/VideoApi/VideoList")
    public abstract Observable<SmallVideoBaseResponse<SmallVideoListInfo>> getVideoList(@QueryMap HashMap<String, String> params);
}
