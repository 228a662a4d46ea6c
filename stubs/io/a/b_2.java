// Stand-in for RxJava2's Completable under the obfuscated name the code calls; a b_2 is an
// io.reactivex.Completable, and its obfuscated methods hand on to the real operators.
package io.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public abstract class b_2 extends Completable implements d_2 {

    /** Gives a real Completable (or any source) this type. */
    public static b_2 wrap(final CompletableSource source) {
        if (source instanceof b_2) return (b_2) source;
        return new b_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    // never: after a swallowed error nothing chained counts as done, as in the Single and Observable forms
    public static b_2 g_() {
        return wrap(Completable.never());
    }

    // fromCallable
    public static b_2 a(Callable<?> callable) {
        return wrap(Completable.fromCallable(callable));
    }

    // compose
    public final b_2 a(CompletableTransformer transformer) {
        return wrap(compose(transformer));
    }

    // doOnError
    public final b_2 a(Consumer<? super Throwable> onError) {
        return wrap(doOnError(onError));
    }

    // onErrorResumeNext
    public final b_2 a(Function<? super Throwable, ? extends CompletableSource> next) {
        return wrap(onErrorResumeNext(next));
    }

    // doOnComplete
    public final b_2 a(Action onComplete) {
        return wrap(doOnComplete(onComplete));
    }

    // andThen (takes an i_2, a class, so that a lambda argument goes to the functional overloads)
    public final <T> i_2<T> a(i_2<T> next) {
        return i_2.wrap(andThen(next));
    }

    // subscribe(onComplete, onError)
    public final io.a.b.b_2 a(Action onComplete, Consumer<? super Throwable> onError) {
        return io.a.b.b_2.wrap(subscribe(onComplete, onError));
    }

    // subscribe()
    public final io.a.b.b_2 b() {
        return io.a.b.b_2.wrap(subscribe());
    }

    // subscribe(onComplete)
    public final io.a.b.b_2 c(Action onComplete) {
        return io.a.b.b_2.wrap(subscribe(onComplete));
    }
}
