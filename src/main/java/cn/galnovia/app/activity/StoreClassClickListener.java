/*
 * One click listener serves three controls of StoreClassDetailsActivity, with index choosing the
 * action: 0 closes the screen, 1 opens customer service, and 2 places an order for the current
 * lesson.
 */
package cn.galnovia.app.activity;

import android.app.Activity;
import android.view.View;

public final class StoreClassClickListener implements View.OnClickListener {
   public final int index;
   public final Object activity;

   @Override
   public final void onClick(View view) {
      // Index values outside 0 to 2 end in an exception when clicked.
      switch (this.index) {
      case 0:
         ((StoreClassDetailsActivity) this.activity).finish();
         break;
      case 1:
         CustomerServiceCenterActivity.start((Activity) (StoreClassDetailsActivity) this.activity);
         break;
      case 2:
         StoreClassDetailsActivity.createOrder((StoreClassDetailsActivity) this.activity);
         break;
      default:
         throw null;
      }

   }

   public StoreClassClickListener(int index, Object activity) {
      this.index = index;
      this.activity = activity;
   }
}
