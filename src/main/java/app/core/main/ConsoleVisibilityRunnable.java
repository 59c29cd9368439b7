package app.core.main;

import android.view.View;

import cn.galnovia.ui.LessonDetailsConsole;

/**
 * Shows the lesson console once its status is set: it stays hidden until then.
 */
public final class ConsoleVisibilityRunnable implements Runnable {
    public final LessonDetailsConsole console;

    public ConsoleVisibilityRunnable(LessonDetailsConsole console) {
        this.console = console;
    }

    @Override
    public void run() {
        console.setVisibility(View.VISIBLE);
    }
}
