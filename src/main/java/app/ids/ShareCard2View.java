/*
 * Builds a share card off-screen. The constructor inflates view_share_card2 without attaching it
 * to this layout. It then measures the card and lays it out at exactly its layout params' width
 * and height, and fills in the avatar and child name from cached account data. showQrCode can be
 * called afterwards to encode any string as a black, margin-free QR bitmap and show it in the
 * card's image view. shareFile holds a path to share2.png inside a Share folder under the app
 * cache directory.
 */
package app.ids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.AccountCache;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.ui.AvatarView;

import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;

import java.io.File;
import java.util.Arrays;

public final class ShareCard2View extends ConstraintLayout {
    /**
     * The inflated card is kept in this field rather than added as a child, because inflate is
     * called with attachToRoot set to false.
     */
    public final View cardView;
    public final File shareFile;

    public ShareCard2View(Context context) {
        super(context, null);
        // For example, a cache directory ending in /cache gives the path /cache/Share/share2.png.
        String format = "%s/Share/%s";
        Object[] formatArgs = new Object[]{context.getApplicationContext().getCacheDir(), "share2.png"};
        this.shareFile = new File(String.format(format, Arrays.copyOf(formatArgs, formatArgs.length)));

        // The card is laid out off-screen at its declared size so it can be rendered to an image
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_card2, this, false);
        // The layout params are passed straight into EXACTLY specs, so view_share_card2 must
        // declare fixed pixel sizes. MATCH_PARENT and WRAP_CONTENT are negative constants and
        // would not give a real size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        // Laying the card out at the origin with the same sizes gives it bounds and child
        // positions without ever attaching it to a window.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        this.cardView = view;
        Context applicationContext = context.getApplicationContext();
        // With no cached student, the avatar and name keep whatever the layout inflated with.
        StudentBasicEntity entity = AccountCache.factory.getInstance(applicationContext).getStudentBasic();
        if (entity != null) {
            if (this.cardView != null) {
                AvatarView avatarView = (AvatarView) this.cardView.findViewById(ViewIds.iv_avatar);
                if (avatarView != null) {
                    avatarView.loadAvatar(entity.getAvatar());
                }
            }

            if (this.cardView != null) {
                // The cast throws ClassCastException if the view with this id is not an
                // AppCompatTextView.
                TextView babyNameView = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_baby_name);
                if (babyNameView != null) {
                    babyNameView.setText(entity.getChildCnName());
                }
            }
        }

    }

    /**
     * Each call encodes a new bitmap and replaces the previous image. The view has no QR code
     * until this is called.
     */
    public final void showQrCode(String content) {
        QREncode.Builder qrCodeBuilder = new QREncode.Builder(this.getContext().getApplicationContext());
        // black
        qrCodeBuilder.setColor(Color.BLACK);
        qrCodeBuilder.setParsedResultType(ParsedResultType.TEXT);
        qrCodeBuilder.setContents(content);
        // A margin of 0 drops the blank border around the code, so the pattern fills the image
        // view.
        qrCodeBuilder.setMargin(0);
        Bitmap qrCodeBitmap = qrCodeBuilder.build().encodeAsBitmap();
        if (this.cardView != null) {
            AppCompatImageView qrCodeView = (AppCompatImageView) this.cardView.findViewById(ViewIds.iv_qr_code);
            if (qrCodeView != null) {
                qrCodeView.setImageBitmap(qrCodeBitmap);
            }
        }
    }
}
