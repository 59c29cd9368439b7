/*
 * Home-screen block that inflates four billboard images and reports which one was tapped through a
 * single OnBillboardClickListener. Each image gets a BillboardClickListener carrying its position
 * and this view, and that listener reads billboardListener when tapped. As a lifecycle observer,
 * the block drops the listener when the observed lifecycle reaches ON_DESTROY.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class HomeBillboardView extends ConstraintLayout implements LifecycleObserver {
    /**
     * Read by BillboardClickListener on each tap; while it is null, taps do nothing.
     */
    public OnBillboardClickListener billboardListener;

    public final void setOnBillboardClickListener(OnBillboardClickListener onBillboardClickListener) {
        this.billboardListener = onBillboardClickListener;
    }

    public HomeBillboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root and attachToRoot true returns this view itself, so the
        // lookups below search the freshly inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_home_billboard, this, true);
        ImageView iv_billboard_1 = (AppCompatImageView) inflate.findViewById(ViewIds.iv_billboard_1);
        // An image missing from the layout is skipped, which leaves that position without a tap
        // handler instead of failing.
        if (iv_billboard_1 != null) {
            iv_billboard_1.setOnClickListener(new BillboardClickListener(0, this));
        }
        ImageView iv_billboard_2 = (AppCompatImageView) inflate.findViewById(ViewIds.iv_billboard_2);
        if (iv_billboard_2 != null) {
            iv_billboard_2.setOnClickListener(new BillboardClickListener(1, this));
        }
        ImageView iv_billboard_3 = (AppCompatImageView) inflate.findViewById(ViewIds.iv_billboard_3);
        if (iv_billboard_3 != null) {
            iv_billboard_3.setOnClickListener(new BillboardClickListener(2, this));
        }
        ImageView iv_billboard_4 = (AppCompatImageView) inflate.findViewById(ViewIds.iv_billboard_4);
        if (iv_billboard_4 != null) {
            iv_billboard_4.setOnClickListener(new BillboardClickListener(3, this));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        // Clearing the listener here keeps taps after destroy from reaching a callback tied to the
        // ended lifecycle.
        this.billboardListener = null;
    }

    public interface OnBillboardClickListener {
        void onBillboardClick(int index);
    }
}
