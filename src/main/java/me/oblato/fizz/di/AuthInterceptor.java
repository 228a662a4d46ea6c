/*
 * Passes each request through unchanged while the static token is null or empty; otherwise
 * proceeds with a copy that carries the uid and token values through b.
 */
package me.oblato.fizz.di;

import android.text.TextUtils;

import c.ab;
import c.ad;

import java.io.IOException;

public class AuthInterceptor implements c.v {
    public static String token = "";
    public static String uid = "";

    @Override
    public ad a(c.v.a_2 chain) throws IOException {
        ab origin = chain.a();
        if (TextUtils.isEmpty( token ))
            return chain.a(origin);
        ab request = origin
                .f()
                .b( "uid", uid )
                .b( "token", token )
                .b();

        return chain.a(request);
    }
}
