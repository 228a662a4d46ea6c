/*
 * A Glide bitmap transformation that redraws an image with all four corners rounded to a fixed
 * pixel radius. transform passes the input to roundBitmap, which takes a same-size ARGB_8888
 * bitmap from Glide's pool, or creates one, and paints the source into a rounded rectangle through
 * a clamped BitmapShader, so the area outside the corners is not painted. The requested output
 * width and height are ignored, and the result keeps the source size. equals, hashCode and the
 * disk cache key depend only on the radius, so instances with equal radii match for caching.
 */
package me.oblato.fizz.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Cache-key prefix; updateDiskCacheKey appends the radius after it as four big-endian bytes.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CHARSET);

    private final int roundingRadius;

    /**
     * @param roundingRadius the radius of corners in pixels. Must be greater than 0.
     */
    public RoundedCornersTransformation(int roundingRadius) {
        // A radius of zero or less throws IllegalArgumentException here.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap in, int mRadius) {
        Bitmap result;
        // A null input yields null rather than a new bitmap.
        if (in == null) {
            return null;
        }
        result = pool.get(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, in.getWidth(), in.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);

        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.RoundedCorners".hashCode() + roundingRadius;
    }
}
