// Stand-in for the jarvis MVP framework's row presenter (me.ele.jarvis_core.expansion.list.ListItemPresenter):
// one per row view of a ListPresenter's list, with its own binding; the bound item is in item (a).
package me.ele.jarvis_core.expansion.list;

import android.content.Context;
import android.databinding.ViewDataBinding;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;

public class ListItemPresenter<B extends ViewDataBinding, T> extends JarvisPresenter<B> {
    public final android.a.i<T> item = new android.a.i<>();
    public final android.a.i<T> a = item;

    /** Called once when the row view is made, after the host is attached and before j_(). */
    public void a(Context context) {
    }

    /** Called for each item bound to the row, after item is set. */
    public void a(T data) {
        bindItem(data);
    }

    public void bindItem(T data) {
    }

    /** Called by ListPresenter for each item shown in this row. */
    final void bindRow(T data) {
        item.set(data);
        a(data);
        ViewDataBinding binding = s();
        if (binding != null) binding.executePendingBindings();
    }
}
