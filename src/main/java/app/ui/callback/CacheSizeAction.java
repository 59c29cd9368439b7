/*
 * Kotlin one-argument callback that writes the given string as the subtitle of the clear-cache
 * setting item and returns Unit.
 */
package app.ui.callback;

import app.ids2.ViewIds;
import cn.galnovia.app.activity.SettingActivity;
import cn.galnovia.ui.GalnoViaSettingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheSizeAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final SettingActivity activity;

    public CacheSizeAction(SettingActivity settingActivity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke(String str) {
        GalnoViaSettingItem galnoViaSettingItem = (GalnoViaSettingItem) this.activity.findViewCached(ViewIds.setting_item_clear_cache);
        // If the view is not found, the text is silently dropped.
        if (galnoViaSettingItem != null) {
            galnoViaSettingItem.setSubtitle(str);
        }
        return Unit.INSTANCE;
    }
}
