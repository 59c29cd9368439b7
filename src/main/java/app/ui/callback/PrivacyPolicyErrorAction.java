/*
 * A shared error handler for the privacy-policy config lookup in PrivacyPolicySpan. It prints the
 * throwable's stack trace and returns Unit, so a failed lookup opens no page.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrivacyPolicyErrorAction INSTANCE = new PrivacyPolicyErrorAction();

    public PrivacyPolicyErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(th, "it");
            throw null;
        }
    }
}
