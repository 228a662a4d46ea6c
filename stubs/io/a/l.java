// Stand-in for RxJava2's ObservableSource under the obfuscated name the code calls.
package io.a;

public interface l<T> extends io.reactivex.ObservableSource<T> {
}
