// Stand-in for the Android data-binding runtime's TextViewBindingAdapter under the obfuscated name
// the code calls: a(TextView,CharSequence) setText, a(TextView) getTextString,
// a(TextView,b_2,c_2,a_2,g) setTextWatcher; b_2/c_2/a_2 are Before/On/AfterTextChanged.
package android.a.a;

import android.a.g;
import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

public class e_2 extends TextViewBindingAdapter {
    public interface a_2 extends AfterTextChanged {
    }

    public interface b_2 extends BeforeTextChanged {
    }

    public interface c_2 extends OnTextChanged {
    }

    public static void a(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String a(TextView view) {
        return getTextString(view);
    }

    public static void a(TextView view, b_2 before, c_2 on, a_2 after, g textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
