/*
 * A Throwable callback that prints the error's stack trace and then recycles its bitmap, freeing
 * the bitmap's pixel memory when an error is reported.
 */
package app.ids;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapRecycleHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Bitmap bitmap;

    public BitmapRecycleHandler(Bitmap bitmap) {
        super(1);
        this.bitmap = bitmap;
    }

    @Override
    public final Unit invoke(Throwable it) {
        it.printStackTrace();
        // From here on the bitmap is unusable; any later draw of it throws.
        this.bitmap.recycle();
        return Unit.INSTANCE;
    }
}
