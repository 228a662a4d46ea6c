/*
 * Options subclass that gives each wrapped base method a descriptive name and narrows its return
 * type to FizzRequestOptions, so chains need no casts. Calls run one way: a base-named override
 * calls the named method, which calls super. A named method that called the override instead would
 * loop forever. lockOptions, unlockOptions and applyTransition act through static helpers in
 * win.himike.a.a.b_2 and may return a copy rather than this, so callers must keep the return
 * value.
 */
package me.oblato.fizz.base;

import android.graphics.Bitmap;

import com.d.a.c.d.a.l;
import com.d.a.c.m;
import com.d.a.i_2;

public final class FizzRequestOptions extends com.d.a.g.d_2 implements Cloneable {

    /**
     * Both clone() and the a() override end here; the cast assumes super.a() returns a
     * FizzRequestOptions.
     */
    public final FizzRequestOptions cloneOptions() {
        return (FizzRequestOptions)super.a();
    }

    public final FizzRequestOptions centerCrop() {
         return (FizzRequestOptions)super.d();
    }

    public final FizzRequestOptions fitCenter() {
        return (FizzRequestOptions)super.e();
    }

    public final FizzRequestOptions centerInside() {
        return (FizzRequestOptions)super.f();
    }

    public final FizzRequestOptions circleCrop() {
        return (FizzRequestOptions)super.g();
    }

    public final FizzRequestOptions optionalCenterCrop() {
        return (FizzRequestOptions)super.h();
    }

    public final FizzRequestOptions optionalFitCenter() {
        return (FizzRequestOptions)super.i();
    }

    public final FizzRequestOptions optionalCenterInside() {
        return (FizzRequestOptions) super.j();
    }

    public final FizzRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (FizzRequestOptions) super.a(sizeMultiplier);
    }

    public final FizzRequestOptions setOverrideSize(int width, int height) {
        return (FizzRequestOptions) super.a(width, height);
    }

    public final FizzRequestOptions setDownsampleStrategy(l strategy) {
        return (FizzRequestOptions) super.a(strategy);
    }

    public final <T> FizzRequestOptions setOption(com.d.a.c.i<T> option, T value) {
        return (FizzRequestOptions) super.a(option, value);
    }

    /**
     * FizzRequestBuilder and FizzRequestManager call this on a new instance to carry over settings
     * from options of another type.
     */
    public final FizzRequestOptions applyOptions(com.d.a.g.d_2 other) {
        return (FizzRequestOptions) super.a(other);
    }

    public final FizzRequestOptions setPriority(i_2 priority) {
        return (FizzRequestOptions) super.a(priority);
    }

    public final <T> FizzRequestOptions setTypedTransformation(Class<T> resourceClass, m<T> transformation) {
        return (FizzRequestOptions) super.a(resourceClass, transformation);
    }

    public final FizzRequestOptions setBooleanOption(boolean value) {
        return (FizzRequestOptions) super.a(value);
    }

    public final FizzRequestOptions setDecodeOption(com.d.a.c.b.h option) {
        return (FizzRequestOptions) super.b(option);
    }

    public final FizzRequestOptions setDecodeKey(com.d.a.c.h key) {
        return (FizzRequestOptions) super.b(key);
    }

    public final FizzRequestOptions setTransformation(m<Bitmap> transformation) {
        return (FizzRequestOptions) super.a(transformation);
    }

    public final FizzRequestOptions setDecodeClass(Class<?> resourceClass) {
        return (FizzRequestOptions) super.b(resourceClass);
    }

    public final FizzRequestOptions setTransformationNoCopy(m<Bitmap> transformation) {
        return (FizzRequestOptions) super.b(transformation);
    }

    @Override
    public com.d.a.g.d_2 a() {
        // Goes through cloneOptions, which reaches super.a(), so this override never calls itself.
        return (FizzRequestOptions) cloneOptions();
    }

    @Override
    public com.d.a.g.d_2 a(float sizeMultiplier) {
        return (FizzRequestOptions) setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public com.d.a.g.d_2 a(int width, int height) {
        return (FizzRequestOptions) setOverrideSize(width, height);
    }

    @Override
    public com.d.a.g.d_2 a(l strategy) {
        return (FizzRequestOptions) setDownsampleStrategy(strategy);
    }

    @Override
    public <T> com.d.a.g.d_2 a(com.d.a.c.i<T> option, T value) {
        return (FizzRequestOptions) setOption(option, value);
    }

    @Override
    public com.d.a.g.d_2 a(m transformation) {
        // The raw m argument becomes m<Bitmap> through an unchecked conversion, so any m reaches
        // setTransformation.
        return setTransformation(transformation);
    }

    @Override
    public com.d.a.g.d_2 a(com.d.a.g.d_2 other) {
        return (FizzRequestOptions) applyOptions(other);
    }

    @Override
    public com.d.a.g.d_2 a(i_2 priority) {
        return (FizzRequestOptions) setPriority(priority);
    }

    @Override
    public <Resource> com.d.a.g.d_2 a(Class<Resource> resourceClass, m<Resource> transformation) {
        return (FizzRequestOptions) setTypedTransformation(resourceClass, transformation);
    }

    @Override
    public com.d.a.g.d_2 a(boolean value) {
        return (FizzRequestOptions) setBooleanOption(value);
    }

    @Override
    public com.d.a.g.d_2 b(com.d.a.c.b.h option) {
        return (FizzRequestOptions) setDecodeOption(option);
    }

    @Override
    public com.d.a.g.d_2 b(com.d.a.c.h option) {
        return (FizzRequestOptions) setDecodeKey(option);
    }

    @Override
    public com.d.a.g.d_2 b(m transformation) {
        return (FizzRequestOptions) setTransformationNoCopy(transformation);
    }

    @Override
    public com.d.a.g.d_2 b(Class resourceClass) {
        return setDecodeClass(resourceClass);
    }

    @Override
    public FizzRequestOptions clone() {
        return cloneOptions();
    }

    @Override
    public com.d.a.g.d_2 d() {
        return centerCrop();
    }

    @Override
    public com.d.a.g.d_2 e() {
        return fitCenter();
    }

    @Override
    public com.d.a.g.d_2 f() {
        return centerInside();
    }

    @Override
    public com.d.a.g.d_2 g() {
        return circleCrop();
    }

    @Override
    public com.d.a.g.d_2 h() {
        return optionalCenterCrop();
    }

    @Override
    public com.d.a.g.d_2 i() {
        return optionalFitCenter();
    }

    @Override
    public com.d.a.g.d_2 j() {
        return optionalCenterInside();
    }


    // === lock & unlock ===========================
    // k() 为真时在副本上操作并返回副本
    public FizzRequestOptions lockOptions() {
        // Trace: if k() is true, a copy c is made and c.lockOptions() runs. When c.k() is false,
        // b_2.a(c) is applied to c and c is returned, and this instance is never passed to the
        // helper.
        FizzRequestOptions options = this;
        if (k()) {
            options = cloneOptions().lockOptions();
        } else {
            win.himike.a.a.b_2.a(this);
        }
        return options;
    }

    /**
     * Mirrors lockOptions, using b_2.b in place of b_2.a.
     */
    public FizzRequestOptions unlockOptions() {
        FizzRequestOptions options = this;
        if (k()) {
            options = cloneOptions().unlockOptions();
        } else {
            win.himike.a.a.b_2.b(this);
        }
        return options;
    }


    /**
     * Follows the same copy-when-k() rule. FizzRequestBuilder.applyTransition stores the return
     * value in its field b, so the copy is not lost.
     */
    public FizzRequestOptions applyTransition(win.himike.a.a.a_2 transitionOptions) {
        FizzRequestOptions options = this;
        if (k()) {
            options = cloneOptions().applyTransition(transitionOptions);
        } else {
            win.himike.a.a.b_2.a(this, transitionOptions);
        }
        return options;
    }
}
