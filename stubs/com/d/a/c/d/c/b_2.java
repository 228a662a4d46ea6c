// Stand-in for Glide 4's DrawableTransitionOptions under the obfuscated name the code calls; a
// com.bumptech.glide.TransitionOptions for Drawables built on the real DrawableCrossFadeFactory.
package com.d.a.c.d.c;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class b_2 extends com.d.a.m<b_2, Drawable> {
    /** withCrossFade() */
    public static b_2 c() {
        return new b_2().transition(new DrawableCrossFadeFactory.Builder().build());
    }
}
