package app.core.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The Alipay stream's completion: the result was already reported, nothing is left to do.
 */
public final class PayCompleteAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PayCompleteAction INSTANCE = new PayCompleteAction();

    public PayCompleteAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
