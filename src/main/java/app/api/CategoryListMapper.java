package app.api;

/**
 * 分类
 */
public final class CategoryListMapper<T, R> implements l.a.o.c {
    /**
     * Holds no state, so one shared instance serves every call. apply ignores its input.
     */
    public static final CategoryListMapper INSTANCE = new CategoryListMapper();

    @Override
    public final Object apply(Object it) {
        return BaseRetrofitManager.provider.b().a(SmallVideoService.class).getCategoryLevels();
    }
}
