// Stand-in for RxJava2's Single under the obfuscated name the code calls; a p is an
// io.reactivex.Single, and its obfuscated methods hand on to the real operators.
package io.a;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class p<T> extends Single<T> implements r<T> {

    /** Gives a real Single (or any source) this type. */
    @SuppressWarnings("unchecked")
    public static <T> p<T> wrap(final SingleSource<T> source) {
        if (source instanceof p) return (p<T>) source;
        return new p<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    // never
    public static <T> p<T> h_() {
        return wrap(Single.<T>never());
    }

    // onErrorResumeNext
    public final p<T> a(Single<? extends T> next) {
        return wrap(onErrorResumeNext(next));
    }

    // doOnError
    public final p<T> b(Consumer<? super Throwable> onError) {
        return wrap(doOnError(onError));
    }

    // subscribe()
    public final io.a.b.b_2 b() {
        return io.a.b.b_2.wrap(subscribe());
    }

    // flatMapCompletable
    public final b_2 b(Function<? super T, ? extends CompletableSource> mapper) {
        return b_2.wrap(flatMapCompletable(mapper));
    }
}
