// Stand-in for RxAndroid's AndroidSchedulers under the obfuscated name the code calls; a() is
// mainThread().
package io.a.a.b;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static io.a.o a() {
        return new io.a.o(AndroidSchedulers.mainThread());
    }
}
