/*
 * Makes a span of splash-screen text open the service agreement. A click asks the activity's
 * config repository for the CONTRACT entries. OpenAgreement opens the first entry's value in a web
 * view titled 服务协议. Errors and completion go to the same PrivacyPolicyErrorAction and
 * PrivacyPolicyEmptyAction objects the privacy link uses. updateDrawState styles the span as green
 * text with no underline or highlight.
 */
package app.core.main.callback;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.callback.PrivacyPolicyEmptyAction;
import app.ui.callback.PrivacyPolicyErrorAction;

import cn.galnovia.app.activity.SplashActivity;
import cn.galnovia.app.activity.WebViewActivity;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clickable text on the splash screen that opens the service agreement page, the sibling of
 * PrivacyPolicySpan: the page address is the first CONTRACT config value.
 */
public final class UserAgreementSpan extends ClickableSpan {
    /**
     * Provides the config repository, the context for the lookup and the host for starting the web
     * view.
     */
    public final SplashActivity activity;

    public UserAgreementSpan(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        // The lookup runs again on every click, since nothing is cached between clicks. The
        // arguments are, in order, the error, completion and value handlers.
        SubscribersKt.subscribeBy(this.activity.configRepository.getConfigInfoByKeyNo(this.activity.getApplicationContext(), ConfigRepository.KeyNo.CONTRACT),
                PrivacyPolicyErrorAction.INSTANCE, PrivacyPolicyEmptyAction.INSTANCE, new OpenAgreement());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The superclass sets the link colour and underline first, so the lines below override
        // them.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#4DB871"));
        // A zero bgColor and linkColor leave no highlight behind the text.
        textPaint.bgColor = 0;
        textPaint.linkColor = 0;
        textPaint.setUnderlineText(false);
    }

    public final class OpenAgreement extends Lambda<Unit> implements Function1<List<? extends ConfigInfo>, Unit> {
        OpenAgreement() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends ConfigInfo> list) {
            // Only the first entry counts. An empty list gives null, so the click opens nothing.
            ConfigInfo info = CollectionsKt.firstOrNull(list);
            if (info != null && info.getKeyValue() != null) {
                WebViewActivity.start(UserAgreementSpan.this.activity, info.getKeyValue(), "服务协议");
            }
            return Unit.INSTANCE;
        }
    }
}
