/*
 * Process-wide static slots for one ActionListener and one long value.
 */
package app.widget;

public final class SharedState {

    public static ActionListener listener;
    public static long lastValue;

    public interface ActionListener {

        public abstract boolean isAvailable();

        public abstract void execute();

    }

}
