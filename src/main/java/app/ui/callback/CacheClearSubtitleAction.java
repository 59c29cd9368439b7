/*
 * Sets the subtitle of SettingActivity's clear-cache item to the string it receives, acting as a
 * one-argument Kotlin function that returns Unit.
 */
package app.ui.callback;

import app.ids2.ViewIds;
import cn.galnovia.app.activity.SettingActivity;
import cn.galnovia.ui.GalnoViaSettingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheClearSubtitleAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final SettingActivity activity;

    public CacheClearSubtitleAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String subtitle) {
        GalnoViaSettingItem itemClearCache =
                (GalnoViaSettingItem) activity.findViewCached(ViewIds.setting_item_clear_cache);

        // If the view is not in the activity's cache, nothing changes and Unit is still returned.
        if (itemClearCache != null) {
            itemClearCache.setSubtitle(subtitle);
        }

        return Unit.INSTANCE;
    }
}
