// Stand-in for the data-binding InverseBindingListener (served baseLibrary) under the obfuscated
// name the code calls: a() is onChange().
package android.a;

import android.databinding.InverseBindingListener;

public interface g extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
