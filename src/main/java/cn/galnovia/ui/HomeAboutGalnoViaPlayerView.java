/*
 * Inflates the home "about" player layout and sends taps on its card to aboutVideoListener through
 * CardClickListener. Views are found by id through findCachedView, which keeps each found view in
 * viewCache. The lifecycle hooks are empty.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeAboutGalnoViaPlayerView extends ConstraintLayout
        implements LifecycleObserver {
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
    
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
    }
    
    public HomeAboutGalnoViaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    
        LayoutInflater.from(context).inflate(R.layout.view_home_about_bingo_talk_player, this, true);
        
        CardView cardView = (CardView) findCachedView(ViewIds.card_view);
        if (cardView != null) {
            // CardClickListener casts its owner to this class, so this view must be passed as the
            // owner.
            cardView.setOnClickListener(new CardClickListener(0, this));
        }
        
        CardView navigateToLearnButton = (CardView) findCachedView(ViewIds.card_view);
        if (navigateToLearnButton != null) {
            navigateToLearnButton.setOnClickListener(new CardClickListener(1, this));
        }
    }
    
    /**
     * CardClickListener reads this on each click, so it can be set after construction. A null
     * value makes taps do nothing.
     */
    public Function0<Unit> aboutVideoListener;
    
    public final void setOnAboutVideoClickListener(Function0<Unit> listener) {
        this.aboutVideoListener = listener;
    }
    
    public HashMap viewCache;
    
    /**
     * Returns the cached view, or calls findViewById and stores the result. A stored null cannot
     * be told apart from a missing entry, so an id that is not found is searched again on every
     * call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
    
        Object object = viewCache.get(viewId);
        
        View view = (View) object;
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
