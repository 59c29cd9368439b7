/*
 * Callback interface for start, stop, pause, resume, completion, range, time and state-change
 * events.
 */
package app.callback;

public interface StateCallback {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onComplete();

    void onRangeChanged(int position, int duration);

    void onTimeUpdate(long current, long total);

    void onStateChanged(int state);
}
