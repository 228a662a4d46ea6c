/*
 * Connects the home layout, which has no binding expressions, so the class only locates views. The
 * constructor maps the root LinearLayout and the EasyRecyclerView and queues one bind that merely
 * clears the dirty flags. setPresenter stores the presenter without marking anything dirty or
 * requesting a rebind, and no bound value reads it. Instances come from bind or the inflate
 * overloads, and each of them ends in the root tag check.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.main.HomePresenter;

/**
 * Binds the home layout. It has no binding expressions and only exposes recyclerView.
 */
public class HomeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final com.jude.easyrecyclerview.EasyRecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;
    private HomePresenter presenter;
    private long mDirtyFlags = -1L;

    static {
        // recyclerView is located by its id at index 1. The root at index 0 is found through its
        // binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // With no observed fields, nothing is ever registered and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (com.jude.easyrecyclerview.EasyRecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs does not come from the home layout, so it is rejected before
        // any view is cast.
        if (!"layout/home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }

    public static HomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.home, null, false), bindingComponent);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                   DataBindingComponent bindingComponent) {
        return (HomeBinding) DataBindingUtil.inflate(inflater, R.layout.home, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because executeBindings tests no bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
