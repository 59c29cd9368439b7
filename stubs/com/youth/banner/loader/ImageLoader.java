/*
 * Stand-in for the youth banner v1's ImageLoader (com.youth.banner, not served): makes each page's
 * view and shows one image entry in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public View createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, View imageView);
}
