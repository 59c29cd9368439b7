/*
 * Builds a share card off-screen from view_share_card. The constructor measures it so that fixed
 * sizes are kept and negative layout sizes are left to the content, then lays it out at the
 * measured size. It fills in the avatar, child name and gift count from the cached student, and
 * sets a QR code for a fixed address. setClassPackageEntity then writes package details onto the
 * same card: the title, the cover, study hours and the lesson count. shareFile names share.png in
 * a Share folder under the app cache directory.
 */
package app.ids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.AccountCache;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.ui.AvatarView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;

import java.io.File;
import java.util.Arrays;

public final class ShareCardView extends ConstraintLayout {
    public final View cardView;
    /**
     * For a cache directory ending in /cache, this is /cache/Share/share.png.
     */
    public final File shareFile;

    public ShareCardView(Context context) {
        super(context, null);
        String format = "%s/Share/%s";
        Object[] formatArgs = new Object[]{context.getApplicationContext().getCacheDir(), "share.png"};
        this.shareFile = new File(String.format(format, Arrays.copyOf(formatArgs, formatArgs.length)));

        // The card is laid out off-screen so it can be rendered to an image
        View shareCardView = LayoutInflater.from(context).inflate(R.layout.view_share_card, this, false);
        // measureSpecFor keeps fixed sizes exact. MATCH_PARENT or WRAP_CONTENT becomes
        // UNSPECIFIED, so a card with either size setting still measures without a parent.
        shareCardView.measure(measureSpecFor(shareCardView.getLayoutParams().width), measureSpecFor(shareCardView.getLayoutParams().height));
        // The card is laid out at its measured size rather than its layout params, so an
        // unspecified dimension takes the size its content asked for.
        shareCardView.layout(0, 0, shareCardView.getMeasuredWidth(), shareCardView.getMeasuredHeight());
        this.cardView = shareCardView;
        Context applicationContext = context.getApplicationContext();
        StudentBasicEntity entity = AccountCache.factory.getInstance(applicationContext).getStudentBasic();
        if (entity != null) {
            if (this.cardView != null) {
                AvatarView avatarView = (AvatarView) this.cardView.findViewById(ViewIds.iv_avatar);
                if (avatarView != null) {
                    avatarView.loadAvatar(entity.getAvatar());
                }
            }


            if (this.cardView != null) {
                TextView babyNameView = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_baby_name);
                if (babyNameView != null) {
                    babyNameView.setText(entity.getChildCnName());
                }
            }

            // The gift count is written only when the view exists and a cached student is present.
            TextView giftNum = null;
            if (this.cardView != null) {
                giftNum = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_share_bingo_count);
            }

            if (giftNum != null) {
                // A missing or non-numeric amount shows 0, because a parse failure is logged and
                // leaves amount at 0. For example, "12" shows 12, while "12.5" or null shows 0.
                String giftAmount = entity.getGiftAmount();
                int amount = 0;
                if (giftAmount != null) {
                    try {
                        amount = Integer.parseInt(giftAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                giftNum.setText(String.valueOf(amount));
            }
        }

        // The QR code is encoded once, during construction, before any package data arrives, and
        // its content never changes afterwards.
        QREncode.Builder qrCodeBuilder = new QREncode.Builder(context.getApplicationContext());
        // black
        qrCodeBuilder.setColor(Color.BLACK);
        qrCodeBuilder.setParsedResultType(ParsedResultType.TEXT);
        qrCodeBuilder.setContents("http://www.baidu.com");
        qrCodeBuilder.setMargin(0);
        Bitmap qrCodeBitmap = qrCodeBuilder.build().encodeAsBitmap();
        if (this.cardView != null) {
            AppCompatImageView qrCodeView = (AppCompatImageView) this.cardView.findViewById(ViewIds.iv_qr_code);
            if (qrCodeView != null) {
                qrCodeView.setImageBitmap(qrCodeBitmap);
            }
        }

    }

    /**
     * Overwrites the title, cover, hours and lesson count each time it is called.
     * classPackageEntity must not be null whenever any of these views is present.
     */
    public final void setClassPackageEntity(ClassPackageEntity classPackageEntity) {
        if (this.cardView != null) {
            TextView titleView = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_class_package_title);
            if (titleView != null) {
                titleView.setText(classPackageEntity.getLevel());
            }
        }

        if (this.cardView != null) {
            ImageView coverView = (AppCompatImageView) this.cardView.findViewById(ViewIds.iv_cover);
            if (coverView != null) {
                String cover = classPackageEntity.getCover();
                // A null or empty cover sets the default as the view's background. Otherwise Glide
                // loads the cover center-cropped, showing the default while loading and on error.
                // Glide delivers the image asynchronously, so a render taken right after this call
                // may still show the placeholder.
                if (cover == null || cover.length() == 0) {
                    coverView.setBackgroundResource(ImageIds.default_cover_2);
                } else {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2))
                            .error(ImageIds.default_cover_2)).centerCrop()).into(coverView);
                }
            }
        }

        if (this.cardView != null) {
            TextView totalTime = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_total_study_time);
            if (totalTime != null) {
                String courseProgress = classPackageEntity.getCourseProgress();
                int progress = 0;
                if (courseProgress != null) {
                    try {
                        progress = Integer.parseInt(courseProgress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // each lesson counts as half an hour
                Object[] formatArgs = new Object[]{progress * 0.5D};
                // %s on a Double prints its toString. For example, progress "5" gives 2.5 and the
                // text "2.5小时", progress "4" gives "2.0小时", and null gives "0.0小时".
                String text = String.format("%s小时", Arrays.copyOf(formatArgs, formatArgs.length));
                totalTime.setText(text);
                // postInvalidate asks for a redraw that picks up the new text, and it can be
                // called off the UI thread.
                totalTime.postInvalidate();
            }
        }

        if (this.cardView != null) {
            TextView totalClass = (AppCompatTextView) this.cardView.findViewById(ViewIds.tv_total_study_class);
            if (totalClass != null) {
                // Progress is parsed the same way as for the hours, so the two fields agree. For
                // example, "5" shows 5 lessons and 2.5 hours.
                String courseProgress = classPackageEntity.getCourseProgress();
                int progress = 0;
                if (courseProgress != null) {
                    try {
                        progress = Integer.parseInt(courseProgress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                totalClass.setText(String.valueOf(progress));
            }
        }

    }

    /**
     * Sizes of 0 or more (fixed pixels) become EXACTLY. Negative values, which include
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2), become UNSPECIFIED with size 0. For example, 300
     * maps to EXACTLY 300 and -2 maps to UNSPECIFIED.
     */
    private static int measureSpecFor(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
