// Stand-in for Glide 4's Glide under the obfuscated name the code calls; wraps com.bumptech.glide.Glide.
// The with(...) forms return the RequestManager the registered factory built (see
// com.bumptech.glide.GeneratedAppGlideModuleImpl), which is an l.
package com.d.a;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class e_2 {
    private static e_2 last;

    final Glide glide;

    private e_2(Glide glide) { this.glide = glide; }

    /** Wraps the real Glide (one wrapper per Glide instance). */
    public static synchronized e_2 wrap(Glide glide) {
        if (last == null || last.glide != glide) last = new e_2(glide);
        return last;
    }

    /** get(Context) */
    public static e_2 a(Context context) { return wrap(Glide.get(context)); }

    /** with(Context) */
    public static l b(Context context) { return (l) Glide.with(context); }

    /** with(FragmentActivity) */
    public static l a(android.support.v4.a.j activity) { return (l) Glide.with(activity); }

    /** with(View) */
    public static l a(View view) { return (l) Glide.with(view); }

    /** clearDiskCache (call off the main thread) */
    public void g() { glide.clearDiskCache(); }
}
