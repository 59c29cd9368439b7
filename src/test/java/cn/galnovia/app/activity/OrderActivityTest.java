/*
 * Exercises the order list, reached through MainActivity's TO_MY_ORDER jump, with one order for
 * course "1" created before the list opens. One test pays from the row. Another cancels the order,
 * first declining and then accepting the confirm dialog. The last deletes an order cancelled
 * beforehand, again declining first. tapAndAnswer carries both confirm flows, and orders() is used
 * to check the backend's side of what the screen did.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.api.ServiceApi;
import app.ids.GalnoViaDialog;
import app.nav.JumpTarget;
import cn.galnovia.app.R;
import cn.galnovia.network.body.CancelOrderBody;
import cn.galnovia.network.entity.OrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My orders: pay an unpaid one, cancel and delete after a confirm. */
public class OrderActivityTest extends StoreTestBase {

    /** From the start, signed in with one order: the main screen's jump to my orders. */
    private OrderActivity openOrders() throws Exception {
        main = launchMain();
        // MainActivity.start sends the jump, and deliverToMain hands it to the running main and
        // returns the order screen it opens.
        MainActivity.start(main, JumpTarget.TO_MY_ORDER);
        return (OrderActivity) deliverToMain(main);
    }

    /** Taps a row's button, then the confirm dialog's button with that text. */
    private static void tapAndAnswer(OrderActivity orders, int button, String answer) {
        row(orders, 0).findViewById(button).performClick();
        // The first wait lets the dialog fragment attach before the lookup by tag; the second lets
        // the chosen answer's work run.
        settle(50);
        GalnoViaDialog dialog = (GalnoViaDialog) orders.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        findText(dialog.getView(), answer).performClick();
        settle(50);
    }

    @Test
    public void unpaidOrderIsPaidFromTheList() throws Exception {
        signIn();
        OrderEntity order = createOrder("1");
        OrderActivity orders = openOrders();

        View row = row(orders, 0);
        assertEquals("未支付", text(row, R.id.tv_order_status));
        // An unpaid row shows no delete button, which is why the delete test cancels its order
        // through the API first.
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete).getVisibility());
        row.findViewById(R.id.tv_pay).performClick();
        PaymentActivity pay = (PaymentActivity) startNext(orders);
        assertEquals(order.getNum(), pay.orderEntity.getNum());
    }

    @Test
    public void cancelAsksFirstThenCancels() throws Exception {
        signIn();
        createOrder("1");
        OrderActivity orders = openOrders();

        tapAndAnswer(orders, R.id.tv_cancel, "再想想");
        // Declining sends nothing, so the row still reads unpaid.
        assertEquals("未支付", text(row(orders, 0), R.id.tv_order_status));
        tapAndAnswer(orders, R.id.tv_cancel, "确定");
        // The cancel answer arrives asynchronously, so the test polls until the row re-renders as
        // cancelled.
        waitFor(() -> "已取消".equals(text(row(orders, 0), R.id.tv_order_status)));
        assertEquals("TRADE_CANCELLED", orders().get(0).getOrderStatus());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRow() throws Exception {
        signIn();
        // The order is cancelled before the list opens, so its row starts in the cancelled state
        // that offers delete.
        await(ServiceApi.cancelOrder(context(), new CancelOrderBody(createOrder("1").getNum())));
        OrderActivity orders = openOrders();

        tapAndAnswer(orders, R.id.tv_delete, "再想想");
        assertEquals(1, orders.adapter.getData().size());
        tapAndAnswer(orders, R.id.tv_delete, "确定");
        waitFor(() -> "删除订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders.adapter.getData().isEmpty());
        assertTrue(orders().isEmpty());
    }
}
