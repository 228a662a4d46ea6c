// Stand-in for the desugar runtime's ThrowableExtension under the obfuscated name the code calls:
// a(t) is printStackTrace(t).
package com.google.a.a.a.a.a;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
