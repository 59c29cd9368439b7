/*
 * Callback with no arguments that recycles the bitmap given to its constructor each time it is
 * invoked, then returns Unit.
 */
package app.ids;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapRecycleAction extends Lambda<Unit> implements Function0<Unit> {

    public final Bitmap bitmap;

    public BitmapRecycleAction(@NotNull Bitmap bitmap) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.bitmap = bitmap;
    }

    @NotNull
    @Override
    public Unit invoke() {
        bitmap.recycle();
        return Unit.INSTANCE;
    }
}
