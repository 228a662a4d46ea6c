/*
 * Inflates the skill-classify layout and exposes its EasyRecyclerView to callers; no values are
 * bound. executeBindings only clears the dirty bits, onFieldChange ignores every change, and
 * setPresenter stores the presenter without setting a bit or requesting a rebind. Whatever the
 * list shows has to be supplied through the public recyclerView field.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillClassifyPresenter;

public class SkillClassifyActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Found through sViewsWithIds by its id instead of a binding tag, which is why the constructor
     * leaves its tag untouched.
     */
    public final EasyRecyclerView recyclerView;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private SkillClassifyPresenter presenter;

    public SkillClassifyActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views: index 0 is the tagged root, and index 1 is the recycler placed there by the
        // static id map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[1];
        setRootTag(root);
        markAllDirty();
    }

    public static SkillClassifyActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker string must match the layout's tag exactly; any other tag throws and names
        // the tag found.
        if (!"layout/skill_calssify_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillClassifyActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            // Bit 2 requests a pass, but the pass writes nothing to the views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock as in the other bindings; no view is written
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static SkillClassifyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillClassifyActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_calssify_activity, null, false), bindingComponent);
    }

    public static SkillClassifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillClassifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SkillClassifyActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.skill_calssify_activity, root, attachToRoot, bindingComponent);
    }

    public void setPresenter(me.oblato.fizz.presentation.skill.SkillClassifyPresenter presenter) {
        // Only stored: no bit is set and no rebind is requested, since nothing in this layout
        // reads the presenter.
        this.presenter = presenter;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the recycler's view id to binding index 1 so mapBindings can place it by id.
        sViewsWithIds.put(R.id.recycler, 1);
    }
}
