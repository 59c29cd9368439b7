/*
 * Covers the class store reached from the home screen: its course list labels, a purchase that
 * opens payment, and opening a course while signed out. `StoreTestBase` supplies `createOrder`,
 * `buyFirstCourse`, `openCourse`, `orders` and the list and row helpers used here.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.fragment.ClassStoreFragment;
import app.ids2.ViewIds;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.OrderEntity;

import org.junit.Test;

/** The class store from the home tab, a course's details, and buying it. */
public class ClassStoreActivityTest extends StoreTestBase {

    @Test
    public void storeListsTheCoursesWithHotAndBoughtLabels() {
        signIn();
        // An order created with `"2"` and marked paid on the backend is what the second row's 已买过
        // label reflects.
        backend.markOrderPaid(createOrder("2").getNum());
        main = launchMain();
        main.findViewById(ViewIds.iv_action2).performClick();
        Activity store = startNext(main);

        // Five courses; the first is labelled HOT, the second bought, and the third has no label.
        assertEquals(5, list(store).getAdapter().getItemCount());
        assertEquals("HOT", text(row(store, 0), R.id.iv_label));
        assertEquals("已买过", text(row(store, 1), R.id.iv_label));
        assertEquals(View.GONE, row(store, 2).findViewById(R.id.iv_label).getVisibility());
        assertEquals("共24节", text(row(store, 0), R.id.iv_class_total));

        // A rotation rebuilds the screen around the one restored store list.
        FragmentActivity again = recreate((FragmentActivity) store);
        // After recreating the activity there must be exactly one store fragment, not a restored
        // one plus a newly added one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClassStoreFragment).count());
    }

    @Test
    public void buyCreatesAnUnpaidOrderAndOpensItsPayment() {
        // Buying leads to the payment screen for the first course; the backend's first order must
        // be that same unpaid order.
        PaymentActivity pay = buyFirstCourse();

        assertEquals("一对一外教课·启蒙", text(pay, ViewIds.tv_class_title));
        assertEquals("¥2880", text(pay, ViewIds.tv_order_price));
        OrderEntity order = orders().get(0);
        assertEquals(order.getNum(), pay.orderEntity.getNum());
        assertEquals("WAIT_BUYER_PAY", order.getOrderStatus());
    }

    @Test
    public void signedOutTheCourseOpensLogin() {
        // Without `signIn`, opening a course closes the details and starts the login screen.
        Activity details = openCourse(0);

        assertTrue(details.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
