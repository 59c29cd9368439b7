/*
 * Plain stand-in for the Alibaba feedback SDK's FeedbackAPI (com.alibaba.sdk.android.feedback),
 * not rebuilt: a hosted feedback service. It keeps the contact and nickname it is given and opens
 * an empty FeedbackActivity once init has named the application.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

public final class FeedbackAPI {
    private static Application application;
    private static String userContactInfo;
    private static String userNick;

    private FeedbackAPI() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setDefaultUserContactInfo(String contactInfo) {
        userContactInfo = contactInfo;
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static void openFeedbackActivity() {
        if (application == null) {
            return;
        }
        Intent intent = new Intent(application, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FeedbackActivity.EXTRA_CONTACT, userContactInfo);
        intent.putExtra(FeedbackActivity.EXTRA_NICK, userNick);
        application.startActivity(intent);
    }
}
