// Stand-in for RxJava2's ObservableOnSubscribe under the obfuscated name the code calls;
// a(j) is subscribe, handed the emitter under its obfuscated name.
package io.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface k<T> extends ObservableOnSubscribe<T> {
    void a(j<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(new j<T>(emitter));
    }
}
