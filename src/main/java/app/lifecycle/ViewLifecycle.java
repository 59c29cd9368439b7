/*
 * Contract with two callbacks, onStart and onStop, that implementers receive for start and stop
 * events.
 */
package app.lifecycle;

public interface ViewLifecycle {
    public void onStart();

    public void onStop();
}
