/*
 * Opens the feedback SDK's screen on a click. Before that, it copies the cached student's mobile
 * number in as the default contact and the child's Chinese name in as the nickname, each only when
 * it is non-null.
 */
package cn.galnovia.app.activity;

import app.cache.AccountCache;

import android.view.View;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.network.entity.StudentBasicEntity;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

public final class FeedbackClickListener implements View.OnClickListener {

    public static final FeedbackClickListener INSTANCE = new FeedbackClickListener();

    @Override
    public final void onClick(View it) {
        StudentBasicEntity studentBasic = AccountCache.factory.getInstance(GalnoViaApplication.getInstance()).getStudentBasic();
        // With no student cached, neither value is set, but the feedback screen still opens.
        if (studentBasic != null) {
            String id = studentBasic.getMobile();
            if (id != null) {
                FeedbackAPI.setDefaultUserContactInfo(id);
            }

            id = studentBasic.getChildCnName();
            if (id != null) {
                FeedbackAPI.setUserNick(id);
            }
        }

        FeedbackAPI.openFeedbackActivity();
    }
}
