// Stand-in for RxJava2's Action under the obfuscated name the code calls; a() is run, and an a_2
// is an io.reactivex.functions.Action.
package io.a.d;

import io.reactivex.functions.Action;

public interface a_2 extends Action {
    void a() throws Exception;

    @Override
    default void run() throws Exception {
        a();
    }
}
