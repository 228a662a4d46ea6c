// Stand-in for RxJava2's PublishSubject under the obfuscated name the code calls (made with new);
// an i_2 and an n (Observable and Observer) handing on to a real PublishSubject.
package io.a.i;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public final class b_2<T> extends io.a.i_2<T> implements io.a.n<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void a(io.a.b.b_2 disposable) {
        subject.onSubscribe(disposable);
    }

    @Override
    public void a_(T value) {
        subject.onNext(value);
    }

    @Override
    public void a(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void d_() {
        subject.onComplete();
    }
}
