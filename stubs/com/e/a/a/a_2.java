// Stand-in for AwesomeQRCode under the obfuscated name the code calls; its Renderer is a_3:
// a(String) contents, c(int) size px, a(int) margin px, a(float) dot scale, a(boolean) round dots,
// a(Bitmap) logo, b(float) logo scale, b(int) logo margin px, a() render -> Bitmap.
// The QR matrix comes from ZXing (com.google.zxing:core), error correction H so the logo can
// cover the centre.
package com.e.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes the contents with ZXing as a UTF-8 QR code at error correction H and draws it black on a
 * white square bitmap of the set size within the margin, giving null when encoding fails. The
 * three position patterns are drawn as solid cells. Other dark cells shrink by the dot scale,
 * clamped to 0.1 through 1, and are drawn as squares or ovals. A set logo is centred on a white
 * rounded backing, its side at most half the code area.
 */
public class a_2 {
    public static class a_3 {
        private String contents = "";
        private int size = 800;
        private int margin = 20;
        private float dotScale = 0.3f;
        private boolean roundedDots;
        private Bitmap logo;
        private float logoScale = 0.2f;
        private int logoMargin = 10;

        public a_3 a(String contents) {
            this.contents = contents;
            return this;
        }

        public a_3 c(int size) {
            this.size = size;
            return this;
        }

        public a_3 a(int margin) {
            this.margin = margin;
            return this;
        }

        public a_3 a(float dotScale) {
            this.dotScale = dotScale;
            return this;
        }

        public a_3 a(boolean roundedDots) {
            this.roundedDots = roundedDots;
            return this;
        }

        public a_3 a(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public a_3 b(float logoScale) {
            this.logoScale = logoScale;
            return this;
        }

        public a_3 b(int logoMargin) {
            this.logoMargin = logoMargin;
            return this;
        }

        /** Draws the code on white; null when the contents cannot be encoded. */
        public Bitmap a() {
            ByteMatrix matrix;
            try {
                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                matrix = Encoder.encode(contents, ErrorCorrectionLevel.H, hints).getMatrix();
            } catch (WriterException e) {
                return null;
            }
            int n = matrix.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            float cell = (size - 2f * margin) / n;
            float inset = (1 - Math.max(0.1f, Math.min(1f, dotScale))) * cell / 2;
            RectF r = new RectF();
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    if (matrix.get(x, y) != 1) continue;
                    r.set(margin + x * cell, margin + y * cell, margin + (x + 1) * cell, margin + (y + 1) * cell);
                    if (finder(x, y, n)) {
                        canvas.drawRect(r, paint);
                    } else {
                        r.inset(inset, inset);
                        if (roundedDots) canvas.drawOval(r, paint);
                        else canvas.drawRect(r, paint);
                    }
                }
            }
            if (logo != null && logoScale > 0) {
                float side = (size - 2f * margin) * Math.min(logoScale, 0.5f);
                float left = (size - side) / 2;
                paint.setColor(Color.WHITE);
                r.set(left - logoMargin, left - logoMargin, left + side + logoMargin, left + side + logoMargin);
                canvas.drawRoundRect(r, logoMargin, logoMargin, paint);
                r.set(left, left, left + side, left + side);
                canvas.drawBitmap(logo, null, r, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            return bitmap;
        }

        /** The three 7x7 position patterns are drawn solid. */
        private static boolean finder(int x, int y, int n) {
            return (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
        }
    }
}
