/*
 * A clickable text span on SplashActivity that opens the privacy-policy page. A click asks the
 * activity's ConfigRepository for the entries under the private key. It subscribes with three
 * handlers: PrivacyPolicyErrorAction prints errors, PrivacyPolicyEmptyAction ignores completion,
 * and a local callback opens WebViewActivity with the first entry's value. The span also draws its
 * text in a fixed colour with no underline or background.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.galnovia.app.activity.SplashActivity;
import cn.galnovia.app.activity.WebViewActivity;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final SplashActivity activity;

    public PrivacyPolicySpan(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            ConfigRepository configRepository = this.activity.configRepository;
            Context applicationContext = this.activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            Observable configInfoByKeyNo = configRepository.getConfigInfoByKeyNo(applicationContext, ConfigRepository.KeyNo.KEY_PRIVATE);
            // opens the privacy policy page with the first configured value
            final class ConfigCallback extends Lambda<Unit> implements Function1<List<? extends ConfigInfo>, Unit> {
                ConfigCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(List<? extends ConfigInfo> list) {
                    if (list != null) {
                        // Only the first entry is used; an empty list, a null entry or a null
                        // value opens nothing.
                        ConfigInfo info = (ConfigInfo) CollectionsKt.firstOrNull(list);
                        if (info != null) {
                            String keyValue = info.getKeyValue();
                            if (keyValue != null) {
                                // The page is started from the activity held by the enclosing
                                // span, with a fixed title string.
                                WebViewActivity.start(PrivacyPolicySpan.this.activity, keyValue, "隐私政策");
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkParameterIsNotNull(list, "it");
                    throw null;
                }
            }
            ConfigCallback configCallback = new ConfigCallback();
            PrivacyPolicyEmptyAction emptyAction = PrivacyPolicyEmptyAction.INSTANCE;
            // subscribeBy takes the error, completion and next handlers in that order; each
            // emitted list triggers the callback, so each emission with a usable first value opens
            // a page.
            SubscribersKt.subscribeBy(configInfoByKeyNo, PrivacyPolicyErrorAction.INSTANCE, emptyAction, configCallback);
        } else {
            Intrinsics.checkParameterIsNotNull(view, "widget");
            throw null;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            super.updateDrawState(textPaint);
            // super.updateDrawState applies the link colour and underline first, so the colour and
            // underline set here replace them; zeroing bgColor leaves the span without a
            // background.
            textPaint.setColor(Color.parseColor("#4DB871"));
            textPaint.bgColor = 0;
            textPaint.linkColor = 0;
            textPaint.setUnderlineText(false);
            return;
        }
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
        throw null;
    }
}
