/*
 * Handles the two buttons of the splash privacy dialog, with index choosing the action: 0
 * dismisses the dialog and closes the splash screen, and 1 records that the policy was accepted
 * and resumes startup.
 */
package cn.galnovia.app.activity;

import app.config.ConfigCache;
import app.ids.GalnoViaDialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogCallback extends Lambda<Unit> implements Function1<GalnoViaDialog, Unit> {
   public final int index;
   public final Object activity;

   public PrivacyDialogCallback(int index, Object activity) {
      // Arity 1 matches the single dialog argument that invoke receives.
      super(1);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Unit invoke(GalnoViaDialog it) {
      switch (this.index) {
      case 0:
         it.dismiss();
         ((SplashActivity) this.activity).finishAfterTransition();
         return Unit.INSTANCE;
      case 1:
         ConfigCache.Factory configFactory = ConfigCache.factory;
         Context applicationContext = ((SplashActivity) this.activity).getApplicationContext();
         // The flag is stored before startup continues, so later launches skip the dialog and go
         // straight to fetching config.
         configFactory.getInstance(applicationContext).setFirstShowPrivacyPolicy(false);
         SplashActivity.continueAfterAgreement((SplashActivity) this.activity);
         it.dismiss();
         return Unit.INSTANCE;
      default:
         throw null;
      }
   }
}
