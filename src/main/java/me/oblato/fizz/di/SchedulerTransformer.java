/*
 * Attaches two caller-supplied callbacks to a Completable, Observable or Single without changing
 * its threads: the first runs on subscription and receives the new Disposable, the second runs
 * once after the stream completes, fails or is disposed.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SchedulerTransformer<T> implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {
    private final Consumer<Disposable> subscribeScheduler;
    private final Action observeScheduler;

    /**
     * Neither callback is checked for null here; RxJava's doOnSubscribe and doFinally reject a
     * null only when apply is called.
     */
    public SchedulerTransformer(Consumer<Disposable> subscribeScheduler, Action observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // doFinally runs observeScheduler on whichever comes first, the terminal event or a
        // dispose, and only once per subscription, so start and end callbacks stay paired.
        return upstream
                .doOnSubscribe(subscribeScheduler)
                .doFinally(observeScheduler);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .doOnSubscribe(subscribeScheduler)
                .doFinally(observeScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .doOnSubscribe(subscribeScheduler)
                .doFinally(observeScheduler);
    }
}
