/*
 * Each call makes a new short toast with the message and keeps it in a static field. Callers need
 * a Looper thread, which BaseObserver's main-thread post provides.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
   public static Toast toast;

   @SuppressLint({"ShowToast"})
   public static final void showToast(Context context, String msg) {
      Toast current = Toast.makeText(context, (CharSequence)"", Toast.LENGTH_SHORT);
      toast = current;
      if (current != null) {
         current.setText((CharSequence)msg);
      }

      current = toast;
      if (current != null) {
         current.show();
      }
   }
}
