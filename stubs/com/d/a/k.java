// Stand-in for Glide 4's RequestBuilder under the obfuscated name the code subclasses; extends
// com.bumptech.glide.RequestBuilder. Field b holds the options a subclass edits (Glide < 4.9 kept
// them apart); they are applied to this builder when the request starts (into, preload).
package com.d.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class k<TranscodeType> extends RequestBuilder<TranscodeType> {
    /** requestOptions */
    protected com.d.a.g.d_2 b = new com.d.a.g.d_2();

    protected k(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass) {
        super(glide.glide, requestManager, transcodeClass, glide.glide.getContext());
    }

    /** getMutableOptions */
    protected com.d.a.g.d_2 a() { return b; }

    /** apply(RequestOptions) */
    public k<TranscodeType> a(com.d.a.g.d_2 requestOptions) {
        b = b.a(requestOptions);
        return this;
    }

    /** transition(TransitionOptions) */
    public k<TranscodeType> a(m<?, ? super TranscodeType> transitionOptions) {
        return (k<TranscodeType>) super.transition(transitionOptions);
    }

    /** transition(TransitionOptions), second name */
    public k<TranscodeType> b(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (k<TranscodeType>) super.transition(transitionOptions);
    }

    /** load(Object) */
    public k<TranscodeType> a(Object model) { return (k<TranscodeType>) super.load(model); }

    /** clone() */
    public k<TranscodeType> b() {
        k<TranscodeType> copy = (k<TranscodeType>) super.clone();
        copy.b = b.a();
        return copy;
    }

    /** transform(Transformation) */
    public k<TranscodeType> a(Transformation<Bitmap> transformation) {
        return (k<TranscodeType>) super.transform(transformation);
    }

    /** format(ImageFormat): the win.himike option */
    public k<TranscodeType> a(win.himike.a.a.a_2 format) {
        win.himike.a.a.b_2.a(a(), format);
        return this;
    }

    // The next four option steps are not evident from their callers; these are the chosen readings.
    /** disallowHardwareConfig() */
    public k<TranscodeType> d() { return (k<TranscodeType>) super.disallowHardwareConfig(); }

    /** fitCenter() */
    public k<TranscodeType> e() { return (k<TranscodeType>) super.fitCenter(); }

    /** centerCrop() */
    public k<TranscodeType> f() { return (k<TranscodeType>) super.centerCrop(); }

    /** dontAnimate() */
    public k<TranscodeType> g() { return (k<TranscodeType>) super.dontAnimate(); }

    /** into(ImageView) */
    public ViewTarget<ImageView, TranscodeType> a(ImageView view) { return into(view); }

    /** preload() */
    public Target<TranscodeType> c() {
        super.apply(b);
        return preload();
    }

    @Override
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        super.apply(b);
        return super.into(view);
    }
}
