/*
 * Builds the Observables for the four small-video requests. Each method starts from a one-item
 * Observable and moves subscription onto the RxJava io scheduler. It then flat-maps that item into
 * a call on a SmallVideoService created from the provider's admin Retrofit and hands the chain to
 * CommonHelper.observeOnMainThread. Nothing is sent until a caller subscribes, and each
 * subscription creates a new service and request.
 */
package app.api;

import core.common.helper.util.CommonHelper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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

    public static final Observable<SmallVideoBaseResponse<ArrayList<BannerEntity>>> getBanners() {
        // The emitted placeholder only triggers the chain; BannerListMapper ignores it.
        Observable<String> just = Observable.just("");
        // subscribeOn puts the mapper, and so service creation, on an io thread; flatMap's false
        // and Integer.MAX_VALUE mean errors are not delayed and inner sources are not capped,
        // though only one item ever arrives.
        Observable<SmallVideoBaseResponse<ArrayList<BannerEntity>>> observable = CommonHelper.observeOnMainThread(just
                .subscribeOn(Schedulers.io())
                .flatMap(BannerListMapper.INSTANCE, false, Integer.MAX_VALUE),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
        return observable;
    }

    public static final Observable<SmallVideoBaseResponse<ArrayList<SmallVideoCategoryEntity>>> getCategories() {
        final Observable<String> just = Observable.just("");
        return CommonHelper.observeOnMainThread(just
                .subscribeOn(Schedulers.io())
                .flatMap(CategoryListMapper.INSTANCE, false, Integer.MAX_VALUE),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
    }

    /**
     * params.build() runs inside apply, at subscription time, so edits made to params after this
     * call but before subscribing are the ones sent.
     */
    public static final Observable<SmallVideoBaseResponse<SmallVideoListInfo>> fetchVideoList(final ParamsBuilder params) {
        Observable<ParamsBuilder> just = Observable.just(params);
        Observable<SmallVideoBaseResponse<SmallVideoListInfo>> observable = CommonHelper.observeOnMainThread(just
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public final Object apply(Object it) {
                        // The emitted value it is the same params object, so the captured
                        // reference serves instead.
                        return
                                BaseRetrofitManager.provider.getAdminRetrofit()
                                .create(SmallVideoService.class).getVideoList(params.build());
                    }
                }, false, Integer.MAX_VALUE),
                "Observable.just(params)\n\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same pipeline as fetchVideoList, aimed at the updateCount endpoint.
     */
    public static final Observable<SmallVideoBaseResponse<SmallVideoEntity>> updateVideoCount(final ParamsBuilder params) {
        Observable<ParamsBuilder> just = Observable.just(params);
        Observable<SmallVideoBaseResponse<SmallVideoEntity>> observable = CommonHelper.observeOnMainThread(
                just
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                          @Override
                          public final Object apply(Object it) {
                              return
                               BaseRetrofitManager.provider.getAdminRetrofit()
                                .create(SmallVideoService.class)
                                .updateVideoCount(params.build());
                          }
                      }, false, Integer.MAX_VALUE),
                "Observable.just(params)\n\u2026dSchedulers.mainThread())");
        return observable;
    }


}
