/*
 * Shows a landscape screen that plays one video from the URL passed as EXTRA_MEDIA_URL.
 * setupContent wires the back button, reads the URL, closes at once if it is missing or empty, and
 * otherwise registers the player view as a lifecycle observer before giving it the path. Views are
 * read through a lazily built id-to-view cache.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;
import app.ui.callback.LandscapeBaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.galnovia.app.R;
import cn.galnovia.ui.GalnoViaVideoPlayerView;

import java.util.HashMap;

public final class MediaPlayerActivity extends LandscapeBaseActivity {

    /**
     * Set in setupContent from the intent extra, before the URL is checked.
     */
    public String mediaUrl;
    public HashMap viewCache;


    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_media_player);
        final ImageButton imgBtBack = (AppCompatImageButton) findCachedViewById(ViewIds.ib_back);
        if (null != imgBtBack) {
            imgBtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Closes with the exit transition instead of a plain finish.
                    MediaPlayerActivity.this.finishAfterTransition();
                }
            });
        }
        String string = getIntent().getStringExtra("EXTRA_MEDIA_URL");
        this.mediaUrl = string;
        // A null or empty URL ends the screen before the player is registered or given a path, so
        // the code below never sees an empty URL.
        if (null == string || string.length() == 0) {
            finishAfterTransition();
            return;
        }
        // Registered before setVideoPath, so the player follows the activity lifecycle from the
        // start.
        lifecycleRegistry.addObserver((GalnoViaVideoPlayerView) findCachedViewById(ViewIds.video_player_view));
        GalnoViaVideoPlayerView videoPlayerView = (GalnoViaVideoPlayerView) findCachedViewById(ViewIds.video_player_view);
        if (null != videoPlayerView) {
            videoPlayerView.setVideoPath(this.mediaUrl);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        // Caches views by id. A null lookup result is stored, but it is searched for again on the
        // next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
