/*
 * Binds the account wallet layout to a WalletPresenter. The observable balance fills a formatted
 * money label, and three reusable click listeners forward taps on the cash-out layouts, the action
 * button and the action text to presenter methods. setPresenter and balance changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and redoes only the views whose masks match. The radio buttons and the recycler are exposed
 * as public fields but are not bound here.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.account.WalletPresenter;
import me.oblato.fizz.widget.DrawableCompatTextView;

public class AccountWalletActivityBinding
        extends
        ViewDataBinding
{
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slot in the bindings array, for views that carry no binding tag; it
     * is filled in the static block at the end.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout cashOutLayout;

    public final RadioButton alipayRadio;
    public final LinearLayout walletActionLayout;
    public final RadioButton wechatRadio;
    public final RecyclerView recyclerView;

    private final DrawableCompatTextView actionButton;
    private final TextView actionText;
    private final TextView balanceText;
    private final LinearLayout containerLayout;
    // bit 0: balance changed, bit 1: presenter set, bit 2: rebind everything
    private long mDirtyFlags;
    private WalletPresenter presenter;
    /**
     * Each listener object is created on the first bind that has a presenter and then reused;
     * later rebinds only repoint it through with.
     */
    private PresenterClickListener firstClickListener;

    private PresenterSecondClickListener secondClickListener;

    private PresenterThirdClickListener thirdClickListener;

    public AccountWalletActivityBinding(DataBindingComponent bindingComponent,View root)
    {
        // The 1 is the count of observable fields this binding tracks; presenter.balance uses
        // local id 0.
        super(bindingComponent, root, 1);
        // invalidateAll at the end of the constructor overwrites this with bit 2 alone.
        this.mDirtyFlags = -1L;

        // Fills 9 slots (indices 0 to 8). Slots 0 to 5 are found through binding tags, and 6 to 8
        // through the id table in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.cashOutLayout = ((LinearLayout)bindings[3]);

        // Clears the binding tag that mapBindings used to find this view.
        this.cashOutLayout.setTag(null);

        this.containerLayout = ((LinearLayout)bindings[0]);

        this.containerLayout.setTag(null);

        this.balanceText = ((TextView)bindings[1]);

        this.balanceText.setTag(null);

        this.actionButton = ((DrawableCompatTextView)bindings[2]);

        this.actionButton.setTag(null);

        this.actionText = ((TextView)bindings[5]);

        this.actionText.setTag(null);

        // The radio buttons and the recycler were found by id, so they have no binding tag to
        // clear.
        this.alipayRadio = ((RadioButton)bindings[7]);

        this.wechatRadio = ((RadioButton)bindings[8]);

        this.recyclerView = ((RecyclerView)bindings[6]);

        this.walletActionLayout = ((LinearLayout)bindings[4]);

        this.walletActionLayout.setTag(null);

        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);

        // Sets the rebind-everything bit and schedules the first executeBindings.
        invalidateAll();
    }

    public static AccountWalletActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A root inflated from account_wallet_activity carries this tag. Any other view, including
        // one with a null tag, makes bind throw.
        if (!"layout/account_wallet_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountWalletActivityBinding(bindingComponent, view);
    }

    /**
     * Reached through onFieldChange when presenter.balance notifies. Field id 0 is the whole-value
     * change an ObservableField sends, so it sets bit 0 and reports the change as handled; any
     * other id returns false.
     */
    private boolean onChangeBalance(ObservableField<Float> observable, int fieldId)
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

    public static AccountWalletActivityBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountWalletActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.account_wallet_activity, null, false), bindingComponent);
    }

    public static AccountWalletActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountWalletActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (AccountWalletActivityBinding)DataBindingUtil.inflate(inflater, R.layout.account_wallet_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local id 0 is the only observable registered, by updateRegistration in executeBindings;
        // any other id is not handled.
        switch (localFieldId)
        {
            case 0:
                return onChangeBalance((ObservableField)object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Reads and resets the bits under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WalletPresenter Presenter = this.presenter;
        String javaLangStringBalanceTextResourcesGetStringRStringMoneyFloatNumFormatJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat = null;

        PresenterClickListener presenterOnCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        PresenterSecondClickListener presenterOnOpenOrderAndroidViewViewOnClickAndroidViewViewOnClickListener1 = null;

        PresenterThirdClickListener presenterActionCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        Float presenterBalanceGet = null;
        ObservableField<Float> presenterBalance = null;

        // 7 covers all three bits, so any pending change re-reads the balance, while listeners are
        // rebuilt only under mask 6. Example: a balance change alone gives flags 1; 7 & 1 is
        // non-zero but 6 & 1 is zero, so only the text is redone.
        if ((7L & dirtyFlags) != 0L)
        {
            if (((6L & dirtyFlags) != 0L) &&
                    (Presenter != null))
            {
                if (this.firstClickListener == null) {
                    this.firstClickListener = new PresenterClickListener();
                }
                // Presenter is non-null here, so with returns the listener itself, now pointing at
                // this presenter.
                presenterOnCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener = this.firstClickListener.with(Presenter);

                if (this.secondClickListener == null) {
                    this.secondClickListener = new PresenterSecondClickListener();
                }
                presenterOnOpenOrderAndroidViewViewOnClickAndroidViewViewOnClickListener1 = this.secondClickListener.with(Presenter);

                if (this.thirdClickListener == null) {
                    this.thirdClickListener = new PresenterThirdClickListener();
                }
                presenterActionCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener = this.thirdClickListener.with(Presenter);
            }

            if (Presenter != null) {
                presenterBalance = Presenter.balance;
            }

            // Moves this binding's observer from the previous balance field to this one, or drops
            // it when presenterBalance is null. Later set calls on the field then reach
            // onChangeBalance.
            updateRegistration(0, presenterBalance);

            if (presenterBalance != null) {
                presenterBalanceGet = presenterBalance.get();
            }

            // Fills the money format string from resources with the balance. A missing presenter
            // or value passes a null Float to String.format.
            javaLangStringBalanceTextResourcesGetStringRStringMoneyFloatNumFormatJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat = String.format(this.balanceText.getResources().getString(R.string.money_float_num_format), new Object[] { presenterBalanceGet });
        }

        // When Presenter is null the listener variables stay null, so this pass clears all four
        // click handlers.
        if ((6L & dirtyFlags) != 0L)
        {
            // cashOutLayout and walletActionLayout share the first listener, so both call
            // onCashOut.
            this.cashOutLayout.setOnClickListener(presenterOnCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(presenterOnOpenOrderAndroidViewViewOnClickAndroidViewViewOnClickListener1);
            this.actionText.setOnClickListener(presenterActionCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.walletActionLayout.setOnClickListener(presenterOnCashOutAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }

        if ((7L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.balanceText, javaLangStringBalanceTextResourcesGetStringRStringMoneyFloatNumFormatJavaLangObjectAndroidDatabindingUtilDataBinderConverterStringFromJavaLangFloat);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True while any bit is set, including right after a setter and before executeBindings
            // has run.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the bits rather than adding to them. Bit 2 alone passes both mask 7 and
            // mask 6, so everything is redone.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setPresenter(WalletPresenter Presenter)
    {
        // The presenter is stored before bit 1 is set, so the rebind that follows reads the new
        // one.
        this.presenter = Presenter;
        synchronized (this)
        {
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that its presenter property changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();

        // Slots 6 to 8 match the casts of the recycler and the two radio buttons in the
        // constructor.
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.rb_alipay, 7);
        sViewsWithIds.put(R.id.rb_wechat, 8);
    }

    /**
     * Set on actionText; sends its clicks to actionCashOut on the presenter it was last given.
     */
    public static class PresenterThirdClickListener
            implements View.OnClickListener
    {
        private WalletPresenter presenter;

        /**
         * Stores the new presenter and returns this, or null for a null presenter, so
         * setOnClickListener removes the handler.
         */
        public PresenterThirdClickListener with(WalletPresenter value)
        {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.presenter.actionCashOut(arg0);
        }
    }

    /**
     * Set on actionButton; sends its clicks to onOpenOrder.
     */
    public static class PresenterSecondClickListener
            implements View.OnClickListener
    {
        private WalletPresenter presenter;

        public PresenterSecondClickListener with(WalletPresenter value)
        {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.presenter.onOpenOrder(arg0);
        }
    }

    /**
     * Shared by cashOutLayout and walletActionLayout; clicks on either call onCashOut.
     */
    public static class PresenterClickListener
            implements View.OnClickListener
    {
        private WalletPresenter presenter;

        public PresenterClickListener with(WalletPresenter value)
        {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.presenter.onCashOut(arg0);
        }
    }
}
