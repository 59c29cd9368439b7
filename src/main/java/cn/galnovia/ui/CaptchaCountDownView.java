/*
 * A text view that acts as a get-captcha button with a countdown. A click passes this view to the
 * listener set through setOnGetCaptchaClickListener. startCountDown disables the view and shows
 * the seconds left, updated once a second on the main thread by an RxJava interval held in
 * disposables. When the count finishes or fails, resetState restores the enabled text and color;
 * detaching from the window or a lifecycle ON_DESTROY clears disposables so no tick touches the
 * view afterwards.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableTake;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaptchaCountDownView extends AppCompatTextView implements LifecycleObserver {

    public static final int COLOR_ACTIVE = Color.parseColor("#F5A623");
    public static final int COLOR_DISABLED = Color.parseColor("#9B9B9B");

    /**
     * Cleared before each new countdown, on reset, on detach and on ON_DESTROY, so at most one
     * countdown runs.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Function1<? super CaptchaCountDownView, Unit> captchaClickListener;

    public CaptchaCountDownView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        resetState();

        setGravity(Gravity.CENTER);

        // Nothing happens when no listener is set. While a countdown runs the view is disabled,
        // and a disabled view does not deliver clicks, so the listener cannot fire again until
        // reset.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                Function1<? super CaptchaCountDownView, Unit> listener = captchaClickListener;
                if (listener != null) listener.invoke(CaptchaCountDownView.this);
            }
        });
    }

    /**
     * These callbacks run only once this view is added as an observer of a Lifecycle. ON_DESTROY
     * stops the countdown without resetting the text.
     */
    @OnLifecycleEvent( value = Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
        disposables.clear();
    }

    @OnLifecycleEvent( value = Lifecycle.Event.ON_CREATE)
    public final void onFatherCreate() {
        resetState();
    }

    /**
     * Clearing first means a second call restarts from 120 instead of running two timers at once.
     */
    public final void startCountDown() {
        disposables.clear();
        setEnabled(false);

        final long totalDuration = 120L;// 2min
        long duration = totalDuration;

        // The first tick arrives only after one second, so the full value is shown at once.
        String remainTimeText = String.format("%s秒", duration);
        setText ( remainTimeText );
        setTextColor ( COLOR_DISABLED );

        // one tick per second, as many as the duration so the count reaches zero on the final tick
        Observable<Long> countDownObs = new ObservableTake<>(Observable.interval(1L, TimeUnit.SECONDS), duration)
                .observeOn(AndroidSchedulers.mainThread());

        Disposable subscription = SubscribersKt.subscribeBy(countDownObs,
                new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable it) {

                        it.printStackTrace();
                        resetState();

                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        resetState();
                        return Unit.INSTANCE;
                    }
                },
                new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long it) {

                        // it counts up from 0, so the first tick shows 120 - 0 - 1 = 119 and the
                        // 120th shows 0.
                        long count = totalDuration - it - 1;
                        setText(String.format("%s秒", count));

                        return Unit.INSTANCE;
                    }
                }
        );
        DisposableKt.addTo(subscription, disposables);
    }

    public final void setOnGetCaptchaClickListener(@NonNull Function1<? super CaptchaCountDownView, Unit> listener) {
        this.captchaClickListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Also cancels any running countdown. Called from the constructor, on ON_CREATE, and when the
     * countdown completes or errors.
     */
    public final void resetState() {
        disposables.clear();
        setEnabled(true);
        String getCaptcha = "获取验证码";
        setText ( getCaptcha );
        setTextColor ( COLOR_ACTIVE );
    }
}
