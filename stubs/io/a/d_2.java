// Stand-in for RxJava2's CompletableSource under the obfuscated name the code calls.
package io.a;

public interface d_2 extends io.reactivex.CompletableSource {
}
