// Stand-in for the Android data-binding runtime's RadioGroupBindingAdapter under the obfuscated
// name the code calls: a(RadioGroup,int) is setCheckedButton.
package android.a.a;

import android.widget.RadioGroup;

public class d_2 {
    public static void a(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) {
            view.check(id);
        }
    }
}
