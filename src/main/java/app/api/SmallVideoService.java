package app.api;

import cn.galnovia.network.entity.BannerEntity;
import cn.galnovia.network.entity.SmallVideoCategoryEntity;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.SmallVideoListInfo;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import net.jalvovia.f;
import net.jalvovia.t;

/**
 * Every endpoint path has no leading slash; keep that form when adding one.
 */
public interface SmallVideoService {

    @f("Home/BannerApi/BannerList")
    l.a.f<SmallVideoBaseResponse<ArrayList<BannerEntity>>> getBannerList();

    @f("Home/VideoApi/levels")
    l.a.f<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> getCategoryLevels();

    /**
     * The map comes from ParamsBuilder.build(), called inside
     * SmallVideoRepository.updateVideoCount.
     */
    @f("Home/VideoApi/updateCount")
    l.a.f<SmallVideoBaseResponse<SmallVideoEntity>> updateVideoCount(@t HashMap<String, String> params);

    /**
     * The map comes from ParamsBuilder.build(), called inside SmallVideoRepository.fetchVideoList.
     */
    @f("Home/VideoApi/VideoList")
    public abstract l.a.f<SmallVideoBaseResponse<SmallVideoListInfo>> getVideoList(@t HashMap<String, String> params);
}
