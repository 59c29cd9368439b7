/*
 * Checkout screen for one order passed in the launching intent. start packs the OrderEntity as an
 * extra. setupContent reads it back, closes the screen if it is missing, and otherwise fills the
 * course title and both price labels and wires the toolbar and buy button to PaymentClickListener.
 * startPayment takes an order string, runs it through AlipayTaskFunction on the io scheduler, and
 * routes the outcome to the result, error and complete actions.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;
import app.core.ui.callback.AlipayTaskFunction;
import app.core.ui.callback.PayCompleteAction;
import app.core.ui.callback.PayErrorAction;
import app.core.ui.callback.PayResultAction;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.OrderEntity;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

public final class PaymentActivity extends BaseActivity {
    public OrderEntity orderEntity;
    public HashMap viewCache;
    /**
     * Simple class name, assigned once in the static initializer.
     */
    public static final String TAG;
    public static final PaymentActivity instance = null;


    public static final void start(Activity activity, OrderEntity orderEntity) {
        // The extra key must match the one setupContent reads back with getSerializableExtra.
        Intent intent = (new Intent(activity, PaymentActivity.class)).putExtra("EXTRA_ORDER_ENTITY", orderEntity);
        activity.startActivity(intent);
    }

    public static final void startPayment(PaymentActivity activity, String orderInfo) {
        // A null order string does nothing: no work is scheduled and none of the actions run.
        if (orderInfo != null) {
            // subscribeOn(Schedulers.io()) moves both the emission and the map step off the
            // calling thread, so AlipayTaskFunction runs on an io thread.
            Observable observable = Observable.just(orderInfo).subscribeOn(Schedulers.io()).map(new AlipayTaskFunction(activity));
            PayResultAction resultAction = new PayResultAction(activity);
            PayCompleteAction completeAction = PayCompleteAction.INSTANCE;
            // RxKotlin's subscribeBy takes the error, complete and next handlers in that order.
            // The single mapped result reaches PayResultAction.
            SubscribersKt.subscribeBy(observable, new PayErrorAction(activity), completeAction, resultAction);
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_payment);
        this.setSupportActionBar((Toolbar) this.findViewCache(ViewIds.toolbar));
        this.orderEntity = (OrderEntity) this.getIntent().getSerializableExtra("EXTRA_ORDER_ENTITY");
        // Without an order there is nothing to show, so the screen closes. finishAfterTransition
        // plays any exit transition first.
        if (this.orderEntity == null) {
            this.finishAfterTransition();
        } else {
            Toolbar toolbar = (Toolbar) this.findViewCache(ViewIds.toolbar);
            if (toolbar != null) {
                // Mode 0 of PaymentClickListener finishes this activity.
                toolbar.setNavigationOnClickListener(new PaymentClickListener(0, this));
            }

            OrderEntity entity = this.orderEntity;
            if (entity == null) {
                throw new NullPointerException();
            }

            TextView titleView = (AppCompatTextView) this.findViewCache(ViewIds.tv_class_title);
            if (titleView != null) {
                titleView.setText(entity.getCourseName());
            }

            // Both price labels show the same entity price with the yen sign in front.
            AppCompatTextView classPriceView = (AppCompatTextView) this.findViewCache(ViewIds.tv_class_price);
            if (classPriceView != null) {
                Object[] args = new Object[2];
                Spanned yen;
                // Html.fromHtml(String, int) exists only from API 24, so older versions use the
                // one-argument form. "&yen" renders the yen sign, so a price printing as 99 shows
                // as "¥99".
                if (Build.VERSION.SDK_INT >= 24) {
                    yen = Html.fromHtml("&yen", 0);
                } else {
                    yen = Html.fromHtml("&yen");
                }

                args[0] = yen.toString();
                args[1] = entity.getPrice();
                // Arrays.copyOf makes a same-length copy of the two arguments. The format joins
                // the sign and the price's string form with nothing between them.
                classPriceView.setText(String.format("%s%s", Arrays.copyOf(args, 2)));
            }

            AppCompatTextView orderPriceView = (AppCompatTextView) this.findViewCache(ViewIds.tv_order_price);
            if (orderPriceView != null) {
                Object[] args = new Object[2];
                Spanned yen;
                if (Build.VERSION.SDK_INT >= 24) {
                    yen = Html.fromHtml("&yen", 0);
                } else {
                    yen = Html.fromHtml("&yen");
                }

                args[0] = yen.toString();
                args[1] = entity.getPrice();
                orderPriceView.setText(String.format("%s%s", Arrays.copyOf(args, 2)));
            }

            Button buyButton = (AppCompatButton) this.findViewCache(ViewIds.btn_buy);
            if (buyButton != null) {
                // Mode 1 reads the chosen payment method when the button is pressed.
                buyButton.setOnClickListener(new PaymentClickListener(1, this));
            }
        }
    }

    /**
     * Same memoizing lookup as in OrderActivity: ids that resolve to null are stored as null and
     * searched again next time.
     */
    public View findViewCache(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        TAG = PaymentActivity.class.getSimpleName();
    }
}
