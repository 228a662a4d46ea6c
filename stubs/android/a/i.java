// Stand-in for the Android data-binding runtime's ObservableField under the obfuscated name the
// code calls: b() is get(), a(T) is set(T); it is an android.databinding.ObservableField.
package android.a;

import android.databinding.ObservableField;

public class i<T> extends ObservableField<T> {
    public i() {
    }

    public i(T value) {
        super(value);
    }

    public T b() {
        return get();
    }

    public void a(T value) {
        set(value);
    }
}
