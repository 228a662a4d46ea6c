/*
 * Holds the views of the cover example screen: the root LinearLayout and the cover ImageView,
 * which is located by its id through sViewsWithIds. setPresenter only stores the presenter.
 * executeBindings writes no view values and just consumes the dirty bits; invalidateAll sets 0x2
 * and requests a rebind, and hasPendingBindings reports whether any bit is left.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillCoverExamplePresenter;

public class SkillCoverExampleActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView cover;
    @NonNull
    private final LinearLayout rootLayout;
    private SkillCoverExamplePresenter presenter;
    private long mDirtyFlags = -1L;

    public SkillCoverExampleActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable local fields are registered, so onFieldChange has nothing to dispatch and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cover = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public static SkillCoverExampleActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, reporting the tag it found.
        if (!"layout/skill_cover_example_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillCoverExampleActivityBinding(bindingComponent, view);
    }

    @NonNull
    public static SkillCoverExampleActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.skill_cover_example_activity, null, false), bindingComponent);
    }

    @NonNull
    public static SkillCoverExampleActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillCoverExampleActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillCoverExampleActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup root, final boolean attachToRoot,
                                                           @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the view to root when attachToRoot is true.
        return (SkillCoverExampleActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.skill_cover_example_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending bits under the lock, so hasPendingBindings turns false after one
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2 and schedules a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the presenter without touching mDirtyFlags or requesting a rebind.
     */
    public void setPresenter(@Nullable final SkillCoverExamplePresenter presenter) {
        this.presenter = presenter;
    }

    static {
        // Maps R.id.cover to slot 1, so mapBindings can find the cover view by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
    }
}
