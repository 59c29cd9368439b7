/*
 * Forwards a tap on one of four billboard images to the OnBillboardClickListener of the owning
 * HomeBillboardView, tagged with the image's position 0 to 3. The listener field is read on every
 * tap, so it may be set later or cleared on destroy.
 */
package cn.galnovia.ui;

import android.view.View;

public final class BillboardClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.index;
        if (which == 0) {
            HomeBillboardView.OnBillboardClickListener onBillboardClickListener = ((HomeBillboardView) this.owner).billboardListener;
            if (onBillboardClickListener != null) {
                onBillboardClickListener.onBillboardClick(0);
            }
        } else if (which == 1) {
            HomeBillboardView.OnBillboardClickListener onBillboardClickListener2 = ((HomeBillboardView) this.owner).billboardListener;
            if (onBillboardClickListener2 != null) {
                onBillboardClickListener2.onBillboardClick(1);
            }
        } else if (which == 2) {
            HomeBillboardView.OnBillboardClickListener onBillboardClickListener3 = ((HomeBillboardView) this.owner).billboardListener;
            if (onBillboardClickListener3 != null) {
                onBillboardClickListener3.onBillboardClick(2);
            }
        } else if (which == 3) {
            HomeBillboardView.OnBillboardClickListener onBillboardClickListener4 = ((HomeBillboardView) this.owner).billboardListener;
            if (onBillboardClickListener4 != null) {
                onBillboardClickListener4.onBillboardClick(3);
            }
        } else {
            throw null;
        }
    }

    public BillboardClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
