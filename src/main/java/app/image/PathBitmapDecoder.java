/*
 * RxJava mapping step that treats its input as a file path string and returns
 * BitmapFactory.decodeFile of it, which is null on failure.
 */
package app.image;

import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

public final class PathBitmapDecoder<T, R> implements Function<T, R> {
    public static final PathBitmapDecoder INSTANCE = new PathBitmapDecoder<>();

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        return BitmapFactory.decodeFile(str);
    }
}
