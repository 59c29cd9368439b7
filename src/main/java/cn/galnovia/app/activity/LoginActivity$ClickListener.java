/*
 * Sends each of the three login-screen buttons to its action. One listener class serves all three
 * buttons: the index given at construction picks the branch in onClick, and the target is cast
 * back to LoginActivity.
 */
package cn.galnovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// Click handler for the login screen buttons, chosen by index.
public final class LoginActivity$ClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public LoginActivity$ClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 opens ForgetPasswordActivity with a null default phone number. Index 1 runs the
        // login checks, and index 2 opens registration with no number. Any other index reaches
        // throw null, which throws a NullPointerException.
        switch (index) {
            case 0 :
                ForgetPasswordActivity.Companion companion = ForgetPasswordActivity.Companion;
                Activity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, ForgetPasswordActivity.class)
                        .putExtra("EXTRA_DEFAULT_PHONE_NUMBER", (String) null));
                return;
            case 1 :
                LoginActivity.attemptLogin((LoginActivity) target);
                return;
            case 2 :
                RegisterActivity.Companion.start((LoginActivity) target, null);
                return;
            default:
                throw null;
        }
    }

}
