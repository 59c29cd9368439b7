/*
 * A circular image view that shows a placeholder background. It loads an avatar URL with Glide,
 * sizing the request to the view's measured size when one is known.
 */
package cn.galnovia.ui;

import app.ids.ImageIds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarView extends CircleImageView {


    /**
     * 加载头像
     */
    public final void loadAvatar(@Nullable final String url) {
        // Measured sizes are 0 before the first layout pass, in which case the override below is
        // skipped and Glide chooses the size.
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // A null or empty url sets the placeholder directly and starts no Glide request.
        if (url == null || url.length() == 0)
            setImageResource(ImageIds.bg_avatar_placeholder);
        else {
            RequestBuilder glide = Glide.with(this)
                    .load(url).placeholder(ImageIds.bg_avatar_placeholder).error(ImageIds.bg_avatar_placeholder);
            if (width > 0 && height > 0)
                glide = (RequestBuilder) glide.override(width, height);
            glide.into(this);
        }
    }

    public AvatarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        // In the layout editor the constructor returns early and no placeholder background is set.
        setBackgroundResource(ImageIds.bg_avatar_placeholder);
    }
}
