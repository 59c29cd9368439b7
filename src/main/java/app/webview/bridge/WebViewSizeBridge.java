package app.webview.bridge;

import com.just.agentweb.AgentWeb;

/**
 * The JavaScript object "android" that ClassRoomWebView hands to the room page, bound to the
 * AgentWeb that shows it.
 */
public final class WebViewSizeBridge {
    public final AgentWeb agentWeb;

    public WebViewSizeBridge(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }
}
