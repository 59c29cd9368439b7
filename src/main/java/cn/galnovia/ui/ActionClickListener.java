/*
 * Routes a tap on one of the home entry buttons to the owning HomeFunctionEntryView's action
 * callback, passing the button's position. HomeFunctionEntryView builds one instance per button,
 * with positions 0 to 5 and itself as owner. onClick reads the owner's actionClickListener when
 * the tap happens, so a callback set or replaced after construction still takes effect.
 */
package cn.galnovia.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1<? super Integer, Unit> function;
        Function1<? super Integer, Unit> function2;
        Function1<? super Integer, Unit> function3;
        Function1<? super Integer, Unit> function4;
        Function1<? super Integer, Unit> function5;
        Function1<? super Integer, Unit> function6;
        int which = this.index;
        if (which == 0) {
            function = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function != null) {
                Unit invoke = function.invoke(0);
            }
        } else if (which == 1) {
            function2 = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function2 != null) {
                Unit invoke2 = function2.invoke(1);
            }
        } else if (which == 2) {
            function3 = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function3 != null) {
                Unit invoke3 = function3.invoke(2);
            }
        } else if (which == 3) {
            function4 = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function4 != null) {
                Unit invoke4 = function4.invoke(3);
            }
        } else if (which == 4) {
            function5 = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function5 != null) {
                Unit invoke5 = function5.invoke(4);
            }
        } else if (which == 5) {
            function6 = ((HomeFunctionEntryView) this.owner).actionClickListener;
            if (function6 != null) {
                Unit invoke6 = function6.invoke(5);
            }
        } else {
            throw null;
        }
    }

    public ActionClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
