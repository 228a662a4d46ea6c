/*
 * Connects the guide layout, which has no binding expressions, so the class only locates views.
 * The constructor maps the root and the pager and queues one bind that merely clears the dirty
 * flags. setPresenter stores the presenter without marking anything dirty or requesting a rebind,
 * and no bound value reads it. Instances come from bind or the inflate overloads, and each of them
 * ends in the layout tag check.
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
import me.oblato.fizz.presentation.main.GuidePresenter;

/**
 * Binds the guide layout. It has no binding expressions and only exposes pager.
 */
public class GuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v4.view.ViewPager pager;
    private final android.widget.FrameLayout rootLayout;
    private GuidePresenter presenter;
    private long mDirtyFlags = -1L;

    static {
        // pager is located by its id at index 1. The root at index 0 is found through its binding
        // tag, which the constructor then clears.
        sViewsWithIds.put(R.id.pager, 1);
    }

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed fields and nothing is ever registered, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pager = (android.support.v4.view.ViewPager) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GuideBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }

    public static GuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.guide, null, false), bindingComponent);
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                   DataBindingComponent bindingComponent) {
        return (GuideBinding) DataBindingUtil.inflate(inflater, R.layout.guide, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, and it makes hasPendingBindings report false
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

    public void setPresenter(GuidePresenter presenter) {
        this.presenter = presenter;
    }
}
