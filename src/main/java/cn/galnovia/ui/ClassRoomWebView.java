/*
 * A WebView that acts as the parent container for an AgentWeb page and follows a host lifecycle.
 * loadPage builds the agent with the nested chrome client, view client and settings, opens the
 * path, adds a JavaScript bridge and stores the agent. The ON_RESUME, ON_PAUSE and ON_DESTROY
 * callbacks then forward to that agent's WebLifeCycle. Until loadPage has run, agentWeb is null
 * and those callbacks do nothing.
 */
package cn.galnovia.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebLifeCycle;
import com.just.agentweb.WebViewClient;

import app.webview.bridge.WebViewSizeBridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public final class ClassRoomWebView extends WebView implements LifecycleObserver {
    
    public static final String TAG = ClassRoomWebView.class.getSimpleName();
    
    // Assigned by loadPage and read by the three lifecycle callbacks.
    public AgentWeb agentWeb;
    
    public ClassRoomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    // Runs only if this view has been added as an observer of a lifecycle. It resumes the page
    // through the agent's lifecycle.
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
    
    // Tells the agent's lifecycle to destroy the page, but the agentWeb reference is kept.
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
    
    // The page fills this view in both directions, since -1 is MATCH_PARENT. A second call builds
    // a fresh agent and replaces the stored one. go(path) starts loading before the bridge below
    // is added.
    public final void loadPage(Activity activity, String path) {
        AgentWeb agent = AgentWeb.with(activity)
                .setAgentWebParent(this, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebChromeClient(new ClassRoomChromeClient())
                .setWebViewClient(new ClassRoomViewClient())
                .setAgentWebWebSettings(new ClassRoomWebSettings())
                .createAgentWeb()
                .ready().go(path);
        
        JsInterfaceHolder jsInterfaceHolder = agent.getJsInterfaceHolder();
        if (jsInterfaceHolder != null) {
            // Page scripts can reach a WebViewSizeBridge, which wraps the agent, under the global
            // name "android". The step is skipped if the agent has no holder.
            jsInterfaceHolder.addJavaObject("android", new WebViewSizeBridge(agent));
        }
        
        agentWeb = agent;
    }
    
    // AgentWeb applies these settings to the web view it creates. The steps before super.toSetting
    // act on the WebView directly. The ones after it run later, so the library defaults do not
    // overwrite them.
    public final class ClassRoomWebSettings extends AbsAgentWebSettings {
        
        @Override
        public IAgentWebSettings<?> toSetting(WebView webView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && webView != null) {
                // setOnScrollChangeListener exists only from API 23 (M). On older devices the
                // scroll position is not pinned.
                webView.setOnScrollChangeListener(new ScrollResetListener(webView));
            }
            if (webView != null) {
                // Clears the cache (true also removes disk files), form data, history and find
                // highlights, so each page starts without leftovers.
                webView.clearCache(true);
            }
            if (webView != null) {
                webView.clearFormData();
            }
            if (webView != null) {
                webView.clearHistory();
            }
            if (webView != null) {
                webView.clearMatches();
            }
            if (webView != null) {
                // The initial scale is given in percent, so 10 starts the page at one tenth of its
                // size.
                webView.setInitialScale(10);
            }
            
            super.toSetting(webView);
            
            if (webView != null) {
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    // Lets media start playing without a user tap.
                    settings.setMediaPlaybackRequiresUserGesture(false);
                }
            }
            
            getWebSettings().setAllowFileAccess(false);
            // JavaScript must be on for pages to call the "android" bridge added in loadPage.
            getWebSettings().setJavaScriptEnabled(true);
            
            if (getWebSettings() != null) {
                getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
            if (getWebSettings() != null) {
                getWebSettings().setUseWideViewPort(true);
            }
            if (getWebSettings() != null) {
                getWebSettings().setLoadWithOverviewMode(true);
            }
            
            return this;
        }
        
        /**
         * Empty override, so no setup is done when the agent binds these settings.
         */
        @Override
        public void bindAgentWebSupport(AgentWeb agentWeb) {
        }
    }
    
    // Each error callback keeps the library behavior by calling super first. It then logs only the
    // callback name, not the URL or the error.
    public final class ClassRoomViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.i(TAG, "onReceivedError");
        }
        
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
            Log.i(TAG, "onReceivedHttpError");
        }
        
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.i(TAG, "onReceivedSslError");
        }
    }
    
    // Each JavaScript dialog callback logs its name and returns the library's result, so alert,
    // confirm, prompt and before-unload dialogs behave as AgentWeb's client decides.
    public final class ClassRoomChromeClient extends WebChromeClient {
        
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsAlert");
            return super.onJsAlert(view, url, message, result);
        }
        
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsBeforeUnload");
            return super.onJsBeforeUnload(view, url, message, result);
        }
        
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsConfirm");
            return super.onJsConfirm(view, url, message, result);
        }
        
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.i(TAG, "onJsPrompt");
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
