package cn.galnovia.app.activity;

import app.cache.LoginCache;
import app.ids.ShareCardView;
import app.common.ui.UiViewIds;
import app.util.UrlUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galnovia.network.room.ConfigInfo;

import java.util.HashMap;
import java.util.List;

public final class ShareQrCodeCallback implements Function1<List<? extends ConfigInfo>, Unit> {
    @Override
    public Unit invoke(List<? extends ConfigInfo> list) {
        ConfigInfo configInfo = (ConfigInfo) j.l.a.a.a0.a_2.b(list);
        if (configInfo != null) {
            String qrCodeUrl = configInfo.getKeyValue();
            if (qrCodeUrl != null) {
                Context applicationContext = activity.getApplicationContext();
                String sessionId = LoginCache.Companion.getInstance(applicationContext).getSessionId();
                if (sessionId == null) sessionId = "";
                HashMap<String, String> params = new HashMap<>();
                params.put("token", sessionId);
                String content = UrlUtils.appendQueryParams(qrCodeUrl, params);
                ShareCardView shareCardView = this.shareCardView;
                // draw the share link as a QR code onto the card
                Context context = shareCardView.getContext();
                Context cardApplicationContext = context.getApplicationContext();
                j.o.a.a.a.b.b_2 qrCodeBuilder = new j.o.a.a.a.b.b_2(cardApplicationContext);
                qrCodeBuilder.f = -16777216;
                qrCodeBuilder.c = j.h.c.j.a.a_2.TEXT;
                qrCodeBuilder.d = content;
                qrCodeBuilder.k = 0;
                Bitmap bitmap = qrCodeBuilder.a().a();
                View view = shareCardView.cardView;
                if (view != null) {
                    AppCompatImageView iv_qr_code = (AppCompatImageView) view.findViewById(UiViewIds.iv_qr_code);
                    if (iv_qr_code != null) {
                        iv_qr_code.setImageBitmap(bitmap);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShareQrCodeCallback(ShareCardView shareCardView, ShareActivity shareActivity) {
        this.shareCardView = shareCardView;
        this.activity = shareActivity;
    }

    public final ShareCardView shareCardView;
    public final ShareActivity activity;
}
