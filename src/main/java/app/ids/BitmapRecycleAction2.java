/*
 * Wraps a bitmap in a no-argument Kotlin function whose call recycles it, so code that accepts a
 * Function0 callback can free the bitmap when that callback runs.
 */
package app.ids;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapRecycleAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final Bitmap bitmap;

    public BitmapRecycleAction2(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Unit invoke() {
        // After this call the bitmap can no longer be drawn or copied; Android throws if a
        // recycled bitmap is used.
        this.bitmap.recycle();
        return Unit.INSTANCE;
    }
}
