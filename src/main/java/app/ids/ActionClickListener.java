/*
 * Adapts a Kotlin no-argument function into an Android click listener that calls the function on
 * each click and ignores which view was clicked.
 */
package app.ids;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0<Unit> listener;

    public ActionClickListener(Function0<Unit> zeroArgFunction) {
        this.listener = zeroArgFunction;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }
}
