// Stand-in for the support library's ActivityCompat under the obfuscated name the code calls;
// b(ctx, permission) is checkSelfPermission, a(activity, permissions, code) requestPermissions.
package android.support.v4.a;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
