package app.api;

/**
 * 广告
 */
public final class BannerListMapper<T, R> implements l.a.o.c {
    /**
     * Holds no state, so one shared instance serves every call. apply ignores its input.
     */
    public static final BannerListMapper INSTANCE = new BannerListMapper();

    @Override
    public final Object apply(Object it) {
        return BaseRetrofitManager.provider.b().a(SmallVideoService.class).getBannerList();
    }
}
