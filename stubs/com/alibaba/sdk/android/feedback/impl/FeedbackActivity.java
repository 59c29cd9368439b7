/* Plain stand-in for the Alibaba feedback screen: an empty activity; the hosted form can't be had. */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;

public class FeedbackActivity extends Activity {
    public static final String EXTRA_CONTACT = "EXTRA_CONTACT";
    public static final String EXTRA_NICK = "EXTRA_NICK";
}
