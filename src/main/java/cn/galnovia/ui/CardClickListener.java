/*
 * Click handler for the home player card: whichever index it was built with, it calls the owner
 * view's aboutVideoListener. The listener is read at click time, so it can be set or replaced
 * after this handler is attached.
 */
package cn.galnovia.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * owner must be a HomeAboutGalnoViaPlayerView, or the cast throws ClassCastException on click.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int index;
    
    public final Object owner;
    
    public CardClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        // Indexes 0 and 1 run the same callback, and a null callback makes the click do nothing.
        switch (this.index) {
            case 0:
                Function0<Unit> listener = ((HomeAboutGalnoViaPlayerView) owner).aboutVideoListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            case 1:
                Function0<Unit> listener2 = ((HomeAboutGalnoViaPlayerView) owner).aboutVideoListener;
                if (listener2 != null) {
                    listener2.invoke();
                }
                return;
            default:
                throw null;
        }
    }
}
