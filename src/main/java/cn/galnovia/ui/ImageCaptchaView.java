/*
 * Displays an image captcha that loads itself and reloads when tapped. loadCaptcha cancels any
 * request in flight and subscribes a CaptchaCallback, which stores the new subscription in
 * disposable and the decoded bytes in captchaImage. A WiFi or cellular change triggers a load only
 * while captchaImage is still null. ON_CREATE of the host lifecycle registers for network changes
 * and makes the first load, and ON_DESTROY unregisters and cancels.
 */
package cn.galnovia.ui;

import app.api.ServiceApi;
import app.ids2.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.base.BaseResponse;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class ImageCaptchaView extends ConstraintLayout implements LifecycleObserver {

    public HashMap viewCache;
    public Disposable disposable;
    /**
     * Decoded bytes of the last successful captcha; null until one arrives, and loadCaptcha does
     * not clear it.
     */
    public byte[] captchaImage;

    public ImageCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_image_captcha, this, true);
        // A tap anywhere on the view asks for a fresh captcha, cancelling the one still loading.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                loadCaptcha();
            }
        });
    }

    /**
     * Caches lookups by id; a null result is stored but counts as a miss next time, so the view is
     * searched again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View)this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void loadCaptcha() {
        Disposable current = this.disposable;
        if ((current != null) && (!current.isDisposed())) {
            current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }

        Context viewContext = getContext();
        Context context = viewContext.getApplicationContext();
        Observable<BaseResponse<String>> observable = ServiceApi.getVerifyCodeImage();
        // The loading_view child is passed to the callback as its loading dialog.
        CaptchaCallback callback = new CaptchaCallback(this, context, (LoadingView) findCachedView(ViewIds.loading_view));
        observable.subscribe(callback);
    }

    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState netWorkState) {
        // Once a captcha has loaded, network changes no longer replace it; only a tap does.
        if (this.captchaImage == null) {
            loadCaptcha();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadCaptcha();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);
        Disposable current = this.disposable;
        if ((current != null) && (!current.isDisposed())) {
            current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }
    }

}
