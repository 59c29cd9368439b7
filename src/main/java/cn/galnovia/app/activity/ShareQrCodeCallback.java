/*
 * Turns the share-achievement config result into a QR code on the share card. invoke takes the
 * first ConfigInfo of the emitted list and encodes its key value as a black text QR code with no
 * margin. It then sets that bitmap on the card's iv_qr_code view. An empty list, a null key value,
 * a missing cardView or a missing image view each leave the card unchanged.
 */
package cn.galnovia.app.activity;

import app.ids.ShareCardView;
import app.ids2.ViewIds;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galnovia.network.room.ConfigInfo;

import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;

import java.util.List;

public final class ShareQrCodeCallback implements Function1<List<? extends ConfigInfo>, Unit> {
    @Override
    public Unit invoke(List<? extends ConfigInfo> list) {
        // firstOrNull returns null for an empty list, so an empty config result draws nothing, and
        // any later entries are ignored.
        ConfigInfo configInfo = (ConfigInfo) CollectionsKt.firstOrNull(list);
        if (configInfo != null) {
            String qrCodeUrl = configInfo.getKeyValue();
            if (qrCodeUrl != null) {
                // Others scan the card, so its link carries no session id.
                String content = qrCodeUrl;
                ShareCardView shareCardView = this.shareCardView;
                // draw the share link as a QR code onto the card
                Context context = shareCardView.getContext();
                Context cardApplicationContext = context.getApplicationContext();
                QREncode.Builder qrCodeBuilder = new QREncode.Builder(cardApplicationContext);
                qrCodeBuilder.setColor(Color.BLACK);
                qrCodeBuilder.setParsedResultType(ParsedResultType.TEXT);
                qrCodeBuilder.setContents(content);
                // A margin of 0 leaves no border around the code, so the code fills its bitmap.
                qrCodeBuilder.setMargin(0);
                Bitmap bitmap = qrCodeBuilder.build().encodeAsBitmap();
                View view = shareCardView.cardView;
                if (view != null) {
                    AppCompatImageView iv_qr_code = (AppCompatImageView) view.findViewById(ViewIds.iv_qr_code);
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
