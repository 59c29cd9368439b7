/*
 * Scroll listener that moves the given web view back to (0, 0) after every scroll change, so it
 * stays unscrolled in both directions.
 */
package cn.galnovia.ui;

import android.view.View;
import android.webkit.WebView;

public final class ScrollResetListener implements View.OnScrollChangeListener {
    
    public final WebView webView;
    
    public ScrollResetListener(WebView webView) {
        this.webView = webView;
    }
    
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        webView.scrollTo(0, 0);
    }
}
