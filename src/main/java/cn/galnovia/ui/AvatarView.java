package cn.galnovia.ui;

import app.ids.ImageIds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import j.d.a.i_2;

import k.a.a.a_2;

public final class AvatarView extends a_2 {


    /**
     * 加载头像
     */
    public final void loadAvatar(@Nullable final String url) {
        // The measured size is 0 before the first layout, and then the size override below is
        // skipped.
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // A null or empty url shows the placeholder without starting a load.
        if (url == null || url.length() == 0)
            setImageResource(ImageIds.bg_avatar_placeholder);
        else {
            i_2 glide = (i_2) ((i_2) j.d.a.b.a(this)
                    .a(url).c(ImageIds.bg_avatar_placeholder)).a(ImageIds.bg_avatar_placeholder);
            if (width > 0 && height > 0)
                glide = (i_2) glide.a(width, height);
            glide.a(this);
        }
    }

    public AvatarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Skip the background in the layout editor preview.
        if (isInEditMode())
            return;
        setBackgroundResource(ImageIds.bg_avatar_placeholder);
    }
}
