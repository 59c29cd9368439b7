/*
 * A no-argument Kotlin function that recycles the bitmap it was built with, for use wherever a
 * Function0 is called once the bitmap is no longer needed.
 */
package app.ids;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapRecycleTask extends Lambda<Unit> implements Function0<Unit> {
    public final Bitmap bitmap;

    public BitmapRecycleTask(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Unit invoke() {
        // A second invoke does nothing more, because recycling an already recycled bitmap has no
        // further effect.
        this.bitmap.recycle();
        return Unit.INSTANCE;
    }
}
