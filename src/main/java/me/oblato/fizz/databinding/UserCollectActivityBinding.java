/*
 * Binds a layout made of a LinearLayout root and an EasyRecyclerView to a UserCollectPresenter,
 * passing the value of the presenter's itemPresenterClass observable to c_2.a together with the
 * recycler. setPresenter, markAllDirty and the item-class change handler each record a bit in
 * dirtyFlags. c() takes those bits, rereads the observable and makes the call. bind checks the
 * root's layout tag before any field is filled, and every inflate overload ends in bind or in
 * e_2.inflate.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserCollectItemPresenter;
import me.oblato.fizz.presentation.user.UserCollectPresenter;

public class UserCollectActivityBinding extends android.a.n {

    private static final android.a.n.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final EasyRecyclerView recycler;
    private final LinearLayout rootLayout;
    private UserCollectPresenter presenter;
    // One bit per observed source; set bits are rebound on the next c() pass.
    private long dirtyFlags = -1L;

    /**
     * Fills a two-slot bindings array, with the root in slot 0 and the recycler in slot 1, and
     * clears both tags. markAllDirty then replaces the initial -1L with the single bit 0x4, which
     * is enough for the first c() pass to bind.
     */
    public UserCollectActivityBinding(android.a.d_2 component, View view) {
        // The final argument, 1, equals the number of field ids that the a(int, Object, int)
        // override below handles (only id 0).
        super(component, view, 1);
        Object[] bindings = a(component, view, 2, includes, viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recycler = (EasyRecyclerView) bindings[1];
        recycler.setTag(null);
        a(view);
        markAllDirty();
    }

    /**
     * Throws RuntimeException when the root's tag is not exactly "layout/user_collect_activity_0",
     * including when the tag is null, so a view from another layout is never cast into these
     * fields.
     */
    public static UserCollectActivityBinding bind(View view, android.a.d_2 component) {
        if (!"layout/user_collect_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserCollectActivityBinding(component, view);
    }

    /**
     * Reached for field id 0. Property id 0 sets bit 0x1 and reports a change; any other property
     * id changes nothing and returns false.
     */
    private boolean onChangeItemClass(android.a.i<Class<UserCollectItemPresenter>> observable, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    public static UserCollectActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    /**
     * Inflates without a parent and then goes through bind, so the tag check applies to this path.
     */
    public static UserCollectActivityBinding inflate(LayoutInflater inflater, android.a.d_2 component) {
        return bind(inflater.inflate(R.layout.user_collect_activity, null, false), component);
    }

    /**
     * Delegates to the four-argument overload, using e_2.a() as the component.
     */
    public static UserCollectActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, android.a.e_2.a());
    }

    public static UserCollectActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, android.a.d_2 component) {
        return (UserCollectActivityBinding) android.a.e_2.inflate(inflater, R.layout.user_collect_activity, group, attachToParent, component);
    }

    /**
     * Routes a change notice by field id. Id 0 is the item-class observable, and unknown ids
     * return false.
     */
    @Override
    protected boolean a(int fieldId, Object value, int propertyId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                changed = onChangeItemClass((android.a.i) value, propertyId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Copies and zeroes dirtyFlags inside one synchronized block, so a bit set by another thread
     * during the binding work stays set for the next pass instead of being lost.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserCollectPresenter presenter = this.presenter;
        Class itemClass = null;
        // Any of the three bits triggers a reread: 0x1 from the change handler, 0x2 from
        // setPresenter or 0x4 from markAllDirty. With a null presenter, itemClass stays null and
        // is still passed on below.
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.i<Class<UserCollectItemPresenter>> observable;
            if (presenter != null) {
                observable = presenter.itemPresenterClass;
            } else {
                observable = null;
            }
            // Passes the current observable under field id 0, which is the id the override routes
            // to onChangeItemClass.
            a(0, observable);
            if (observable != null) {
                itemClass = observable.b();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.ele.jarvis_core.expansion.list.c_2.a(this.recycler, itemClass);
        }
    }

    /**
     * Returns true while any bit is set, for example 0x4 right after construction until the first
     * c() pass clears it.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Assigns rather than ORs, so bits that were already pending collapse into 0x4, which still
     * falls inside c()'s 0x7 test.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        f();
    }

    /**
     * Stores the presenter before setting bit 0x2 under the lock, so a c() pass that takes the bit
     * under the same lock also reads the new presenter.
     */
    public void setPresenter(UserCollectPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        a(14);
        super.f();
    }
}
