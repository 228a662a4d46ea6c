// Stand-in for the design library's BottomSheetDialog under the obfuscated name the code calls.
package android.support.design.widget;

import android.content.Context;

public class c_2 extends BottomSheetDialog {
    public c_2(Context context) {
        super(context);
    }
}
