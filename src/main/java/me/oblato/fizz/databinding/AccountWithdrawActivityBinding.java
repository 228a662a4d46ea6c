/*
 * Binds the withdraw layout to a WithdrawPresenter in both directions. The account and remark
 * texts flow from the presenter's observable fields into two EditTexts, and back through inverse
 * binding listeners. The balance fills a formatted label, and the withdraw button forwards clicks
 * to onWithdraw. Each of the three observables has its own local id and dirty bit, so
 * executeBindings redoes only the views tied to bits that changed. A new presenter or a full
 * rebind redoes all of them. Changes only set bits and request a rebind; executeBindings takes and
 * clears them under the lock.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.account.WithdrawPresenter;

public class AccountWithdrawActivityBinding
        extends
        ViewDataBinding
{
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Holds the one view found by id rather than by binding tag; it is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    public final EditText moneyInput;

    private final TextView balanceText;
    private final EditText accountInput;
    private final EditText remarkInput;
    private final Button withdrawButton;
    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor and never replaced in this class; both are installed as text
     * watchers only on a full rebind.
     */
    private InverseBindingListener accountListener;
    private InverseBindingListener remarkListener;
    // bit 0: account, bit 1: balance, bit 2: remark, bit 3: presenter set, bit 4: rebind everything
    private long mDirtyFlags;
    private WithdrawPresenter presenter;
    private WithdrawPresenterClickListener presenterClickListener;

    public AccountWithdrawActivityBinding(DataBindingComponent bindingComponent, View root)
    {
        // Three observable fields: account is local id 0, balance 1 and remark 2, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Writes the edited account text back into the presenter
        this.accountListener = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                boolean presenterAccountJavaLangObjectNull = false;
                String accountInputTextString = TextViewBindingAdapter.getTextString(AccountWithdrawActivityBinding.this.accountInput);

                WithdrawPresenter presenter = AccountWithdrawActivityBinding.this.presenter;

                // Drops the edit while there is no presenter or no account field. Otherwise set on
                // the field notifies onChangeAccount, which sets bit 0 and schedules a rebind.
                // TextViewBindingAdapter.setText leaves the view alone when the text already
                // matches, so that rebind does not rewrite what was just typed.
                presenterAccountJavaLangObjectNull = presenter != null;
                if (presenterAccountJavaLangObjectNull) {
                    ObservableField<String> account = presenter.account;

                    presenterAccountJavaLangObjectNull = account != null;
                    if (presenterAccountJavaLangObjectNull) {
                        account.set(accountInputTextString);
                    }
                }
            }
        };
        // Writes the edited remark text back into the presenter
        this.remarkListener = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                boolean presenterRemarkJavaLangObjectNull = false;
                String remarkInputTextString = TextViewBindingAdapter.getTextString(AccountWithdrawActivityBinding.this.remarkInput);

                WithdrawPresenter presenter = AccountWithdrawActivityBinding.this.presenter;

                // Same null checks as the account listener; a successful set reaches
                // onChangeRemark and sets bit 2.
                presenterRemarkJavaLangObjectNull = presenter != null;
                if (presenterRemarkJavaLangObjectNull) {
                    ObservableField<String> remark = presenter.remark;

                    presenterRemarkJavaLangObjectNull = remark != null;
                    if (presenterRemarkJavaLangObjectNull) {
                        remark.set(remarkInputTextString);
                    }
                }
            }
        };
        // Overwritten with bit 4 alone by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;

        // Fills 6 slots: 0 to 4 through binding tags, and slot 5, the money input, through the id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // Found by id, so there is no binding tag to clear, and no expression touches it here.
        this.moneyInput = ((EditText)bindings[5]);

        this.rootLayout = ((LinearLayout)bindings[0]);

        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);

        this.balanceText = ((TextView)bindings[1]);

        this.balanceText.setTag(null);

        this.accountInput = ((EditText)bindings[2]);

        this.accountInput.setTag(null);

        this.remarkInput = ((EditText)bindings[3]);

        this.remarkInput.setTag(null);

        this.withdrawButton = ((Button)bindings[4]);

        this.withdrawButton.setTag(null);

        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);

        invalidateAll();
    }

    public static AccountWithdrawActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A root inflated from account_withdraw_activity carries this tag. Any other view,
        // including one with a null tag, makes bind throw.
        if (!"layout/account_withdraw_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountWithdrawActivityBinding(bindingComponent, view);
    }

    /**
     * Field id 0 is an ObservableField's whole-value change; it sets bit 0 so the account text is
     * re-read, and other ids return false.
     */
    private boolean onChangeAccount(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the balance, on bit 1.
     */
    private boolean onChangeBalance(ObservableField<Float> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the remark, on bit 2.
     */
    private boolean onChangeRemark(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public static AccountWithdrawActivityBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountWithdrawActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.account_withdraw_activity, null, false), bindingComponent);
    }

    public static AccountWithdrawActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountWithdrawActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (AccountWithdrawActivityBinding)DataBindingUtil.inflate(inflater, R.layout.account_withdraw_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local ids follow the updateRegistration calls in executeBindings; an unknown id is
        // not handled.
        switch (localFieldId)
        {
            case 0:
                return onChangeAccount((ObservableField)object, fieldId);
            case 1:
                return onChangeBalance((ObservableField)object, fieldId);
            case 2:
                return onChangeRemark((ObservableField)object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Reads and resets the bits under the setters' lock, so a change arriving during this pass
        // is kept for the next one.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // 31 is all five bits, so a pass with no pending bit does nothing.
        if ((31L & dirtyFlags) != 0L)
        {
            String accountInputTextString = null;
            String javaLangStringBalanceTextResourcesGetStringRStringCanWithdrawJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat = null;
            String remarkString = null;

            ObservableField<String> presenterRemark = null;
            ObservableField<Float> presenterBalance = null;
            ObservableField<String> presenterAccount = null;
            WithdrawPresenter Presenter = this.presenter;
            Float presenterBalanceGet = null;
            WithdrawPresenterClickListener presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

            // 25 = 16 + 8 + 1: the account is re-read on a full rebind, a new presenter, or an
            // account change. Example: a remark edit gives flags 4; 25 & 4 is 0, so the account
            // field is neither re-read nor rewritten.
            if ((25L & dirtyFlags) != 0L)
            {
                if (Presenter != null) {
                    presenterAccount = Presenter.account;
                }

                // Moves the observer for local id 0 to this field, or drops it when the field or
                // presenter is null.
                updateRegistration(0, presenterAccount);

                if (presenterAccount != null) {
                    accountInputTextString = presenterAccount.get();
                }

            }

            // 26 = 16 + 8 + 2: the balance is redone on a balance change, a new presenter or a
            // full rebind.
            if ((26L & dirtyFlags) != 0L)
            {
                if (Presenter != null) {
                    presenterBalance = Presenter.balance;
                }

                updateRegistration(1, presenterBalance);

                if (presenterBalance != null) {
                    presenterBalanceGet = presenterBalance.get();
                }

                // Fills the can_withdraw format string with the balance; a missing presenter or
                // value passes a null Float.
                javaLangStringBalanceTextResourcesGetStringRStringCanWithdrawJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat = String.format(this.balanceText.getResources().getString(R.string.can_withdraw), new Object[] { presenterBalanceGet });
            }

            // 24 = 16 + 8: the click listener depends only on which presenter is set, so
            // observable changes never touch it. With a null presenter the variable stays null,
            // and the button's handler is cleared below.
            if ((24L & dirtyFlags) != 0L)
            {
                if (Presenter != null) {
                    presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener = this.presenterClickListener;
                    if (presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener == null) {
                        // Created on first need and reused after that; with repoints it at the
                        // current presenter.
                        this.presenterClickListener = new WithdrawPresenterClickListener();

                        presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener = this.presenterClickListener;
                    }

                    presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener = presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener.with(Presenter);
                }

            }

            // 28 = 16 + 8 + 4 for the remark, on the same pattern.
            if ((28L & dirtyFlags) != 0L)
            {
                if (Presenter != null) {
                    presenterRemark = Presenter.remark;
                }

                updateRegistration(2, presenterRemark);

                if (presenterRemark != null) {
                    remarkString = presenterRemark.get();
                }

            }

            if ((26L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.balanceText, javaLangStringBalanceTextResourcesGetStringRStringCanWithdrawJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat);
            }

            if ((25L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.accountInput, accountInputTextString);
            }

            // Bit 16 is set only by invalidateAll, so the watchers are installed only on a full
            // rebind. They are installed after the account setText above, so the account text
            // written on that pass does not run back through accountListener.
            if ((16L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.accountListener);
                TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, this.remarkListener);
            }

            if ((28L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.remarkInput, remarkString);
            }

            if ((24L & dirtyFlags) != 0L)
                this.withdrawButton.setOnClickListener(presenterOnWithdrawAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites all bits with bit 4, which every mask in executeBindings includes.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Bit 3 is in masks 24, 25, 26 and 28 but is not 16. A new presenter therefore re-reads all
     * three fields and the click listener without reinstalling the text watchers.
     */
    public void setPresenter(WithdrawPresenter Presenter)
    {
        this.presenter = Presenter;
        synchronized (this)
        {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();

        // Slot 5 matches the money input cast in the constructor.
        sViewsWithIds.put(R.id.et_money, 5);
    }

    /**
     * Sends withdraw button clicks to onWithdraw. with returns null for a null presenter, so the
     * button's handler is removed then.
     */
    public static class WithdrawPresenterClickListener
            implements View.OnClickListener
    {
        private WithdrawPresenter presenter;

        public WithdrawPresenterClickListener with(WithdrawPresenter value)
        {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.presenter.onWithdraw(arg0);
        }
    }
}
