/*
 * Receives the share-achievement config list from the subscription in ClassReportActivity's
 * constructor. When the first entry has a key value, it encodes that value as a black, margin-free
 * text QR code and puts it in the iv_qr_code image on the report card. An empty list, a null first
 * entry or a null key value leaves the card untouched.
 */
package cn.galnovia.app.activity;

import app.ids.ClassReportView;
import app.ids2.ViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galnovia.network.room.ConfigInfo;

import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 根据分享配置地址生成二维码
 */
public final class QrCodeCallback
        extends Lambda<Unit>
        implements Function1<List<? extends ConfigInfo>, Unit> {

    public final ClassReportView reportView;
    public final ClassReportActivity activity;

    @Override
    public Unit invoke(List<? extends ConfigInfo> configInfos) {
        Bitmap bitmap;
        AppCompatImageView imageView;

        // firstOrNull returns null for an empty list, so only the first config entry is ever used.
        ConfigInfo configInfo = (ConfigInfo) CollectionsKt.firstOrNull(configInfos);
        if (configInfo != null) {
            String keyValue = configInfo.getKeyValue();
            if (keyValue != null) {
                // Others scan the card, so its link carries no session id.
                String url = keyValue;
                ClassReportView view = reportView;
                // The encoder is given the application context taken from the report view.
                Context context = view.getContext();
                Context appContext = context.getApplicationContext();
                QREncode.Builder qrCodeBuilder = new QREncode.Builder(appContext);
                qrCodeBuilder.setColor(Color.BLACK);
                qrCodeBuilder.setParsedResultType(ParsedResultType.TEXT);
                qrCodeBuilder.setContents(url);
                qrCodeBuilder.setMargin(0);
                bitmap = qrCodeBuilder.build().encodeAsBitmap();
                // If the card view is null, the bitmap is built but not shown anywhere.
                View cardView = view.cardView;
                if (cardView != null) {
                    imageView = (AppCompatImageView) cardView.findViewById(ViewIds.iv_qr_code);
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public QrCodeCallback(ClassReportView reportView, ClassReportActivity activity) {
        super(1);
        this.reportView = reportView;
        this.activity = activity;
    }
}
