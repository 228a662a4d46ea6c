/*
 * Connects the skill_refuse layout to a SkillRefusePresenter: the refuse text follows the
 * presenter's observable resultText and the button's clicks go to onSubmitClick. Dirty bits set by
 * setPresenter, onFieldChange and invalidateAll are read and cleared in one executeBindings pass,
 * which updates only the views whose inputs changed.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillRefusePresenter;

/**
 * Binds the skill_refuse layout: the refuse reason from the presenter's resultText and the
 * resubmit button. Bits: 0x1 resultText changed, 0x2 presenter set, 0x4 full refresh.
 */
public class SkillRefuseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView resultText;
    public final Button submitButton;
    private SkillRefusePresenter presenter;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public SkillRefuseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings uses for
        // resultText.
        super(bindingComponent, root, 1);
        // Three tagged views: index 0 is the root, 1 the text and 2 the button; each tag is
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultText = (TextView) bindings[1];
        this.resultText.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SkillRefuseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from skill_refuse carries this tag, so any other view is refused
        // here.
        if (!"layout/skill_refuse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillRefuseBinding(bindingComponent, view);
    }

    public static SkillRefuseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_refuse, null, false), bindingComponent);
    }

    public static SkillRefuseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillRefuseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillRefuseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (SkillRefuseBinding) DataBindingUtil.inflate(inflater, R.layout.skill_refuse, root,
                attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the resultText registration; bit 0x1 marks only the text stale and leaves the
        // click listener alone.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillRefusePresenter presenter = this.presenter;
        // 0x7 means any bit refreshes the text. For example, invalidateAll then setPresenter leave
        // 0x6, which passes both this test and the listener test below; a later resultText change
        // leaves 0x1, which passes only this one.
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.i<String> reason = presenter != null ? presenter.resultText : null;
            // Moves the observation to the current presenter's field, or drops it when the
            // presenter is null, so later changes reach onFieldChange.
            updateRegistration(0, reason);
            TextViewBindingAdapter.setText(this.resultText, reason != null ? reason.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(presenter != null ? presenter::onSubmitClick : null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setPresenter(SkillRefusePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
}
