package app.ui.callback;

import cn.galnovia.app.activity.ClassStoreActivity;
import cn.galnovia.app.activity.ShareListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action button of the share list's empty state ("去购课"): opens the class store.
 */
public final class EmptyStateClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final ShareListActivity activity;

    public EmptyStateClickListener(ShareListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ClassStoreActivity.start(activity);
        return Unit.INSTANCE;
    }
}
