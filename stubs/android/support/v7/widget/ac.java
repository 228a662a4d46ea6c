// Stand-in for the support library's DividerItemDecoration under the obfuscated name the code calls.
package android.support.v7.widget;

import android.content.Context;

public class ac extends DividerItemDecoration {
    public ac(Context context, int orientation) {
        super(context, orientation);
    }
}
