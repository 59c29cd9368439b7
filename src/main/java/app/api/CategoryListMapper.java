/*
 * Stateless flatMap function that ignores its input and returns the category-levels request
 * Observable from a newly created SmallVideoService; getCategories uses its shared INSTANCE.
 */
package app.api;

import io.reactivex.functions.Function;

/**
 * 分类
 */
public final class CategoryListMapper<T, R> implements Function {
    public static final CategoryListMapper INSTANCE = new CategoryListMapper();

    @Override
    public final Object apply(Object it) {
        return BaseRetrofitManager.provider.getAdminRetrofit().create(SmallVideoService.class).getCategoryLevels();
    }
}
