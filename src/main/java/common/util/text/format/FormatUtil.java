package common.util.text.format;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import cn.galnovia.network.parameter.ParamsBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short formatting helpers shared by the lists and detail screens; message names the expression.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    /** String.format with the first count arguments. */
    public static String formatString(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkExpressionValueIsNotNull(result, message);
        return result;
    }

    /** Sets the formatted text on the view. */
    public static void setFormattedText(Object[] args, int count, String format, String message, TextView textView) {
        textView.setText(formatString(args, count, format, message));
    }

    public static String formatTime(Object time, SimpleDateFormat format, String message) {
        String result = format.format(time);
        Intrinsics.checkExpressionValueIsNotNull(result, message);
        return result;
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A builder in the default-argument form: an empty parameter map. */
    public static ParamsBuilder createParams(Context context, String message, Object params, int mask, Object marker) {
        Intrinsics.checkExpressionValueIsNotNull(context, message);
        return new ParamsBuilder(null, mask, null);
    }

    /** A builder (the default-argument form) with one parameter put. */
    public static ParamsBuilder createParams(Context context, String message, Object params, int mask, Object marker, String key, String value) {
        Intrinsics.checkExpressionValueIsNotNull(context, message);
        return new ParamsBuilder(null, mask, null).put(key, value);
    }
}
