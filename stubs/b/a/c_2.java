// Stand-in for Dagger's Preconditions under the obfuscated name the code calls; a(value, message)
// is checkNotNull.
package b.a;

import dagger.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static <T> T a(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
