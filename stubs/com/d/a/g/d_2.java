// Stand-in for Glide 4's RequestOptions under the obfuscated name the code subclasses; extends
// com.bumptech.glide.request.RequestOptions. Each obfuscated step calls the real one through super,
// so a subclass may override both names without looping.
package com.d.a.g;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

public class d_2 extends RequestOptions {
    /** clone() */
    public d_2 a() { return (d_2) super.clone(); }

    /** centerCrop() */
    public d_2 d() { return (d_2) super.centerCrop(); }

    /** fitCenter() */
    public d_2 e() { return (d_2) super.fitCenter(); }

    /** centerInside() */
    public d_2 f() { return (d_2) super.centerInside(); }

    /** circleCrop() */
    public d_2 g() { return (d_2) super.circleCrop(); }

    /** optionalCenterCrop() */
    public d_2 h() { return (d_2) super.optionalCenterCrop(); }

    /** optionalFitCenter() */
    public d_2 i() { return (d_2) super.optionalFitCenter(); }

    /** optionalCenterInside() */
    public d_2 j() { return (d_2) super.optionalCenterInside(); }

    /** isAutoCloneEnabled() */
    public boolean k() { return super.isAutoCloneEnabled(); }

    /** sizeMultiplier(float) */
    public d_2 a(float sizeMultiplier) { return (d_2) super.sizeMultiplier(sizeMultiplier); }

    /** override(int, int) */
    public d_2 a(int width, int height) { return (d_2) super.override(width, height); }

    /** downsample(DownsampleStrategy) */
    public d_2 a(com.d.a.c.d.a.l strategy) { return (d_2) super.downsample(strategy.strategy); }

    /** set(Option, value) */
    public <T> d_2 a(com.d.a.c.i<T> option, T value) { return (d_2) super.set(option.option, value); }

    /** apply(RequestOptions) */
    public d_2 a(d_2 other) { return (d_2) super.apply(other); }

    /** priority(Priority) */
    public d_2 a(com.d.a.i_2 priority) { return (d_2) super.priority(com.bumptech.glide.Priority.valueOf(priority.name())); }

    /** transform(Class, Transformation) */
    public <T> d_2 a(Class<T> resourceClass, com.d.a.c.m<T> transformation) {
        return (d_2) super.transform(resourceClass, transformation);
    }

    /** skipMemoryCache(boolean) */
    public d_2 a(boolean skip) { return (d_2) super.skipMemoryCache(skip); }

    /** diskCacheStrategy(DiskCacheStrategy) */
    public d_2 b(com.d.a.c.b.h strategy) { return (d_2) super.diskCacheStrategy(strategy.strategy); }

    /** signature(Key) */
    public d_2 b(com.d.a.c.h key) { return (d_2) super.signature(key); }

    /** transform(Transformation) */
    public d_2 a(com.d.a.c.m<Bitmap> transformation) { return (d_2) super.transform(transformation); }

    /** decode(Class) */
    public d_2 b(Class<?> resourceClass) { return (d_2) super.decode(resourceClass); }

    /** optionalTransform(Transformation) */
    public d_2 b(com.d.a.c.m<Bitmap> transformation) { return (d_2) super.optionalTransform(transformation); }
}
