// Stand-in for RxJava2's BehaviorSubject under the obfuscated name the code calls (h() is create);
// b_2's Observable and Observer handing on to a real BehaviorSubject instead.
package io.a.i;

import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends b_2<T> {
    public a_2() {
        super(BehaviorSubject.<T>create());
    }

    public static <T> a_2<T> h() {
        return new a_2<T>();
    }
}
