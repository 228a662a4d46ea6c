// Stand-in for RxJava2's ObservableTransformer under the obfuscated name the code calls;
// a(i_2) is apply, and an m is an io.reactivex.ObservableTransformer.
package io.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public interface m<U, D> extends ObservableTransformer<U, D> {
    l<D> a(i_2<U> upstream);

    @Override
    default ObservableSource<D> apply(Observable<U> upstream) {
        return a(i_2.wrap(upstream));
    }
}
