// Stand-in for RxJava2's ObservableEmitter (the code only names its methods; the letter j follows
// the order of the named ones, k ObservableOnSubscribe, l ObservableSource). Hands on to the real
// emitter: a(T) onNext, a(Throwable) onError, f_() onComplete.
package io.a;

import io.reactivex.ObservableEmitter;

public final class j<T> {
    private final ObservableEmitter<T> emitter;

    j(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onNext(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void f_() {
        emitter.onComplete();
    }
}
