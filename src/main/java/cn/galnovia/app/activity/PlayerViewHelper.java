package cn.galnovia.app.activity;

import androidx.lifecycle.LifecycleOwner;

import cn.galnovia.ui.GalnoViaVideoPlayerView;

/**
 * Lets a player view follow the lifecycle of the screen it sits in: it plays on resume, pauses on
 * pause and releases the player on destroy.
 */
public final class PlayerViewHelper {

    private PlayerViewHelper() {
    }

    public static void setup(GalnoViaVideoPlayerView playerView) {
        if (playerView != null && playerView.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) playerView.getContext()).getLifecycle().addObserver(playerView);
        }
    }
}
