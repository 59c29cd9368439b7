package app.ids;

import android.view.animation.Animation;

import org.jetbrains.annotations.NotNull;

/**
 * All three callbacks are empty. Attaching this listener changes nothing on start, repeat or end,
 * so any reaction to those events has to be added here.
 */
public final class AnimationStateListener implements Animation.AnimationListener {

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param accessor The animation that reached its end.
     */
    @Override
    public void onAnimationEnd(@NotNull Animation accessor) {
    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param accessor The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(@NotNull Animation accessor) {
    }

    /**
     * Notifies the start of the animation.
     *
     * @param accessor The started animation.
     */
    @Override
    public void onAnimationStart(@NotNull Animation accessor) {
    }

}
