// Stand-in for RxJava2's SingleTransformer under the obfuscated name the code calls;
// a(p) is apply, and an s is an io.reactivex.SingleTransformer.
package io.a;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public interface s<U, D> extends SingleTransformer<U, D> {
    r<D> a(p<U> upstream);

    @Override
    default SingleSource<D> apply(Single<U> upstream) {
        return a(p.wrap(upstream));
    }
}
