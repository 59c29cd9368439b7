/*
 * Stand-in for RichText (com.zzhoujay.richtext, not served): from(text) ... into(textView) shows
 * the HTML text through android.text.Html (null text shows as empty).
 */
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public final class RichText {
    private final String source;

    RichText(String source) {
        this.source = source;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void show(TextView textView) {
        if (textView != null) {
            if (source == null) {
                textView.setText("");
            } else if (Build.VERSION.SDK_INT >= 24) {
                textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(source));
            }
        }
    }
}
