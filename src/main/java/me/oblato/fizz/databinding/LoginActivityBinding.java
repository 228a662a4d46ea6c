/*
 * Binds the login layout's six views to a LoginPresenter. The phone EditText and
 * presenter.phoneObservable mirror each other in both directions. The login button is enabled only
 * while that text is exactly 11 characters long, and its click goes to sendCode. Three other views
 * send their clicks to authWeChat, authQQ and openUserAgreement. setPresenter,
 * onChangePresenterPhone and invalidateAll record changes as bits in mDirtyFlags and ask for a
 * rebind; executeBindings then takes and clears those bits under the lock and updates only the
 * views they cover.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;

/**
 * Implements the Listener so that the three numbered OnClickListener objects built in the
 * constructor can route each click back into _internalCallbackOnClick with their source id.
 */
public class LoginActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both are null: mapBindings finds all six views through their binding tags alone, with no
     * included layout and no view found only by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.EditText accountEdit;
    @NonNull
    private final android.support.v7.widget.AppCompatButton loginButton;
    @NonNull
    private final me.oblato.fizz.widget.DrawableCenterTextView leftLink;
    @NonNull
    private final me.oblato.fizz.widget.DrawableCenterTextView rightLink;
    @NonNull
    private final android.widget.TextView agreementText;
    /**
     * Built once in the constructor with source ids 1, 3 and 2, and handed to the two links and
     * the agreement text at the first full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener thirdClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    // variables
    private me.oblato.fizz.presentation.user.LoginPresenter presenter;
    /**
     * Kept across rebinds: executeBindings creates it once and only re-points it with
     * withPresenter when the presenter changes.
     */
    private LoginClickListener clickListener;
    // listeners
    private android.databinding.InverseBindingListener accountCallback = new android.databinding.InverseBindingListener() {
        // Runs when the watcher installed at the full refresh sees the EditText change. It copies
        // the text into presenter.phoneObservable, and the edit is dropped if the presenter or its
        // field is null.
        @Override
        public void onChange() {
            // Inverse of: presenter.phone
            String phoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // presenter
            me.oblato.fizz.presentation.user.LoginPresenter presenterPhone = presenter;
            // presenter.phone != null
            boolean presenterPhoneJavaLangObjectNull = false;
            // presenter.phone
            android.databinding.ObservableField<java.lang.String> presenterPhone1 = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenterPhone) != (null);
            if (presenterJavaLangObjectNull) {


                presenterPhone1 = presenterPhone.phoneObservable;

                presenterPhoneJavaLangObjectNull = (presenterPhone1) != (null);
                if (presenterPhoneJavaLangObjectNull) {




                    // The field was registered in slot 0 by executeBindings, so this set reaches
                    // onChangePresenterPhone, marks bit 0x1, and the next pass recomputes the
                    // 11-character check from the new text.
                    presenterPhone1.set(((java.lang.String) (phoneGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable slots; slot 0 is the only one, holding
        // presenter.phoneObservable.
        super(bindingComponent, root, 1);
        // The 6 is the number of tagged views, so bindings[0] to bindings[5] are the root, the
        // EditText, the button, the two links and the agreement text; each one's binding tag is
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.accountEdit = ((android.widget.EditText) bindings[1]);
        this.accountEdit.setTag(null);
        this.loginButton = ((android.support.v7.widget.AppCompatButton) bindings[2]);
        this.loginButton.setTag(null);
        this.leftLink = ((me.oblato.fizz.widget.DrawableCenterTextView) bindings[3]);
        this.leftLink.setTag(null);
        this.rightLink = ((me.oblato.fizz.widget.DrawableCenterTextView) bindings[4]);
        this.rightLink.setTag(null);
        this.agreementText = ((android.widget.TextView) bindings[5]);
        this.agreementText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks the full refresh so the first pass installs the text watcher, the click listeners
        // and the agreement text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, and 0x4 lies inside every mask that executeBindings
                // tests (0x7, 0x6 and 0x4), so a full refresh reruns every block.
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
            // The cast is unchecked, so an object of another type passed for BR.presenter throws
            // ClassCastException.
            setPresenter((me.oblato.fizz.presentation.user.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not register the new presenter's phone field itself; the pass that bit 0x2 triggers
     * calls updateRegistration for slot 0.
     */
    public void setPresenter(@Nullable me.oblato.fizz.presentation.user.LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterPhone(android.databinding.ObservableField<java.lang.String> PresenterPhone, int fieldId) {
        // Only the whole-object id BR._all sets bit 0x1 and returns true, which makes the base
        // class request a rebind; any other field id is ignored.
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
        // Copying and zeroing the bits under the lock means that a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> presenterPhone = null;
        java.lang.String presenterPhoneGet = null;
        me.oblato.fizz.presentation.user.LoginPresenter presenter = this.presenter;
        int phoneLength = 0;
        boolean presenterPhoneLengthEq11 = false;
        LoginClickListener javaLangObjectNull = null;

        // Any dirty bit rereads the phone text, because both the EditText and the button state
        // depend on it. For example, "13800000000" has length 11, so the button is enabled; a null
        // presenter, field or text gives length 0 and disables it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.phone
                    presenterPhone = presenter.phoneObservable;
                }
                // Moves slot 0's listener to the current presenter's field, or drops it when that
                // is null, so edits to a replaced presenter's field no longer mark this binding
                // dirty.
                updateRegistration(0, presenterPhone);


                if (presenterPhone != null) {
                    // read presenter.phone.get()
                    presenterPhoneGet = presenterPhone.get();
                }


                // read presenter.phone.get().length()
                phoneLength = ((presenterPhoneGet) != null) ? (presenterPhoneGet.length()) : (0);


                // read presenter.phone.get().length() == 11
                presenterPhoneLengthEq11 = (phoneLength) == (11);
            // The click listener is rebuilt only when the presenter changes or at a full refresh;
            // a phone change alone (bit 0x1) leaves it as it is.
            if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    // read presenter::sendCode
                    if (this.clickListener == null) {
                        this.clickListener = new LoginClickListener();
                    }
                    javaLangObjectNull = this.clickListener.withPresenter(presenter);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, presenterPhoneGet);
            this.loginButton.setEnabled(presenterPhoneLengthEq11);
        }
        // Bit 0x4 is set only by invalidateAll, so the text watcher, the three link listeners and
        // the agreement text (an HTML string resource parsed with Html.fromHtml) are applied once
        // per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountCallback);
            this.leftLink.setOnClickListener(firstClickListener);
            this.rightLink.setOnClickListener(secondClickListener);
            this.agreementText.setOnClickListener(thirdClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, android.text.Html.fromHtml(this.agreementText.getResources().getString(R.string.agreement_login)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loginButton.setOnClickListener(((android.view.View.OnClickListener) javaLangObjectNull));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                me.oblato.fizz.presentation.user.LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.authWeChat();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                me.oblato.fizz.presentation.user.LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openUserAgreement();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                me.oblato.fizz.presentation.user.LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.authQQ();
                }
                break;
            }
        }
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.user_login_activity, null, false), bindingComponent);
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding itself for this layout, so the cast matches
        // the layout id passed.
        return (LoginActivityBinding)android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.user_login_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to this layout, putting the tag it found
        // into the exception message.
        if (!"layout/user_login_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.phone
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    public static class LoginClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter whose sendCode gets the clicked view. withPresenter returns null for
         * a null presenter so that the button is left with no listener.
         */
        private me.oblato.fizz.presentation.user.LoginPresenter value;
        public LoginClickListener withPresenter(me.oblato.fizz.presentation.user.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Calls sendCode on the presenter last passed to withPresenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendCode(arg0);
        }
    }
}
