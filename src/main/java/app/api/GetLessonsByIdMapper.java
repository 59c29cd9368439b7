package app.api;

/**
 * Sends requestTrialLesson. The raw input is cast to String, so a non-String seed fails here.
 */
public final class GetLessonsByIdMapper<T, R> implements l.a.o.c {
    public static final GetLessonsByIdMapper INSTANCE = new GetLessonsByIdMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str != null) {
            return BaseRetrofitManager.provider.get().create(ApiService.class).requestTrialLesson(str);
        }
        m.g.b.f.a("it");
        throw null;
    }
}
