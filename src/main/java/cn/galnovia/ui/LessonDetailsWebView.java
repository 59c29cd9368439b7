/*
 * WebView subclass with no added behavior; the constructor only forwards the context and XML
 * attributes.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class LessonDetailsWebView extends WebView {
    public LessonDetailsWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
