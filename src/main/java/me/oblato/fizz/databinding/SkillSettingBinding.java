/*
 * Connects the skill_setting layout, a LinearLayout holding one RecyclerView, with no bound
 * expressions. The dirty bits only drive the binding lifecycle: invalidateAll sets one and
 * executeBindings clears it without touching a view.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillSettingPresenter;

/**
 * Binds the skill_setting layout. It has no binding expressions; the presenter fills
 * recyclerView itself.
 */
public class SkillSettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below; it lets mapBindings find the RecyclerView by its id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private SkillSettingPresenter presenter;
    /**
     * Begins with all bits set, so a pending binding is reported until the constructor's
     * invalidateAll and the first pass have run.
     */
    private long mDirtyFlags = -1L;

    public SkillSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Two views: index 0 is the root, found by its tag, and index 1 the RecyclerView, found by
        // id; only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SkillSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from skill_setting, since their tag differs.
        if (!"layout/skill_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillSettingBinding(bindingComponent, view);
    }

    public static SkillSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_setting, null, false), bindingComponent);
    }

    public static SkillSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {
        return (SkillSettingBinding) DataBindingUtil.inflate(inflater, R.layout.skill_setting, root,
                attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false after the first rebind.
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
            // Any nonzero value is enough to report a pending binding until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setPresenter(SkillSettingPresenter presenter) {
        // Stored only: nothing in the layout reads the presenter.
        this.presenter = presenter;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 matches the recyclerView slot read in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
}
