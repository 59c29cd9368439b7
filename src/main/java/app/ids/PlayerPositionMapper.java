/*
 * An RxJava mapping function that ignores its input and emits the player's current position. Each
 * upstream item becomes a reading of the position at the moment it arrives.
 */
package app.ids;

import cn.galnovia.ui.GalnoViaTextureView;
import io.reactivex.functions.Function;

public final class PlayerPositionMapper<T, R> implements Function<T, R> {
    public final GalnoViaTextureView playerView;

    public PlayerPositionMapper(GalnoViaTextureView playerView) {
        this.playerView = playerView;
    }

    @Override
    public Object apply(Object it) {
        return this.playerView.getCurrentPosition();
    }
}
