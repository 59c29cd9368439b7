package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.body.CreateOrderBody;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.social.share.ShareManager;

import java.util.List;

import org.junit.After;

/** What the store, payment, order and package tests share: reaching the screens as a user does. */
abstract class StoreTestBase extends AppTestBase {
    /** The main screen of the current test, once reached. */
    protected Activity main;

    @After
    public void providersAnswerUnpaidAgain() {
        ShareManager.answerPaymentsAsPaid(false);
        PayTask.answerPaidForTest(false);
    }

    /** The screen's list once its first page has arrived. */
    protected static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(ViewIds.recycler_view);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /** The row at position, the list laid out tall enough to hold every row. */
    protected static View row(Activity screen, int position) {
        RecyclerView list = list(screen);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** From the start: the home tab's store entry, then the course in that row. */
    protected Activity openCourse(int position) {
        main = launchMain();
        main.findViewById(ViewIds.iv_action2).performClick();
        Activity store = startNext(main);
        row(store, position).performClick();
        return startNext(store);
    }

    /** From the start, signed in: the first course bought, which opens its payment screen. */
    protected PaymentActivity buyFirstCourse() {
        signIn();
        Activity details = openCourse(0);
        details.findViewById(ViewIds.btn_buy).performClick();
        return (PaymentActivity) startNext(details);
    }

    /**
     * MainActivity is singleTask: an intent for it started from a screen above it reaches the
     * running one, as the system delivers it; returns the screen that one starts then.
     */
    protected Activity deliverToMain(Activity from) throws PackageManager.NameNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityInfo info = context().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        ((MainActivity) main).onNewIntent(intent);
        return startNext(main);
    }

    protected static OrderEntity createOrder(String courseId) {
        CreateOrderBody body = new CreateOrderBody();
        body.setCourseId(courseId);
        return await(ServiceApi.createOrder(context(), body)).response.getData();
    }

    protected static List<OrderEntity> orders() {
        ParamsBuilder page = new ParamsBuilder().put("pageNumber", "1").put("pageSize", "10");
        return await(ServiceApi.getOrderDetails(context(), page)).response.getData().getContent();
    }
}
