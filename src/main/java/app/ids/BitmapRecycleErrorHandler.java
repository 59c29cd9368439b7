/*
 * A one-argument Kotlin function that takes a Throwable. When called, it prints the error's stack
 * trace and then recycles the held bitmap, so the bitmap is released after a failure.
 */
package app.ids;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapRecycleErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Bitmap bitmap;

    public BitmapRecycleErrorHandler(Bitmap bitmap) {
        super(1);
        this.bitmap = bitmap;
    }

    @Override
    public final Unit invoke(Throwable it) {
        it.printStackTrace();
        // Recycling happens after logging, so the bitmap must not be reused once this handler has
        // run.
        this.bitmap.recycle();
        return Unit.INSTANCE;
    }
}
