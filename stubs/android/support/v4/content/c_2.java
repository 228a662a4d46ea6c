// Stand-in for the support library's ContextCompat under the obfuscated name the code calls;
// c(ctx, id) is getColor.
package android.support.v4.content;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
