// Stand-in for RxJava2's SingleSource under the obfuscated name the code calls.
package io.a;

public interface r<T> extends io.reactivex.SingleSource<T> {
}
