// Stand-in for the Android data-binding runtime's ViewDataBinding under the obfuscated name the
// code calls; it is an android.databinding.ViewDataBinding, so both kinds of generated binding go
// through the same bases. Obfuscated names: a(int,Object,int) onFieldChange, c() executeBindings,
// d() hasPendingBindings, f() requestRebind, a(View) setRootTag, a(int) notifyPropertyChanged,
// a(int,Observable) updateRegistration, static a(...) mapBindings, b_2 IncludedLayouts.
package android.a;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public abstract class n extends ViewDataBinding {
    public static class b_2 extends IncludedLayouts {
    }

    protected n(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    protected abstract void c();

    public abstract boolean d();

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return a(localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        return d();
    }

    protected static Object[] a(DataBindingComponent bindingComponent, View root, int numBindings,
            b_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    protected void a(View view) {
        setRootTag(view);
    }

    protected void f() {
        requestRebind();
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected boolean a(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }
}
