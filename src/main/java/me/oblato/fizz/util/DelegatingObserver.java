/*
 * Implements n by passing each a overload and a_ straight to the wrapped delegate. d_ is left
 * empty, so that call never reaches the delegate.
 */
package me.oblato.fizz.util;

import io.a.n;

public class DelegatingObserver<T> implements n<T> {

    n<T> delegate;

    public DelegatingObserver(n<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(io.a.b.b_2 disposable) {
        delegate.a(disposable);
    }

    @Override
    public void a_(T t) {
        delegate.a_(t);
    }

    @Override
    public void a(Throwable throwable) {
        delegate.a(throwable);
    }

    @Override
    public void d_() {
    }
}
