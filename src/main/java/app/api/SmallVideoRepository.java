package app.api;

import cn.galnovia.network.entity.BannerEntity;
import cn.galnovia.network.entity.SmallVideoCategoryEntity;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.SmallVideoListInfo;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

import java.util.ArrayList;

/**
 * Repository
 */
public final class SmallVideoRepository extends BaseRetrofitManager {

    /**
     * Emits one empty string only to start the chain. BannerListMapper ignores that value, so the
     * request is made when the mapper runs, not when this method is called.
     */
    public static final l.a.f<SmallVideoBaseResponse<ArrayList<BannerEntity>>> getBanners() {
        l.a.f<String> just = l.a.f.c("");
        l.a.f<SmallVideoBaseResponse<ArrayList<BannerEntity>>> observable = j.b.a.a.a_2.a(just
                .b(l.a.s.a_2.b_3)
                .a(BannerListMapper.INSTANCE, false, Integer.MAX_VALUE),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same shape as getBanners, with CategoryListMapper in place of BannerListMapper.
     */
    public static final l.a.f<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> getCategories() {
        final l.a.f<String> just = l.a.f.c("");
        return j.b.a.a.a_2.a(just
                .b(l.a.s.a_2.b_3)
                .a(CategoryListMapper.INSTANCE, false, Integer.MAX_VALUE),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
    }

    public static final l.a.f<SmallVideoBaseResponse<SmallVideoListInfo>> fetchVideoList(final ParamsBuilder params) {
        l.a.f<ParamsBuilder> just = l.a.f.c(params);
        l.a.f<SmallVideoBaseResponse<SmallVideoListInfo>> observable = j.b.a.a.a_2.a(just
                .b(l.a.s.a_2.b_3)
                .a(new l.a.o.c() {
                    @Override
                    public final Object apply(Object it) {
                        return
                                BaseRetrofitManager.provider.b()
                                .a(SmallVideoService.class).getVideoList(params.build());
                    }
                }, false, Integer.MAX_VALUE),
                "Observable.just(params)\n\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same shape as fetchVideoList: the query map is built from params inside apply.
     */
    public static final l.a.f<SmallVideoBaseResponse<SmallVideoEntity>> updateVideoCount(final ParamsBuilder params) {
        l.a.f<ParamsBuilder> just = l.a.f.c(params);
        l.a.f<SmallVideoBaseResponse<SmallVideoEntity>> observable = j.b.a.a.a_2.a(
                just
                .b(l.a.s.a_2.b_3)
                .a(new l.a.o.c() {
                          @Override
                          public final Object apply(Object it) {
                              return
                               BaseRetrofitManager.provider.b()
                                .a(SmallVideoService.class)
                                .updateVideoCount(params.build());
                          }
                      }, false, Integer.MAX_VALUE),
                "Observable.just(params)\n\u2026dSchedulers.mainThread())");
        return observable;
    }


}
