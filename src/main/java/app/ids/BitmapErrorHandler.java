/*
 * Callback taking one Throwable: it prints the stack trace, then recycles the bitmap given at
 * construction, and returns Unit.
 */
package app.ids;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final Bitmap bitmap;

    @NotNull
    @Override
    public Unit invoke(@NotNull Throwable accessor) {
        accessor.printStackTrace();
        bitmap.recycle();
        return Unit.INSTANCE;
    }

    public BitmapErrorHandler(@NotNull Bitmap bitmap) {
        // Arity 1 matches the single Throwable argument of invoke.
        super(1);
        this.bitmap = bitmap;
    }
}
