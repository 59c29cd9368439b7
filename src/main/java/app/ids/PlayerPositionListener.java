/*
 * A callback that receives a playback position as a Long. It reports that position, along with the
 * view's current duration, to the texture view's videoPlayerListener.
 */
package app.ids;

import app.callback.StateCallback;
import cn.galnovia.ui.GalnoViaTextureView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerPositionListener extends Lambda<Unit> implements Function1<Long, Unit> {
    public final GalnoViaTextureView playerView;

    public PlayerPositionListener(GalnoViaTextureView player) {
        super(1);
        this.playerView = player;
    }

    @Override
    public final Unit invoke(Long position) {
        StateCallback videoPlayerListener = this.playerView.videoPlayerListener;
        // The listener is read fresh on every call, so a listener set or cleared later takes
        // effect on the next position. When it is null, the position is ignored.
        if (videoPlayerListener != null) {

            // Unboxing here throws NullPointerException if the position is null.
            long currentPosition = position;
            videoPlayerListener.onTimeUpdate(currentPosition, this.playerView.getDuration());
        }

        return Unit.INSTANCE;
    }
}
