/*
 * Untyped Function that casts its input to String, so a non-String item throws ClassCastException.
 * It then sends that string as the token to requestTrialLesson.
 */
package app.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GetLessonsByIdMapper<T, R> implements Function {
    public static final GetLessonsByIdMapper INSTANCE = new GetLessonsByIdMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).requestTrialLesson(str);
        }
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}
