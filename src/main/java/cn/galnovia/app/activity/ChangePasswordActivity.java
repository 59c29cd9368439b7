/*
 * Lets a signed-in user change their password. setupContent wires the toolbar's back button to a
 * transition-aware close and the commit button to changePassword. changePassword reads both fields
 * trimmed, checks them in order and only then sends the request. Views are looked up once and kept
 * in viewCache, which findCachedViewById fills lazily and every other method goes through.
 */
package cn.galnovia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.ChangePasswordCallback;
import app.widget.ToastHelper;
import cn.galnovia.app.R;
import cn.galnovia.network.body.ChangePasswordBody;
import cn.galnovia.ui.GalnoViaToolBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Change password while signed in (opened from the settings screen): the current and the new
 * password go to ServiceApi.updatePassword, and ChangePasswordCallback shows the result.
 */
public final class ChangePasswordActivity extends BaseActivity {
    /**
     * Maps a view id to its view; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        // Because of this, BaseActivity sends a visitor with no session to LoginActivity before
        // setupContent runs.
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        GalnoViaToolBar toolBar = (GalnoViaToolBar) findCachedViewById(ViewIds.tool_bar);
        // findViewById gives null for an id the layout lacks, so each wiring step is guarded.
        if (toolBar != null) {
            toolBar.setOnLeftImageButtonClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ChangePasswordActivity.this.finishAfterTransition();
                    return Unit.INSTANCE;
                }
            });
        }
        AppCompatButton btnCommit = (AppCompatButton) findCachedViewById(ViewIds.btn_commit);
        if (btnCommit != null) {
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePassword();
                }
            });
        }
    }

    /**
     * Both fields must be filled, and the new password must be 6-20 characters, as on the
     * register and reset screens.
     */
    public final void changePassword() {
        // Trimmed values are both checked and sent, so surrounding spaces never count toward the
        // length: "  abc123  " passes as "abc123".
        String oldPassword = getTrimmedText(ViewIds.et_current_password);
        String newPassword = getTrimmedText(ViewIds.et_new_password);
        // The checks stop at the first failure and show only its toast; the current password gets
        // no length check.
        if (oldPassword.length() == 0) {
            ToastHelper.showToast(getApplicationContext(), "请输入原密码");
        } else if (newPassword.length() == 0) {
            ToastHelper.showToast(getApplicationContext(), "请输入新密码");
        } else if (newPassword.length() < 6 || newPassword.length() > 20) {
            ToastHelper.showToast(getApplicationContext(), "密码需要6-20位");
        } else {
            ServiceApi.updatePassword(getApplicationContext(), new ChangePasswordBody(null, oldPassword, newPassword))
                    .subscribe(new ChangePasswordCallback(this, getApplicationContext()));
        }
    }

    public final String getTrimmedText(int id) {
        EditText editText = (EditText) findCachedViewById(id);
        Editable text = editText != null ? editText.getText() : null;
        // A missing view or text yields "", which the checks above treat as an empty field.
        return text != null ? StringsKt.trim(text).toString() : "";
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is cached too, but because get then returns null, the next call goes to
        // findViewById again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
