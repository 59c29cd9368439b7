/*
 * Stand-in for zxingscanner's QREncode (com.mylhyl.zxing.scanner.encode, not served), handing on
 * to zxing core (served): the Builder takes the contents, colour and margin; encodeAsBitmap draws
 * the QR code in that colour on white, sized to 7/8 of the screen's shorter side.
 */
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class QREncode {
    private final Builder builder;

    private QREncode(Builder builder) {
        this.builder = builder;
    }

    /** The QR code of the contents, or null when there are none or they don't fit a QR code. */
    public Bitmap encodeAsBitmap() {
        String contents = builder.contents;
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = builder.context.getResources().getDisplayMetrics().heightPixels;
        int size = Math.min(screenWidth, screenHeight) * 7 / 8;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, builder.margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? builder.color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static final class Builder {
        final Context context;
        int color = Color.BLACK;
        ParsedResultType parsedResultType = ParsedResultType.TEXT;
        String contents;
        int margin = 4;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Only TEXT is used: the contents are encoded as they are. */
        public Builder setParsedResultType(ParsedResultType parsedResultType) {
            this.parsedResultType = parsedResultType;
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
