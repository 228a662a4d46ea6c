// Stand-in for Dagger's DoubleCheck under the obfuscated name the code calls; a(provider) is
// DoubleCheck.provider(provider), given as a javax.a.a_2.
package b.a;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> javax.a.a_2<T> a(Provider<T> provider) {
        final Provider<T> cached = DoubleCheck.provider(provider);
        return new javax.a.a_2<T>() {
            @Override
            public T get() {
                return cached.get();
            }
        };
    }
}
