/*
 * Pays an order bought through buyFirstCourse with WeChat or Alipay. The SDK classes here answer
 * unpaid until a test flips them with ShareManager.answerPaymentsAsPaid or
 * PayTask.answerPaidForTest. payWith reads the outcome from the toast. An unpaid answer leaves the
 * order WAIT_BUYER_PAY and starts nothing, while a paid answer leads to the order list through the
 * main screen.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import app.ids2.ViewIds;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.ui.BottomNavigationView;

import com.alipay.sdk.app.PayTask;
import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: the providers answer unpaid unless the test itself makes one answer paid. */
public class PaymentActivityTest extends StoreTestBase {

    private static void payWith(PaymentActivity pay, int mode, String toast) {
        // Clearing earlier toasts keeps the wait below from matching a stale toast from an earlier
        // payment in the same test.
        ShadowToast.reset();
        ((RadioButton) pay.findViewById(mode)).setChecked(true);
        pay.findViewById(ViewIds.btn_buy).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidAnswersLeaveTheOrderUnpaid() {
        PaymentActivity pay = buyFirstCourse();
        pay.findViewById(ViewIds.btn_buy).performClick();
        // With no payment radio button checked, the buy button only asks for a type.
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());

        payWith(pay, R.id.rb_wechat, "支付取消");
        List<?> sent = ShareManager.sentRequests;
        // The last WeChat pay request carries a prepay id made of "wx" followed by the order
        // number.
        assertEquals("wx" + pay.orderEntity.getNum(), ((PayReq) sent.get(sent.size() - 1)).prepayId);
        payWith(pay, R.id.rb_alipay, "支付取消");

        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("WAIT_BUYER_PAY", orders().get(0).getOrderStatus());
    }

    @Test
    public void wechatPaidAnswerOpensTheMineTabAndOrders() throws Exception {
        PaymentActivity pay = buyFirstCourse();
        ShareManager.answerPaymentsAsPaid(true);
        payWith(pay, R.id.rb_wechat, "支付成功");
        // The WeChat answer alone does not change the backend, so the order is marked paid there
        // for the list to show it completed.
        backend.markOrderPaid(pay.orderEntity.getNum());

        OrderActivity orders = (OrderActivity) deliverToMain(pay);
        BottomNavigationView nav = main.findViewById(ViewIds.bottom_navigation_view);
        assertEquals(BottomNavigationView.Tab.MINE, nav.getCurrentTab());
        assertEquals("已完成", text(row(orders, 0), R.id.tv_order_status));
    }

    @Test
    public void alipayPaidAnswerOpensOrders() throws Exception {
        PaymentActivity pay = buyFirstCourse();
        PayTask.answerPaidForTest(true);
        payWith(pay, R.id.rb_alipay, "支付成功");

        OrderActivity orders = (OrderActivity) deliverToMain(pay);
        list(orders);
        assertEquals(pay.orderEntity.getNum(), ((OrderEntity) orders.adapter.getItem(0)).getNum());
    }
}
