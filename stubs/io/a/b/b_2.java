// Stand-in for RxJava2's Disposable under the obfuscated name the code calls; a b_2 is an
// io.reactivex.disposables.Disposable.
package io.a.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    /** Gives a real Disposable this type. */
    static b_2 wrap(final Disposable d) {
        if (d instanceof b_2) return (b_2) d;
        return new b_2() {
            @Override public void dispose() { d.dispose(); }
            @Override public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
