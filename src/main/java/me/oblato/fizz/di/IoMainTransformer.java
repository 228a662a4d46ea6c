/*
 * Bundles one threading recipe for RxJava streams so callers can pass it to compose: upstream work
 * runs on the IO pool, results arrive on the Android main thread, and disposal also runs on the IO
 * pool.
 */
package me.oblato.fizz.di;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Applies the same scheduler setup to Completable, Observable and Single streams. */
public class IoMainTransformer<T> implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {

    /**
     * Returns a new instance each time; the class holds no state, and T only fixes the element
     * type for the Observable and Single overloads.
     */
    public static <T> IoMainTransformer<T> create() {
        return new IoMainTransformer<>();
    }

    /**
     * Operator order matters: subscribeOn moves the subscription and the upstream work it starts,
     * while observeOn switches only the signals that come after it.
     */
    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
