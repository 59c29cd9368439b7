/* Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb, not served): settings applied to the WebView. */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
