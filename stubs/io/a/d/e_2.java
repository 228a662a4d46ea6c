// Stand-in for RxJava2's Function under the obfuscated name the code calls; a(T) is apply, and an
// e_2 is an io.reactivex.functions.Function.
package io.a.d;

import io.reactivex.functions.Function;

public interface e_2<T, R> extends Function<T, R> {
    R a(T value) throws Exception;

    @Override
    default R apply(T value) throws Exception {
        return a(value);
    }
}
