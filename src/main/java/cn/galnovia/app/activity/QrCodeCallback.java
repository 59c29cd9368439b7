package cn.galnovia.app.activity;

import app.util.UrlUtils;
import app.cache.LoginCache;
import app.ids.ClassReportView;
import app.core.share.ShareViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galnovia.network.room.ConfigInfo;

import java.util.HashMap;
import java.util.List;

import m.e;
import m.g.a.l_2;
import app.util.internal.g;

/**
 * 根据分享配置地址生成二维码
 */
public final class QrCodeCallback
        extends g
        implements l_2<List<? extends ConfigInfo>, e> {

    public final ClassReportView reportView;
    public final ClassReportActivity activity;

    @Override
    public e invoke(List<? extends ConfigInfo> configInfos) {
        Bitmap bitmap;
        AppCompatImageView imageView;
        String token;
        HashMap<String, String> params;

        ConfigInfo configInfo = (ConfigInfo) j.l.a.a.a0.a_2.b(configInfos);
        if (configInfo != null) {
            String keyValue = configInfo.getKeyValue();
            if (keyValue != null) {
                LoginCache.LoginCacheFactory factory = LoginCache.Companion;
                Context applicationContext = activity.getApplicationContext();
                String sessionId = factory.getInstance(applicationContext).getSessionId();
                token = sessionId == null ? "" : sessionId;
                params = new HashMap<String, String>();
                params.put("token", token);
                String url = UrlUtils.appendQueryParams(keyValue, params);
                ClassReportView view = reportView;
                Context context = view.getContext();
                Context appContext = context.getApplicationContext();
                j.o.a.a.a.b.b_2 qrCodeBuilder = new j.o.a.a.a.b.b_2(appContext);
                qrCodeBuilder.f = Color.BLACK;
                qrCodeBuilder.c = j.h.c.j.a.a_2.TEXT;
                qrCodeBuilder.d = url;
                qrCodeBuilder.k = 0;
                bitmap = qrCodeBuilder.a().a();
                View cardView = view.cardView;
                if (cardView != null) {
                    imageView = (AppCompatImageView) cardView.findViewById(ShareViewIds.iv_qr_code);
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
        return e.a;
    }

    public QrCodeCallback(ClassReportView reportView, ClassReportActivity activity) {
        super(1);
        this.reportView = reportView;
        this.activity = activity;
    }
}
