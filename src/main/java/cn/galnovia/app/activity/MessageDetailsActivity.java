/*
 * Displays one message taken from the launching intent: its title, its creation time and a
 * rich-text body, then hands a readNotice response to MessageReadCallback. setupContent reads the
 * entity before touching any content view and closes the screen if the entity is absent. View
 * lookups go through findCachedView, which caches them by id.
 */
package cn.galnovia.app.activity;

import app.ui.callback.MessageReadCallback;
import app.ids2.ViewIds;
import app.api.ServiceApi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.MessageEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a single message and sends a readNotice request for its id whenever the screen is set up.
 */
public final class MessageDetailsActivity extends BaseActivity {
    /**
     * Written by MessageActivity before it starts this screen; setupContent here reads the intent
     * extra instead.
     */
    public static MessageEntity pendingMessage;
    /**
     * The entity being shown; it is null until setupContent reads it, and stays null when the
     * extra is missing.
     */
    public MessageEntity message;
    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override // cn.galnovia.app.activity.BaseActivity
    public void setupContent(Bundle bundle) {
        setContentView((int) R.layout.activity_message_details);
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        Toolbar toolbar2 = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar2 != null) {
            toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MessageDetailsActivity.this.finishAfterTransition();
                }
            });
        }
        Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_MESSAGE_ENTITY");
        // Anything that is not a MessageEntity, including a missing extra, becomes null.
        this.message = (MessageEntity) (!(serializableExtra instanceof MessageEntity) ? null : serializableExtra);
        if (this.message == null) {
            // Ends setup early, so no views are filled and no read request goes out.
            finishAfterTransition();
            return;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tv_title);
        if (appCompatTextView != null) {
            MessageEntity messageEntity = this.message;
            appCompatTextView.setText(messageEntity != null ? messageEntity.getTitle() : null);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.tv_time);
        if (appCompatTextView2 != null) {
            MessageEntity messageEntity2 = this.message;
            appCompatTextView2.setText(messageEntity2 != null ? messageEntity2.getCreatedAt() : null);
        }
        MessageEntity messageEntity3 = this.message;
        // RichText parses the body and renders it into tv_message, rather than setting it as plain
        // text.
        RichText.from(messageEntity3 != null ? messageEntity3.getContent() : null).into((AppCompatTextView) findCachedView(ViewIds.tv_message));
        MessageEntity messageEntity4 = this.message;
        String id = messageEntity4 != null ? messageEntity4.getId() : null;
        Context applicationContext = getApplicationContext();
        // The request carries a single parameter, id, taken from the shown message.
        Observable<BaseResponse<Object>> readRequest = ServiceApi.readNotice(applicationContext,
                new ParamsBuilder().put("id", id));
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
        readRequest.subscribe(new MessageReadCallback(this, applicationContext2));
    }

    /**
     * Same lazy cache as in MessageActivity: a view found once is reused, while a null lookup is
     * stored but searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
