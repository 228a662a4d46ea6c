// Stand-in for the Android data-binding runtime's DataBindingUtil under the obfuscated name the
// code calls: a() is getDefaultComponent(), a(View) is bind(View); inflate(...) is inherited.
package android.a;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public class e_2 extends DataBindingUtil {
    public static d_2 a() {
        return null;
    }

    public static <T extends ViewDataBinding> T a(View root) {
        return bind(root);
    }
}
