/*
 * Click handler for one of HomeSmallVideoView's four slots. It forwards the slot position and the
 * entity at that index of videoList to the view's itemClickListener, and does nothing when no
 * listener is set. getOrNull passes null when videoList is shorter than the position, for example
 * position 3 with a two-entry list.
 */
package cn.galnovia.ui;

import android.view.View;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    /**
     * Declared as Object but cast to HomeSmallVideoView on every click, so any other type fails
     * with ClassCastException.
     */
    public final Object owner;

    public ItemClickListener(int position, Object owner) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (position) {
            case 0: {
                Function2 listener = ((HomeSmallVideoView) owner).itemClickListener;
                if (listener != null) {
                    listener.invoke(0, CollectionsKt.getOrNull(((HomeSmallVideoView) owner).videoList, 0));
                    return;
                }
                return;
            }
            case 1: {
                Function2 listener = ((HomeSmallVideoView) owner).itemClickListener;
                if (listener != null) {
                    listener.invoke(1, CollectionsKt.getOrNull(((HomeSmallVideoView) owner).videoList, 1));
                    return;
                }
                return;
            }
            case 2: {
                Function2 listener = ((HomeSmallVideoView) owner).itemClickListener;
                if (listener != null) {
                    listener.invoke(2, CollectionsKt.getOrNull(((HomeSmallVideoView) owner).videoList, 2));
                    return;
                }
                return;
            }
            case 3: {
                Function2 listener = ((HomeSmallVideoView) owner).itemClickListener;
                if (listener != null) {
                    listener.invoke(3, CollectionsKt.getOrNull(((HomeSmallVideoView) owner).videoList, 3));
                    return;
                }
                return;
            }
        }

        // Reached only for a position outside 0 to 3; throw null raises a NullPointerException.
        throw null;
    }
}
