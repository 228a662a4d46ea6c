// Stand-in for Dagger's MembersInjector under the obfuscated name the code calls; an a_2 is a
// dagger.MembersInjector. a(T) is injectMembers; an implementation gives one of the two.
package b;

import dagger.MembersInjector;

public interface a_2<T> extends MembersInjector<T> {
    default void a(T instance) {
        injectMembers(instance);
    }

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
