package cn.galnovia.ui;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebLifeCycle;
import com.just.agentweb.WebViewClient;



public final class GalnoViaWebView extends WebView implements LifecycleObserver {

    public static final String TAG = GalnoViaWebView.class.getSimpleName();

    /**
     * Receives the decoded url query parameter of a share link; the link's path decides which
     * method is called.
     */
    public interface OnCustomShareListener {
        void onPosterShare(@NonNull String url);
        void onWebpageShare(@NonNull String url);
    }
    /**
     * Each lifecycle handler checks this for null and then does nothing.
     */
    public AgentWeb agentWeb;
    /**
     * Set by setOnCustomShareListener and dropped on ON_DESTROY; while it is null, share links are
     * still consumed but go nowhere.
     */
    public OnCustomShareListener customShareListener;

    public final class BingoWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(@NonNull WebView view, String url) {
            super.onPageFinished(view, url);
            String msg = "onPageFinished   url = " + url;
        }

        /**
         * Returning true tells the WebView the load is handled here, so the page does not
         * navigate. Every galnovia link returns true whatever its host, path or query, so unknown
         * galnovia links are dropped silently. Only links with another scheme, or no scheme, get
         * the base client's answer.
         */
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @Nullable WebResourceRequest request) {
            String msg = "shouldOverrideUrlLoading   request?.url = " + (request != null ? request.getUrl() : null);

            final int url_webpage = 1;
            final int url_poster = 2;

            boolean superHandle = true;
            Uri requestUrl = request != null ? request.getUrl() : null;
            String requestUrlScheme = requestUrl != null ? requestUrl.getScheme() : null;
            if (requestUrlScheme != null) {
                switch (requestUrlScheme) {
                    case "galnovia": {
                        // 匹配自定义URL
                        String host = requestUrl.getHost();
                        if (host != null) {
                            switch (host) {
                                case "share": {
                                    // 自定义分享
                                    String path = requestUrl.getPath();
                                    if (path != null) {
                                        switch (path) {
                                            case "/webpage":
                                            case "/poster": {
                                                final int doingWhat;
                                                // Only /webpage and /poster reach here; the default
                                                // label exists so the final doingWhat is definitely
                                                // assigned.
                                                switch (path) {
                                                    default:
                                                    case "/webpage": {
                                                        doingWhat = url_webpage;
                                                        break;
                                                    }
                                                    case "/poster": {
                                                        doingWhat = url_poster;
                                                        break;
                                                    }
                                                }
                                                try {
                                                    String prefetchUrl = requestUrl.getQueryParameter("url");
                                                    if (prefetchUrl != null) {
                                                        // The page's link goes out to others as given, without the session id.
                                                        String shareUrl = prefetchUrl;
                                                        OnCustomShareListener listener = customShareListener;
                                                        if (listener != null) {
                                                            switch (doingWhat) {
                                                                case url_webpage: {
                                                                    listener.onWebpageShare(shareUrl);
                                                                    break;
                                                                }
                                                                case url_poster: {
                                                                    listener.onPosterShare(shareUrl);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                superHandle = true;
                                                break;
                                            }
                                            default: {
                                                superHandle = true;
                                            }
                                        }
                                    } else {
                                        superHandle = true;
                                    }
                                    break;
                                }
                                default: {
                                    superHandle = true;
                                }
                            }
                        } else {
                            superHandle = true;
                        }
                        msg = "host = " + requestUrl.getHost() + "\n" +
                                "path = " + requestUrl.getPath() + "\n" +
                                "requestUrl?.getQueryParameter(\"url\") = " + requestUrl.getQueryParameter("url");
                        break;
                    }
                    default: {
                        superHandle = super.shouldOverrideUrlLoading(view, request);
                    }
                }
            } else {
                superHandle = super.shouldOverrideUrlLoading(view, request);
            }
            return superHandle;
        }

        /**
         * These three error callbacks pass straight to the base client.
         */
        @Override
        public void onReceivedHttpError(@NonNull WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(@NonNull WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Settings strategy that wipes the WebView's stored state each time it is applied.
     */
    public final class AgentSettingsConfig extends AbsAgentWebSettings {

        @Override
        public void bindAgentWebSupport(@Nullable AgentWeb webSupport) {
        }

        @NonNull
        @Override
        public IAgentWebSettings<?> toSetting(@Nullable WebView webView) {
            // Each while loop runs at most once because of its break, so it acts as an if that
            // skips its step when the WebView is null; with a null view only the base toSetting
            // runs.
            WebView webV = webView;
            while (webV != null) {
                webV.clearCache(true /* includeDiskFiles */);
                break;
            }
            while (webV != null) {
                webV.clearFormData();
                break;
            }
            while (webV != null) {
                webV.clearHistory();
                break;
            }
            while (webV != null) {
                webV.clearMatches();
                break;
            }
            while (webV != null) {
                WebSettings settings = webV.getSettings();
                if (settings != null) {
                    // Lets pages start audio or video without a tap.
                    settings.setMediaPlaybackRequiresUserGesture(false);
                }
                break;
            }
            // The base class applies its own settings to the view, and this object, not the value
            // returned, is handed back as the settings.
            IAgentWebSettings<?> retWebSetting = super.toSetting(webView);
            return this;
        }
    }

    public final void setOnCustomShareListener(@NonNull OnCustomShareListener listener) {
        this.customShareListener = listener;
    }

    /**
     * This and the two handlers below fire only once the view observes a Lifecycle, and act only
     * when agentWeb has been set.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void onFatherResume() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) webLifeCycle.onResume();
        }
    }

    @OnLifecycleEvent( value = Lifecycle.Event.ON_PAUSE)
    public final void onFatherPause() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) webLifeCycle.onPause();
        }
    }

    @OnLifecycleEvent( value = Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) webLifeCycle.onDestroy();
        }
        // After ON_DESTROY, a share link handled later reaches no listener.
        this.customShareListener = null;
    }

    public GalnoViaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
