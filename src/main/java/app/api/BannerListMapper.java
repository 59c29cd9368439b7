/*
 * Stateless flatMap function that ignores its input and returns the banner-list request Observable
 * from a newly created SmallVideoService; getBanners uses its shared INSTANCE.
 */
package app.api;

import io.reactivex.functions.Function;

/**
 * 广告
 */
public final class BannerListMapper<T, R> implements Function {
    public static final BannerListMapper INSTANCE = new BannerListMapper();

    @Override
    public final Object apply(Object it) {
        return BaseRetrofitManager.provider.getAdminRetrofit().create(SmallVideoService.class).getBannerList();
    }
}
