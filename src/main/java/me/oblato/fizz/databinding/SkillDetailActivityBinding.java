/*
 * Wires the skill detail screen's clicks to a SkillDetailPresenter. setPresenter, or setVariable
 * with BR.presenter, stores the presenter, sets bit 0x1 and requests a rebind. executeBindings
 * then wraps the presenter in two reusable listener objects, sending actionButton clicks to
 * onOrderClick and titleView clicks to onContactClick. Bit 0x1 (presenter set) and bit 0x2
 * (invalidate all) both make the next pass reattach the listeners. recyclerView is found by id
 * through sViewsWithIds and exposed for callers to fill.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillDetailPresenter;
import me.oblato.fizz.widget.DrawableCenterTextView;

public class SkillDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DrawableCenterTextView actionButton;
    @NonNull
    private final AppCompatTextView titleView;
    @NonNull
    public final EasyRecyclerView recyclerView;
    private SkillDetailPresenter presenter;
    private ContactClickListener contactClickListener;
    private OrderClickListener orderClickListener;
    private long mDirtyFlags = -1L;

    public SkillDetailActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields are registered, so onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (DrawableCenterTextView) bindings[1];
        this.actionButton.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public static SkillDetailActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, reporting the tag it found.
        if (!"layout/skill_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillDetailActivityBinding(bindingComponent, view);
    }

    @NonNull
    public static SkillDetailActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static SkillDetailActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root, final boolean attachToRoot,
                                                     @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the view to root when attachToRoot is true.
        return (SkillDetailActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.skill_detail_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        OrderClickListener presenterOnOrderClickAndroidViewViewAndroidWidgetAdapterView = null;
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setPresenter call during this pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillDetailPresenter presenter = this.presenter;
        ContactClickListener presenterOnContactClickAndroidViewViewAndroidWidgetAdapterView = null;
        // Mask 0x3 catches either a new presenter or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // Each listener object is created once and reused across passes; only its
                // presenter reference changes.
                if (contactClickListener == null) {
                    contactClickListener = new ContactClickListener();
                }
                // With no presenter, both listener variables stay null, so the setters below
                // remove any earlier click listeners.
                presenterOnContactClickAndroidViewViewAndroidWidgetAdapterView = contactClickListener.setValue(presenter);

                if (orderClickListener == null) {
                    orderClickListener = new OrderClickListener();
                }
                presenterOnOrderClickAndroidViewViewAndroidWidgetAdapterView = orderClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(presenterOnOrderClickAndroidViewViewAndroidWidgetAdapterView);
            this.titleView.setOnClickListener(presenterOnContactClickAndroidViewViewAndroidWidgetAdapterView);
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
            // 0x2 marks a full refresh, so the next pass reattaches both listeners, passing null
            // ones if no presenter has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setPresenter(@Nullable final SkillDetailPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the presenter property before scheduling the rebind that attaches
        // the listeners.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only BR.presenter is handled, and the cast throws a ClassCastException for a value of
        // another type. Any other id returns false to tell the caller it was not handled.
        if (variableId == BR.presenter) {
            setPresenter((SkillDetailPresenter) variable);
            return true;
        }
        return false;
    }

    /**
     * Click adapter that forwards to onOrderClick on its stored presenter; executeBindings keeps
     * one instance and reuses it.
     */
    public static class OrderClickListener implements View.OnClickListener {
        private SkillDetailPresenter value;

        /**
         * Returns itself only for a non-null presenter, so a caller gets null when there is none
         * and can pass that result straight to setOnClickListener.
         */
        public OrderClickListener setValue(SkillDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Depends on setValue having stored a non-null presenter, which is the only case in
            // which executeBindings installs this listener.
            this.value.onOrderClick(arg0);
        }
    }

    /**
     * Follows the same pattern as OrderClickListener but forwards to onContactClick, and is used
     * for titleView.
     */
    public static class ContactClickListener implements View.OnClickListener {
        private SkillDetailPresenter value;

        public ContactClickListener setValue(SkillDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onContactClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.recycler to slot 3, so mapBindings places the recycler view there.
        sViewsWithIds.put(R.id.recycler, 3);
    }
}
