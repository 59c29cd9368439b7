/*
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, not served): the step between building
 * an AgentWeb and loading its first page.
 */
package com.just.agentweb;

public final class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url (when there is one) in the AgentWeb's WebView. */
    public AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            agentWeb.load(url);
        }
        return agentWeb;
    }
}
