// Stand-in for RxJava2's CompletableTransformer under the obfuscated name the code calls;
// a(b_2) is apply, and an e_2 is an io.reactivex.CompletableTransformer.
package io.a;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

public interface e_2 extends CompletableTransformer {
    d_2 a(b_2 upstream);

    @Override
    default CompletableSource apply(Completable upstream) {
        return a(b_2.wrap(upstream));
    }
}
