/*
 * Five-star rating widget that reads default and lit drawables, an initial rating and a spacing
 * from XML attributes, then inflates five star images. setStar(int) is the one place that stores
 * the rating and repaints. The float overload and the constructor round the value first, and
 * tapping star n sets the rating to n. The star list order maps each position to a rating, so it
 * must stay star 1 to 5.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;

import cn.galnovia.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.math.MathKt;

public final class StarView extends ConstraintLayout implements View.OnClickListener {
    public StarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            TypedArray typedArray;
            // Attributes not set in XML leave both drawables null and the rating and padding at 0.
            // recycle must come after the last read.
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StarView);
            if (typedArray != null) {
                defaultDrawable = typedArray.getDrawable(R.styleable.StarView_icon_star_default);
                lightDrawable = typedArray.getDrawable(R.styleable.StarView_icon_star_light);
                star = typedArray.getFloat(R.styleable.StarView_star, 0.0f);
                starPadding = typedArray.getDimension(R.styleable.StarView_star_padding, 0.0f);
                typedArray.recycle();
            }
        }
        View thisView = LayoutInflater.from(context).inflate(R.layout.view_star, this, true);
        // The list is filled in order 1 to 5, and setStar relies on this order to treat list
        // position n as star n.
        starViews.add((AppCompatImageView) thisView.findViewById(ViewIds.iv_star_1));
        starViews.add((AppCompatImageView) thisView.findViewById(ViewIds.iv_star_2));
        starViews.add((AppCompatImageView) thisView.findViewById(ViewIds.iv_star_3));
        starViews.add((AppCompatImageView) thisView.findViewById(ViewIds.iv_star_4));
        starViews.add((AppCompatImageView) thisView.findViewById(ViewIds.iv_star_5));
        // Stars 2 to 5 get starPadding as a start margin and star 1 gets none, so the gap sits
        // only between stars. The int cast truncates, so 7.9 px becomes 7.
        AppCompatImageView ivStar2 = (AppCompatImageView) findCachedView(ViewIds.iv_star_2);
        ViewGroup.LayoutParams layoutParams = null;
        layoutParams = ivStar2 != null ? ivStar2.getLayoutParams() : layoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart((int) starPadding);
        }
        AppCompatImageView ivStar3 = (AppCompatImageView) findCachedView(ViewIds.iv_star_3);
        layoutParams = null;
        layoutParams = ivStar3 != null ? ivStar3.getLayoutParams() : layoutParams;
        marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart((int) starPadding);
        }
        AppCompatImageView ivStar4 = (AppCompatImageView) findCachedView(ViewIds.iv_star_4);
        layoutParams = null;
        layoutParams = ivStar4 != null ? ivStar4.getLayoutParams() : layoutParams;
        marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart((int) starPadding);
        }
        AppCompatImageView ivStar5 = (AppCompatImageView) findCachedView(ViewIds.iv_star_5);
        layoutParams = null;
        layoutParams = ivStar5 != null ? ivStar5.getLayoutParams() : layoutParams;
        marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart((int) starPadding);
        }
        // Rounds the attribute rating and repaints. roundToInt rounds halves up, so 3.5 becomes 4
        // and the stored rating becomes 4.0.
        setStar(MathKt.roundToInt(star));
        AppCompatImageView ivStar1 = (AppCompatImageView) findCachedView(ViewIds.iv_star_1);
        if (ivStar1 != null) {
            ivStar1.setOnClickListener(this);
        }
        ivStar2 = (AppCompatImageView) findCachedView(ViewIds.iv_star_2);
        if (ivStar2 != null) {
            ivStar2.setOnClickListener(this);
        }
        ivStar3 = (AppCompatImageView) findCachedView(ViewIds.iv_star_3);
        if (ivStar3 != null) {
            ivStar3.setOnClickListener(this);
        }
        ivStar4 = (AppCompatImageView) findCachedView(ViewIds.iv_star_4);
        if (ivStar4 != null) {
            ivStar4.setOnClickListener(this);
        }
        ivStar5 = (AppCompatImageView) findCachedView(ViewIds.iv_star_5);
        if (ivStar5 != null) {
            ivStar5.setOnClickListener(this);
        }
    }

    public HashMap viewCache;

    /**
     * Returns the child for an id and searches the tree only when the cache holds no non-null
     * entry. An id that is not found is stored as null and searched again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final ArrayList<AppCompatImageView> starViews = new ArrayList(5);
    public Drawable defaultDrawable;
    public Drawable lightDrawable;

    /**
     * Current rating; setStar(int) stores only whole numbers here.
     */
    public float star;

    public final float getStartFloat() {
        return star;
    }

    public final int getStart() {
        return MathKt.roundToInt(star);
    }

    public float starPadding;

    /**
     * Rounds before storing, so setStar(2.4f) shows 2 stars and setStar(2.5f) shows 3.
     */
    public final void setStar(float star) {
        setStar(MathKt.roundToInt(star));
    }

    /**
     * Lights each star whose 1-based position is at most the rating and shows defaultDrawable for
     * the rest. For example, a rating of 3 lights positions 1 to 3, and positions 4 and 5 get
     * defaultDrawable. Values below 1 light no stars, and values above 5 light all five.
     */
    public final void setStar(int star) {
        this.star = star;
        Iterator iterator = starViews.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            AppCompatImageView it = (AppCompatImageView) iterator.next();
            int starIndex = index + 1;
            it.setImageDrawable(starIndex > star ? defaultDrawable : lightDrawable);
            index = starIndex;
        }
    }

    /**
     * Finds the tapped star by comparing the view with each cached star, so tapping star 4 sets
     * the rating to 4 and any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        int index;
        if (Objects.equals(view, (AppCompatImageView)findCachedView(ViewIds.iv_star_1))) {
            index = 1;
        } else if (Objects.equals(view, (AppCompatImageView)findCachedView(ViewIds.iv_star_2))) {
            index = 2;
        } else if (Objects.equals(view, (AppCompatImageView)findCachedView(ViewIds.iv_star_3))) {
            index = 3;
        } else if (Objects.equals(view, (AppCompatImageView)findCachedView(ViewIds.iv_star_4))) {
            index = 4;
        } else if (Objects.equals(view, (AppCompatImageView)findCachedView(ViewIds.iv_star_5))) {
            index = 5;
        } else {
            return;
        }
        setStar(index);
    }
}
