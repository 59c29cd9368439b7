/*
 * Takes a list of config entries and, when the first entry has a non-null key value, passes that
 * value to the held share card as its QR code content; an empty list or a null value leaves the
 * card unchanged.
 */
package cn.galnovia.app.activity;

import app.ids.ShareCard2View;

import cn.galnovia.network.room.ConfigInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigCallback extends Lambda<Unit> implements Function1<List<? extends ConfigInfo>, Unit> {
    @Override
    public Unit invoke(List<? extends ConfigInfo> value) {
        String qrCode;
        List configInfos = (List)value;
        if (configInfos == null) {
            // A null list fails the Kotlin parameter check, which throws before the trailing
            // statement is reached.
            Intrinsics.checkParameterIsNotNull(configInfos, "it");
            throw null;
        }else {
            ConfigInfo configInfo = (ConfigInfo) CollectionsKt.firstOrNull(configInfos);
            if (configInfo != null) {
                qrCode = configInfo.getKeyValue();
                if (qrCode != null) {
                    shareCard. showQrCode(qrCode);
                }
            }
            return Unit.INSTANCE;
        }
    }
    public ConfigCallback(ShareCard2View  shareCard) {
        // Arity 1 matches the single list argument of Function1.
        super(1);
        this.shareCard = shareCard;
    }
    public final ShareCard2View  shareCard;
}
