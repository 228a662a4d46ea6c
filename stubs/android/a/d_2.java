// Stand-in for the Android data-binding runtime's DataBindingComponent under the obfuscated name
// the code calls (android.a.d_2); one type with the readable one.
package android.a;

import android.databinding.DataBindingComponent;

public interface d_2 extends DataBindingComponent {
}
