package me.oblato.fizz.base;

import android.content.Context;

/**
 * Glide module implementation for this application.
 */
public class FizzGlideModule extends com.d.a.e.a_2 {

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void a(Context context, com.d.a.e_2 glide, com.d.a.j registry) {
        super.a(context, glide, registry);
    }

}
