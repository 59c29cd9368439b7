/*
 * A shared no-argument callback that does nothing; PrivacyPolicySpan passes it as the completion
 * handler when subscribing to its config lookup.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyEmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PrivacyPolicyEmptyAction INSTANCE = new PrivacyPolicyEmptyAction();

    public PrivacyPolicyEmptyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
