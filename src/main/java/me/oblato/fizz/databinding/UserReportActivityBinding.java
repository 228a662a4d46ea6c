/*
 * Binds the report screen to a UserReportPresenter. The content EditText and presenter.description
 * mirror each other in both directions, and the submit button's click goes to submitReport through
 * one reused UserReportClickListener. photoGroup and recycler are found by id and exposed but not
 * bound. Bits in mDirtyFlags mean 0x1 description changed, 0x2 presenter replaced and 0x4 full
 * refresh; executeBindings takes and clears them under the lock and reapplies only the parts they
 * cover.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserReportPresenter;

public class UserReportActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives recycler slot 3 and photoGroup slot 4, the two views found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recycler, 3);
        viewsWithIds.put(R.id.pg_photo, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.EditText contentEdit;
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    public final com.jude.exgridview.PieceViewGroup photoGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    private UserReportPresenter presenter;
    /**
     * Created on the first pass that has a presenter, then only re-pointed with withPresenter on
     * later presenter changes.
     */
    private UserReportClickListener clickListener;
    // listeners
    private android.databinding.InverseBindingListener contentCallback = new android.databinding.InverseBindingListener() {
        // Runs when the watcher installed at the full refresh sees the EditText change. It copies
        // the text into presenter.description, and the edit is dropped if the presenter or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of: presenter.description
            String contentEditGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // presenter
            UserReportPresenter presenterDescription = presenter;
            // presenter.description != null
            boolean presenterDescriptionJavaLangObjectNull = false;
            // presenter.description
            android.databinding.ObservableField<java.lang.String> presenterDescription1 = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenterDescription) != (null);
            if (presenterJavaLangObjectNull) {


                presenterDescription1 = presenterDescription.description;

                presenterDescriptionJavaLangObjectNull = (presenterDescription1) != (null);
                if (presenterDescriptionJavaLangObjectNull) {




                    // The field is registered in slot 0, so this set reaches
                    // onChangePresenterDescription, marks bit 0x1, and a rebind follows.
                    presenterDescription1.set(((java.lang.String) (contentEditGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public UserReportActivityBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which is pointed at presenter.description during
        // executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.contentEdit = ((android.widget.EditText) bindings[1]);
        this.contentEdit.setTag(null);
        this.submitButton = ((android.widget.Button) bindings[2]);
        this.submitButton.setTag(null);
        this.photoGroup = ((com.jude.exgridview.PieceViewGroup) bindings[4]);
        this.recycler = ((android.support.v7.widget.RecyclerView) bindings[3]);
        setRootTag(root);
        // Schedules the first pass, which installs the text watcher that keeps the presenter in
        // step with the EditText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is inside all three masks (0x7, 0x6 and 0x4), so a full refresh reapplies
                // text, watcher and click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (BR.presenter == variableId) {
            setPresenter((UserReportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration of the new presenter's description field waits for the pass that bit 0x2
     * triggers.
     */
    public void setPresenter(@Nullable UserReportPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterDescription(android.databinding.ObservableField<java.lang.String> PresenterDescription, int fieldId) {
        // Only the whole-object id BR._all marks bit 0x1 and asks for a rebind; other field ids
        // are ignored.
        if (fieldId == me.oblato.fizz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means that changes made during the pass set
        // new bits and get a pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> presenterDescription = null;
        java.lang.String presenterDescriptionGet = null;
        UserReportPresenter presenter = this.presenter;
        UserReportClickListener javaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The click listener is rebuilt only for a new presenter or a full refresh, not
                // for text changes alone.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (presenter != null) {
                        // read presenter::submitReport
                        if (this.clickListener == null) {
                            this.clickListener = new UserReportClickListener();
                        }
                        javaLangObjectNull = this.clickListener.withPresenter(presenter);
                    }
                }


                if (presenter != null) {
                    // read presenter.description
                    presenterDescription = presenter.description;
                }
                // Points slot 0 at the current description field, or unregisters it when that is
                // null, so a replaced presenter's edits stop reaching this binding.
                updateRegistration(0, presenterDescription);


                if (presenterDescription != null) {
                    // read presenter.description.get()
                    presenterDescriptionGet = presenterDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, presenterDescriptionGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only at a full refresh, so the watcher and its inverse callback are set
            // once rather than on every text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the shared listener, or null when there is no presenter, so a click then does
            // nothing.
            this.submitButton.setOnClickListener(((android.view.View.OnClickListener) javaLangObjectNull));
        }
    }
    @NonNull
    public static UserReportActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserReportActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_report_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UserReportActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserReportActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserReportActivityBinding)android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.user_report_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserReportActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root view's tag does not belong to this layout, giving the tag it found
        // in the message.
        if (!"layout/user_report_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserReportActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.description
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    public static class UserReportClickListener implements android.view.View.OnClickListener{
        /**
         * Set by withPresenter; a null value makes withPresenter return null so that the button
         * keeps no listener.
         */
        private UserReportPresenter value;
        public UserReportClickListener withPresenter(UserReportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the clicked view to submitReport on the presenter last passed to withPresenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitReport(arg0);
        }
    }
}
