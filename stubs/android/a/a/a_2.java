// Stand-in for the Android data-binding runtime's CompoundButtonBindingAdapter under the
// obfuscated name the code calls: a(CompoundButton,boolean) is setChecked.
package android.a.a;

import android.widget.CompoundButton;

public class a_2 {
    public static void a(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
