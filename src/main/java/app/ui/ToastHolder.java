package app.ui;

import android.widget.Toast;

/**
 * 单例 Toast 容器
 */
public final class ToastHolder {
    /**
     * Shared across the whole process and null until first assigned. Readers must check for null.
     */
    public static Toast toast;

}
