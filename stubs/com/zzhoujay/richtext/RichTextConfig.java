/*
 * Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext, not served): the builder that
 * from() returns. singleLoad only matters to the real library's image loading, which Html does not
 * do; it is kept as given.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        final String source;
        boolean singleLoad = true;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            this.singleLoad = singleLoad;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(source);
            richText.show(textView);
            return richText;
        }
    }
}
