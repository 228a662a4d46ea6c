// Stand-in for RxJava2's Observer under the obfuscated name the code calls: a(b_2) onSubscribe,
// a_(T) onNext, a(Throwable) onError, d_() onComplete. An n is an io.reactivex.Observer.
package io.a;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface n<T> extends Observer<T> {
    void a(io.a.b.b_2 disposable);

    void a_(T value);

    void a(Throwable error);

    void d_();

    @Override
    default void onSubscribe(Disposable d) {
        a(io.a.b.b_2.wrap(d));
    }

    @Override
    default void onNext(T value) {
        a_(value);
    }

    @Override
    default void onError(Throwable error) {
        a(error);
    }

    @Override
    default void onComplete() {
        d_();
    }
}
