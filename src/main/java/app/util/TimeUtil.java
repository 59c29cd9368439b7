package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Lesson times as the detail screens show them.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm" in the default time zone. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(millis);
    }
}
