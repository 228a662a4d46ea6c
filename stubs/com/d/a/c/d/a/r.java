// Stand-in for Glide 4's RoundedCorners under the obfuscated name the code calls; hands on to
// com.bumptech.glide.load.resource.bitmap.RoundedCorners (final there, so wrapped).
package com.d.a.c.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public final class r implements com.d.a.c.m<Bitmap> {
    private final RoundedCorners real;

    public r(int roundingRadius) { real = new RoundedCorners(roundingRadius); }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return real.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) { real.updateDiskCacheKey(messageDigest); }

    @Override
    public boolean equals(Object o) { return o instanceof r && real.equals(((r) o).real); }

    @Override
    public int hashCode() { return real.hashCode(); }
}
