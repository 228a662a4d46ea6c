// Stand-in for RxJava2's Observable under the obfuscated name the code calls; an i_2 is an
// io.reactivex.Observable, and its obfuscated methods hand on to the real operators.
package io.a;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class i_2<T> extends Observable<T> implements l<T> {

    /** Gives a real Observable (or any source) this type. */
    @SuppressWarnings("unchecked")
    public static <T> i_2<T> wrap(final ObservableSource<T> source) {
        if (source instanceof i_2) return (i_2<T>) source;
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    // just
    public static <T> i_2<T> a(T item) {
        return wrap(Observable.just(item));
    }

    // fromCallable
    public static <T> i_2<T> a(Callable<? extends T> callable) {
        return wrap(Observable.<T>fromCallable(callable));
    }

    // fromIterable
    public static <T> i_2<T> a(Iterable<? extends T> items) {
        return wrap(Observable.<T>fromIterable(items));
    }

    // create
    public static <T> i_2<T> a(ObservableOnSubscribe<T> source) {
        return wrap(Observable.create(source));
    }

    // empty
    public static <T> i_2<T> c() {
        return wrap(Observable.<T>empty());
    }

    // compose
    public final <R> i_2<R> a(ObservableTransformer<? super T, ? extends R> transformer) {
        return wrap(compose(transformer));
    }

    // doOnError
    public final i_2<T> a(Consumer<? super Throwable> onError) {
        return wrap(doOnError(onError));
    }

    // flatMap
    public final <R> i_2<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(this.<R>flatMap(mapper));
    }

    // subscribe(onNext, onError)
    public final io.a.b.b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return io.a.b.b_2.wrap(subscribe(onNext, onError));
    }

    // skip (boxed, so that i_2.a(1) stays just(1))
    public final i_2<T> a(Long count) {
        return wrap(skip(count));
    }

    // delay
    public final i_2<T> a(long time, TimeUnit unit) {
        return wrap(delay(time, unit));
    }

    // doOnNext
    public final i_2<T> b(Consumer<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    // flatMapCompletable
    public final b_2 b(Function<? super T, ? extends CompletableSource> mapper) {
        return b_2.wrap(flatMapCompletable(mapper));
    }

    // map
    public final <R> i_2<R> c(Function<? super T, ? extends R> mapper) {
        return wrap(this.<R>map(mapper));
    }

    // doOnSubscribe
    public final i_2<T> c(Consumer<? super Disposable> onSubscribe) {
        return wrap(doOnSubscribe(onSubscribe));
    }

    // onErrorResumeNext (takes an i_2, a class, so that a lambda argument goes to map)
    public final i_2<T> c(i_2<? extends T> next) {
        return wrap(onErrorResumeNext(next));
    }

    // subscribe(onNext)
    public final io.a.b.b_2 d(Consumer<? super T> onNext) {
        return io.a.b.b_2.wrap(subscribe(onNext));
    }

    // toList
    public final p<List<T>> g() {
        return p.wrap(toList());
    }
}
