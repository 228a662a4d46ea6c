/*
 * Binds the auditing screen's three views. A fixed drawable and an HTML-formatted help string are
 * set on a full rebind, and the help text's click goes to the presenter's onHelpClick. Nothing is
 * observed, so bit 1 from setPresenter and bit 2 from markAllDirty are the only inputs, and views
 * change only through requestRebind.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillAuditingPresenter;

public class SkillAuditingActivityBinding extends ViewDataBinding {

    /**
     * Both are null from the static block: there are no included layouts and no views found by id
     * alone, so mapBindings finds all three views by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView descriptionView;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private SkillAuditingPresenter presenter;
    /**
     * Created on first use and reused; withPresenter points it at the current presenter.
     */
    private DescriptionClickListener listener;

    public SkillAuditingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields and three mapped views, indexes 0 to 2.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Only a root tagged with this layout's marker string is accepted; any other tag throws and
     * names the tag found.
     */
    public static SkillAuditingActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/skill_auditing_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillAuditingActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            // Bit 2 is the full rebind; it replaces any pending bits, but together with the 0x3
            // mask it also refreshes the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change made mid-pass sets fresh bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkillAuditingPresenter presenter = this.presenter;
        DescriptionClickListener presenterHelpClick = null;

        // Mask 0x3 is presenter or full rebind; a null presenter leaves the listener null, which
        // clears the description's click handling.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            presenterHelpClick = ((listener == null) ? (listener = new DescriptionClickListener()) : listener).withPresenter(presenter);
        }
        // Bit 2 only, so setting a presenter does not reload the image or reparse the HTML string.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, getDrawableFromResource(this.imageView, R.drawable.image_auditing));
            TextViewBindingAdapter.setText(this.descriptionView, Html.fromHtml((descriptionView.getResources()).getString(R.string.user_assistant)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.descriptionView.setOnClickListener(presenterHelpClick);
        }
    }

    public static SkillAuditingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillAuditingActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_auditing_activity, null, false), bindingComponent);
    }

    public static SkillAuditingActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillAuditingActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SkillAuditingActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.skill_auditing_activity, root, attachToRoot, bindingComponent);
    }

    public void setPresenter(me.oblato.fizz.presentation.skill.SkillAuditingPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 only refreshes the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * withPresenter returns null for a null presenter, so the view never gets a listener without a
     * target.
     */
    public static class DescriptionClickListener implements android.view.View.OnClickListener {
        private SkillAuditingPresenter value;

        public DescriptionClickListener withPresenter(SkillAuditingPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
