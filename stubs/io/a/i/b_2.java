// Stand-in for RxJava2's PublishSubject under the obfuscated name the code calls (made with new);
// an i_2 and an n (Observable and Observer) handing on to a real PublishSubject (or, for a_2,
// the real subject it is given).
package io.a.i;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class b_2<T> extends io.a.i_2<T> implements io.a.n<T> {
    private final Subject<T> subject;

    public b_2() {
        this(PublishSubject.<T>create());
    }

    b_2(Subject<T> subject) {
        this.subject = subject;
    }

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
