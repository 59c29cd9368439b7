/*
 * A WebView that passes host lifecycle events to the AgentWeb held in agentWeb. It also offers a
 * view client that turns a navigation to "about:blank" into a close callback. When agentWeb is
 * null the lifecycle callbacks do nothing. The close callback is read when the blank page is
 * requested, so setOnCloseListener can be called any time before that.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebLifeCycle;
import com.just.agentweb.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomerServiceCenterWebView extends WebView implements LifecycleObserver {

    public static final String TAG = CustomerServiceCenterWebView.class.getSimpleName();

    public AgentWeb agentWeb;
    /**
     * Run by CustomerServiceViewClient when the page asks for "about:blank". It may be null.
     */
    public Function0<Unit> closeListener;

    public final void setOnCloseListener(Function0<Unit> listener) {
        this.closeListener = listener;
    }

    public CustomerServiceCenterWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Resume, pause and destroy are forwarded to the agent's WebLifeCycle only when this view
     * observes a lifecycle and agentWeb has been assigned.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onFatherResume() {
        AgentWeb agent = agentWeb;
        if (agent != null) {
            WebLifeCycle webLifeCycle = agent.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onResume();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onFatherPause() {
        AgentWeb agent = agentWeb;
        if (agent != null) {
            WebLifeCycle webLifeCycle = agent.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onPause();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
        AgentWeb agent = agentWeb;
        if (agent != null) {
            WebLifeCycle webLifeCycle = agent.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onDestroy();
            }
        }
    }

    /**
     * The three error callbacks keep the library behavior and add nothing to it.
     */
    public final class CustomerServiceViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Returning true stops the WebView from loading "about:blank", so the current page stays
         * on screen while closeListener runs. Any other URL, or a request without one, gets the
         * library's default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = (request != null && request.getUrl() != null) ? request.getUrl().toString() : null;
            if (url == null || !url.equals("about:blank")) {
                // debug text; it is built but not logged
                new StringBuilder("shouldOverrideUrlLoading   request?.url = ")
                        .append(request != null ? request.getUrl() : null).toString();
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                // "about:blank" closes the page
                if (closeListener != null) {
                    closeListener.invoke();
                }
                return true;
            }
        }
    }

}
