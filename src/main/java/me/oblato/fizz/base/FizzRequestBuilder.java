/*
 * Builder subclass that keeps call chains typed as FizzRequestBuilder: each base override forwards
 * to a named method, which calls the base version and casts. The option helpers at the end change
 * the builder's options field b in place and then return this. When the current options are of
 * another type, they first copy them into a FizzRequestOptions.
 */
package me.oblato.fizz.base;

import android.graphics.Bitmap;

import com.d.a.l;
import com.d.a.m;

public class FizzRequestBuilder<TranscodeType> extends com.d.a.k<TranscodeType> implements Cloneable {

    /**
     * Package-private; in this code only FizzRequestManager.createBuilder constructs it.
     */
    FizzRequestBuilder(com.d.a.e_2 context, l requestManager, Class<TranscodeType> transcodeClass) {
        super(context, requestManager, transcodeClass);
    }

    /**
     * Overrides must forward to the named methods, whose bodies call super. A named method that
     * called the override instead would recurse forever.
     */
    @Override
    public com.d.a.k a(com.d.a.g.d_2 requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @Override
    public com.d.a.k a(m transitionOptions) {
        return applyTransitionOptions(transitionOptions);
    }

    @Override
    public com.d.a.k b() {
        return cloneBuilder();
    }

    @Override
    public com.d.a.k a(Object model) {
        return load(model);
    }

    public FizzRequestBuilder<TranscodeType> applyRequestOptions(com.d.a.g.d_2 requestOptions) {
        // The cast succeeds only if the base method returns a FizzRequestBuilder; otherwise it
        // throws ClassCastException.
        return (FizzRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public FizzRequestBuilder<TranscodeType> applyTransitionOptions(m<?, ? super TranscodeType> transitionOptions) {
        return (FizzRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    public FizzRequestBuilder<TranscodeType> load(Object model) {
        return (FizzRequestBuilder<TranscodeType>) super.a(model);
    }

    public FizzRequestBuilder<TranscodeType> cloneBuilder() {
        return (FizzRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public FizzRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    public FizzRequestBuilder<TranscodeType> transform(com.d.a.c.m<Bitmap> transformation) {
        // If a() already gives FizzRequestOptions, the transformation is set on them. Otherwise a
        // new FizzRequestOptions first takes field b's settings through applyOptions, so earlier
        // settings survive, and the result replaces b.
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).setTransformation(transformation);
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .setTransformation(transformation);
        }
        return this;
    }

    public FizzRequestBuilder<TranscodeType> applyTransition(win.himike.a.a.a_2 transitionOptions) {
        // The return value is stored back into b because FizzRequestOptions.applyTransition
        // returns a copy, not the receiver, when k() is true.
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).applyTransition(transitionOptions);
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .applyTransition(transitionOptions);
        }
        return this;
    }

    public FizzRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).fitCenter();
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .fitCenter();
        }
        return this;
    }

    public FizzRequestBuilder<TranscodeType> optionalCenterCrop() {
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).optionalCenterCrop();
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .optionalCenterCrop();
        }
        return this;
    }

    public FizzRequestBuilder<TranscodeType> lockOptions() {
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).lockOptions();
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .lockOptions();
        }
        return this;
    }

    public FizzRequestBuilder<TranscodeType> unlockOptions() {
        if (a() instanceof FizzRequestOptions) {
            b = ((FizzRequestOptions) a()).unlockOptions();
        } else {
            b = new FizzRequestOptions().applyOptions(b)
                    .unlockOptions();
        }
        return this;
    }
}
