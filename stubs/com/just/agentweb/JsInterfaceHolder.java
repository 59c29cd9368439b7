/* Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb, not served): WebView.addJavascriptInterface. */
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
