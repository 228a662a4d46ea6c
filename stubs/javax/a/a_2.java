// Stand-in for javax.inject.Provider under the obfuscated name the code calls; an a_2 is a
// javax.inject.Provider. a() is get(); an implementation gives one of the two.
package javax.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    default T a() {
        return get();
    }

    @Override
    default T get() {
        return a();
    }
}
