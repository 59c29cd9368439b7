package cn.galnovia.app.activity;

import app.ids.ShareCard2View;

import cn.galnovia.network.room.ConfigInfo;

import j.l.a.a.a0.a_2;

import java.util.List;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * Takes the KEY_RECEIVE config list and shows the selected entry's value as the share card's QR
 * code. A null entry or null value leaves the card as it was.
 */
public final class ConfigCallback extends g implements l_2<List<? extends ConfigInfo>, e> {
    @Override
    public Object invoke(Object value) {
        String qrCode;
        List configInfos = (List)value;
        // A null list throws here instead of being ignored.
        if (configInfos == null) {
            f.a("it");
            throw null;
        }else {
            ConfigInfo configInfo = (ConfigInfo) a_2.b(configInfos);
            if (configInfo != null) {
                qrCode = configInfo.getKeyValue();
                if (qrCode != null) {
                    shareCard. showQrCode(qrCode);
                }
            }
            return e.a;
        }
    }
    public ConfigCallback(ShareCard2View  shareCard) {
        super(1);
        this.shareCard = shareCard;
    }
    public final ShareCard2View  shareCard;
}
