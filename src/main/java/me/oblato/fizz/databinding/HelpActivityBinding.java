/*
 * Connects the help_activity layout, which has no binding expressions, so the class only locates
 * views. The constructor maps the root LinearLayout and the WebView and queues one bind that
 * merely clears the dirty flags. setPresenter stores the presenter without marking anything dirty
 * or requesting a rebind, and no bound value reads it. Instances come from bind or the inflate
 * overloads, and each of them ends in the check of the root's layout tag.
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
import me.oblato.fizz.presentation.other.HelpPresenter;

/**
 * Binds the help_activity layout. It has no binding expressions and only exposes webView.
 */
public class HelpActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.webkit.WebView webView;
    private final android.widget.LinearLayout rootLayout;
    private HelpPresenter presenter;
    private long mDirtyFlags = -1L;

    static {
        // webView is located by its id at index 1. The root at index 0 is found through its
        // binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public HelpActivityBinding(DataBindingComponent bindingComponent, View root) {
        // With no observed fields, nothing is ever registered and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.webView = (android.webkit.WebView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HelpActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs does not come from help_activity, so it is rejected before any
        // view is cast.
        if (!"layout/help_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpActivityBinding(bindingComponent, view);
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.help_activity, null, false), bindingComponent);
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                   DataBindingComponent bindingComponent) {
        return (HelpActivityBinding) DataBindingUtil.inflate(inflater, R.layout.help_activity, root, attachToRoot, bindingComponent);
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

    public void setPresenter(HelpPresenter presenter) {
        this.presenter = presenter;
    }
}
