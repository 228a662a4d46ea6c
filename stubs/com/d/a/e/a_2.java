// Stand-in for Glide 4's AppGlideModule under the obfuscated name the code subclasses; extends
// com.bumptech.glide.module.AppGlideModule and hands registerComponents on to a(...).
package com.d.a.e;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
    /** registerComponents */
    public void a(Context context, com.d.a.e_2 glide, com.d.a.j registry) {}

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        a(context, com.d.a.e_2.wrap(glide), new com.d.a.j(registry));
    }
}
