/*
 * Plays a shake animation on a view together with a short vibration, through one lazily created
 * instance. InstanceProvider.getInstance builds that instance on the first call, using that call's
 * context to load the shake animation and the vibrator system service. Afterward it returns the
 * same instance whatever context is passed. shake then starts the animation and vibrates when the
 * device reports a vibrator.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.galnovia.app.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShakeVibrator {
   public final Vibrator vibrator;
   public final Animation shakeAnimation;
   public static ShakeVibrator instance;
   public static final InstanceProvider provider = new InstanceProvider(null);

   public ShakeVibrator(Context context, DefaultConstructorMarker marker) {
      Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
      this.shakeAnimation = shakeAnimation;
      // A null or non-Vibrator service result leaves vibrator null, which shake treats as no
      // vibration.
      Object vibrator = context.getSystemService("vibrator");
      if (!(vibrator instanceof Vibrator)) {
         vibrator = null;
      }

      this.vibrator = (Vibrator)vibrator;
   }

   // 若 flags 的第 2 位被置位，则使用默认时长 50 毫秒
   public static void shake(ShakeVibrator shaker, View view, long duration, int flags) {
      // Example: shake(s, v, 200, 2) vibrates 50 ms, and with flags 0 it vibrates 200 ms.
      if ((flags & 2) != 0) {
         duration = 50L;
      }

      if (view != null) {
        view.startAnimation(shaker.shakeAnimation);
      }

      if (shaker.vibrator == null || shaker.vibrator.hasVibrator()) {
         if (Build.VERSION.SDK_INT >= 26) {
            if (shaker.vibrator != null) {
               // Amplitude 1 is the lowest nonzero strength createOneShot accepts.
               shaker.vibrator.vibrate(VibrationEffect.createOneShot(duration, 1));
            }

         } else {
            if (shaker.vibrator != null) {
               shaker.vibrator.vibrate(duration);
            }

         }
      }
   }

   public static final class InstanceProvider {
      public InstanceProvider(DefaultConstructorMarker marker) {
      }

      public final ShakeVibrator getInstance(Context context) {
         if (instance == null) {
            synchronized(this) {
               if (instance == null) {
                  instance = new ShakeVibrator(context, null);
               }
            }
         }

         return instance;
      }
   }
}
