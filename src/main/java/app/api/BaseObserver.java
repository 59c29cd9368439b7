/*
 * Base RxJava observer for request results. onNext hands each value to onSuccess, onError calls
 * onFailure and then onFinish, and onComplete calls onFinish. An optional loadingDialog gets
 * onStop when the subscription starts and onStart once it ends either way. A host lookup failure
 * also shows a network toast.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.UnknownHostException;

import app.lifecycle.ViewLifecycle;
import app.widget.ToastHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    public final Context context;
    public final Handler handler;
    /**
     * Stays null unless a caller assigns it; null skips every loadingDialog call.
     */
    public ViewLifecycle loadingDialog;

    public BaseObserver(Context context) {
        this.context = context;
        // Bound to the main looper so the toast in onError runs on the UI thread even when the
        // error arrives on a background thread.
        this.handler = new Handler(Looper.getMainLooper());
    }



    @Override
    public void onError(Throwable throwable) {
        ViewLifecycle progress = this.loadingDialog;
        if (progress != null) {
            progress.onStart();
        }
        if (throwable instanceof UnknownHostException) {
            this.handler.post((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    ToastHelper.showToast(BaseObserver.this.context, "请检查网络连接！");
                }

            }));
        }
        this.onFailure(throwable);
        this.onFinish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ViewLifecycle progress = this.loadingDialog;
        if (progress != null) {
            progress.onStop();
        }
    }

    @Override
    public void onComplete() {
        this.onFinish();
        ViewLifecycle progress = this.loadingDialog;
        if (progress != null) {
            progress.onStart();
        }

    }

    /**
     * onFinish runs from onComplete and onError, not from here.
     */
    @Override
    public void onNext(T value) {
        this.onSuccess(value);
    }


    public void onFinish() {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e);

}
