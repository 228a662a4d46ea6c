// Stand-in for Dagger's Factory under the obfuscated name the code calls; a b_2 is a
// dagger.internal.Factory and a javax.a.a_2 (a() is get()).
package b.a;

import dagger.internal.Factory;

public interface b_2<T> extends Factory<T>, javax.a.a_2<T> {
}
