// Stand-in for RxJava2's Consumer under the obfuscated name the code calls; a(T) is accept, and a
// d_2 is an io.reactivex.functions.Consumer.
package io.a.d;

import io.reactivex.functions.Consumer;

public interface d_2<T> extends Consumer<T> {
    void a(T value) throws Exception;

    @Override
    default void accept(T value) throws Exception {
        a(value);
    }
}
