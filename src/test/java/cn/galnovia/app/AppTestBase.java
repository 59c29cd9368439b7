package cn.galnovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.api.BaseObserver;
import app.api.ServiceApi;
import backend.BackendServer;
import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the tests: the backend replacement from stubs/, started once and named by the app's
 * base-address settings, and waiting for answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    private static final AtomicInteger phones = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("galnovia.api.base", backend.apiBaseUrl());
            System.setProperty("galnovia.admin.base", backend.adminBaseUrl());
        }
    }

    /**
     * Each test is a fresh install: Robolectric gives it a new Application, so the process-wide
     * singletons that hold the previous one's preferences, database and subscribers are dropped.
     */
    @Before
    public void freshInstall() throws ReflectiveOperationException {
        app.config.ConfigCache.instance = null;
        app.cache.LoginCache.instance = null;
        app.cache.AccountCache.instance = null;
        cn.galnovia.network.room.GalnoViaDatabase.instance = null;
        app.widget.SharedState.listener = null;
        app.widget.SharedState.lastValue = -10_000L;
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    protected static Activity launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(launch);
    }

    /**
     * The app's start as a user meets it: the launcher activity; on a first launch, agreeing to
     * the terms in its dialog; then the screen it opens (the main screen).
     */
    protected static Activity launchMain() {
        Activity splash = launch();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            findText(dialog.getWindow().getDecorView(), "同意").performClick();
        }
        return startNext(splash);
    }

    /** Waits for the activity to start another one, and starts that one as the system would. */
    protected static Activity startNext(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity as the system rebuilds it after a rotation: a new one from the old one's saved state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        T again = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state).get();
        settle(100);
        return again;
    }

    /** The view under root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list's first row, as the window lays it out, is as tall as its content, not as the list. */
    protected static void assertRowsWrap(RecyclerView list) {
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        waitFor(() -> list.getChildCount() > headers);
        View row = list.getChildAt(headers);
        int height = row.getHeight();
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(row.getMeasuredHeight(), height);
    }

    /** Runs the main looper until the condition holds; network answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for a while, so answers in flight arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones.incrementAndGet()) % 100000000);
    }

    /** Registers a user through ServiceApi with the captcha and SMS code the backend issued. */
    protected static void register(String phone, String password) {
        await(ServiceApi.getVerifyCodeImage());
        String captcha = backend.lastCaptcha();
        await(ServiceApi.getVerifyCode(new GetCaptchaBody(phone, captcha)));
        RegisterBody body = new RegisterBody();
        body.setPhoneNumber(phone);
        body.setImageCaptcha(captcha);
        body.setSmsCaptcha(backend.lastSmsCode(phone));
        body.setPassword(password);
        assertTrue(await(ServiceApi.register(body)).response.isSuccess());
    }

    /** Registers a new user and signs in through ServiceApi.login, which stores the token. */
    protected static String signIn() {
        String phone = newPhone();
        register(phone, "secret1");
        assertTrue(await(ServiceApi.login(context(), new ParamsBuilder().put("username", phone).put("password", "secret1"))).response.isSuccess());
        return phone;
    }

    protected static final class Result<T> extends BaseObserver<BaseResponse<T>> {
        public volatile BaseResponse<T> response;
        public volatile Throwable error;
        volatile boolean done;

        Result() {
            super(context());
        }

        @Override
        public void onSuccess(BaseResponse<T> result) {
            response = result;
        }

        @Override
        public void onFailure(Throwable e) {
            error = e;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    protected static <T> Result<T> await(Observable<BaseResponse<T>> observable) {
        Result<T> result = new Result<>();
        observable.subscribe(result);
        waitFor(() -> result.done);
        return result;
    }
}
