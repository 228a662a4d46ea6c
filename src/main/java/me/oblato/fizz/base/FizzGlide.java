/*
 * Static entry points for a Context, a support fragment or a View. Each passes its argument to
 * com.d.a.e_2 and casts the result, so it throws ClassCastException unless that result is a
 * FizzRequestManager.
 */
package me.oblato.fizz.base;

import android.content.Context;
import android.view.View;

/**
 * fizz 对外暴露接口
 */

public final class FizzGlide {

    public static FizzRequestManager with(Context context) {
        return (FizzRequestManager) com.d.a.e_2.b(context);
    }

    public static FizzRequestManager with(android.support.v4.a.j fragment) {
        return (FizzRequestManager) com.d.a.e_2.a(fragment);
    }

    public static FizzRequestManager with(View view) {
        return (FizzRequestManager) com.d.a.e_2.a(view);
    }
}
