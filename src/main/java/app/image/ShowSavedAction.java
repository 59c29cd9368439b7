/*
 * Zero-argument callback that reads ShareUtils.TAG and returns Unit; it has no effect beyond
 * touching ShareUtils' static state.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSavedAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ShowSavedAction INSTANCE = new ShowSavedAction();

    @Override
    public Unit invoke() {
        ShareUtils shareUtils = ShareUtils.INSTANCE;
        String tag = ShareUtils.TAG;
        return Unit.INSTANCE;
    }

    public ShowSavedAction() {
        super(0);
    }
}
