/*
 * Binds the mine_fragment layout to a MinePresenter. The constructor pulls twenty views out of the
 * inflated tree. c() later fills the avatar, name, user code and balance views from the
 * presenter's userObservable, and hooks thirteen views to click stubs that forward to presenter
 * methods. Every change reaches c() only through the mDirtyFlags bitmask: setPresenter,
 * invalidateAll and the two change handlers reached from a(int, Object, int) each OR in a bit, and
 * c() takes and clears the whole mask under the object lock. Each block in c() runs only when the
 * mask meets the bits its values depend on, so a change to one user property redraws only the
 * views that read it.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.presentation.user.MinePresenter;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.ViewBinders;

/**
 * Instances come from the static inflate and bind factories at the end of the class, which check
 * the root view's tag before constructing.
 */
public class MineFragmentBinding extends android.a.n {
    
    private static final android.a.n.b_2 sIncludes = null;
    
    /**
     * Lists the two layout ids that c() never writes to, with their slots 18 and 19 in the array
     * the constructor reads; these are also the only two views whose tags the constructor leaves
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.skill_container, 18);
        sViewsWithIds.put(R.id.view_anchor, 19);
    }
    
    // views
    public final ImageView mAvatar;
    /**
     * Slot 0, the root of the tree; its tag is cleared, but c() never reads or writes it.
     */
    private final LinearLayout mRootRow;
    /**
     * c() hooks this view to the OpenSkillSettingClickListener stub, so a click calls
     * openSkillSetting on the presenter.
     */
    private final DrawableCenterTextView mOrdersButton;
    private final LinearLayout mCouponRow;
    private final LinearLayout mAddressRow;
    private final LinearLayout mSettingsRow;
    private final LinearLayout mInviteRow;
    private final LinearLayout mHelpRow;
    private final LinearLayout mFeedbackRow;
    private final TextView mLogoutText;
    private final TextView mBalanceText;
    private final LinearLayout mWalletRow;
    private final TextView mPointsText;
    private final LinearLayout mMessageRow;
    /**
     * Shares one OpenShareContentClickListener instance with mMessageRow, so both views trigger
     * the same presenter action.
     */
    private final DrawableCenterTextView mPayButton;
    private final DrawableCenterTextView mShipButton;
    /**
     * Slot 18 from sViewsWithIds: it is exposed to callers, keeps its tag, and gets no binding in
     * c().
     */
    public final FrameLayout mSkillContainer;
    public final TextView mNameText;
    /**
     * Slot 19 from sViewsWithIds, handled like mSkillContainer: public, tag kept, never written by
     * c().
     */
    public final View mViewAnchor;
    public final LinearLayout mHeaderRow;
    // variables
    private me.oblato.fizz.presentation.user.MinePresenter mPresenter;
    /**
     * The listener stubs in these fields survive across passes of c(). Each one is created the
     * first time a presenter is present and is then re-pointed with setValue, so later rebinds
     * allocate no new objects.
     */
    private OpenUserMineClickListener mOpenUserMineListener;
    private OpenAboutClickListener mOpenAboutListener;
    private OpenSkillSettingClickListener mOpenSkillSettingListener;
    private OpenCustomerServiceClickListener mOpenCustomerServiceListener;
    private OpenPlacedOrdersClickListener mOpenPlacedOrdersListener;
    private OpenTakenOrdersClickListener mOpenTakenOrdersListener;
    private OpenWalletClickListener mOpenWalletListener;
    private OpenShareContentClickListener mOpenShareContentListener;
    private OpenUserCollectClickListener mOpenUserCollectListener;
    private OpenQualificationsClickListener mOpenQualificationsListener;
    private OpenHelpClickListener mOpenHelpListener;
    private LogoutClickListener mLogoutListener;
    
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x20. The
     * bits are 0x1, 0x8 and 0x10 from user field changes, 0x2 from the observable, 0x4 from
     * setPresenter and 0x20 from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public MineFragmentBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // c() reads slots 0 to 19 of this array by fixed index. Each cast below assumes the view
        // type at its slot, so a layout edit that moves a view fails here with ClassCastException.
        final Object[] bindings = a(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mAvatar = (ImageView) bindings[2];
        // Every view that c() binds has its tag cleared; slots 18 and 19 are skipped.
        this.mAvatar.setTag(null);
        this.mRootRow = (LinearLayout) bindings[0];
        this.mRootRow.setTag(null);
        this.mOrdersButton = (DrawableCenterTextView) bindings[10];
        this.mOrdersButton.setTag(null);
        this.mCouponRow = (LinearLayout) bindings[11];
        this.mCouponRow.setTag(null);
        this.mAddressRow = (LinearLayout) bindings[12];
        this.mAddressRow.setTag(null);
        this.mSettingsRow = (LinearLayout) bindings[13];
        this.mSettingsRow.setTag(null);
        this.mInviteRow = (LinearLayout) bindings[14];
        this.mInviteRow.setTag(null);
        this.mHelpRow = (LinearLayout) bindings[15];
        this.mHelpRow.setTag(null);
        this.mFeedbackRow = (LinearLayout) bindings[16];
        this.mFeedbackRow.setTag(null);
        this.mLogoutText = (TextView) bindings[17];
        this.mLogoutText.setTag(null);
        this.mBalanceText = (TextView) bindings[4];
        this.mBalanceText.setTag(null);
        this.mWalletRow = (LinearLayout) bindings[5];
        this.mWalletRow.setTag(null);
        this.mPointsText = (TextView) bindings[6];
        this.mPointsText.setTag(null);
        this.mMessageRow = (LinearLayout) bindings[7];
        this.mMessageRow.setTag(null);
        this.mPayButton = (DrawableCenterTextView) bindings[8];
        this.mPayButton.setTag(null);
        this.mShipButton = (DrawableCenterTextView) bindings[9];
        this.mShipButton.setTag(null);
        this.mSkillContainer = (FrameLayout) bindings[18];
        this.mNameText = (TextView) bindings[3];
        this.mNameText.setTag(null);
        this.mViewAnchor = (View) bindings[19];
        this.mHeaderRow = (LinearLayout) bindings[1];
        this.mHeaderRow.setTag(null);
        a(root);
        // Sets the pending mask to 0x20, which every mask in c() contains, so the first pass fills
        // all texts, the avatar and the listeners.
        invalidateAll();
    }
    
    /**
     * Assigns the mask instead of OR-ing into it, which drops any finer bits already pending. That
     * loses nothing, because 0x20 lies in every block mask that c() checks.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        f();
    }
    
    /**
     * Reports true while any bit is pending, that is, from any setter or change handler until c()
     * snapshots and zeroes the mask. The read happens under the same lock the writers use.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Stores the presenter before raising bit 0x4. Because 0x4 lies in every mask in c(),
     * switching presenters rebinds all listeners and re-reads the user from the new presenter's
     * userObservable. Passing null makes c() pass null to all thirteen setOnClickListener calls.
     */
    public void setPresenter(MinePresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notify that the presenter variable changed
        a(14);
        super.f();
    }
    
    // marks the bindings that depend on the changed user property
    private boolean onChangeOrder(User Order, int fieldId) {
        // Field id 0 sets 0x1, which all four display masks contain. Id 1 sets 0x8, found only in
        // the avatar mask 0x2f, and id 11 sets 0x10, found only in the name mask 0x37. Any other
        // id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts and sets 0x2. Every display mask contains 0x2, so swapping the user
     * held by the observable redraws the avatar, name, code and balance, while the listener mask
     * 0x24 excludes it.
     */
    private boolean onChangeOrderObservable(android.a.i<User> OrderObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local id 0 is cast to User and id 1 to the observable, the same ids that c() passes
     * alongside order and orderObservableJava; an unknown id returns false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((User) object, fieldId);
            case 1 :
                return onChangeOrderObservable((android.a.i<User>) object, fieldId);
        }
        return false;
    }
    
    
    /**
     * Copies the mask and zeroes it inside the lock, so bits set by another thread during the pass
     * stay pending for the next pass instead of being lost. Values are first computed from the
     * snapshot, and then written to views in a second phase under the same masks.
     */
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String orderUserCode = null;
        float admirationAdmirationmomentAdmiration = 0;
        me.oblato.fizz.presentation.user.MinePresenter presenter = mPresenter;
        android.a.i<User> orderObservableJava = null;
        User order = null;
        java.lang.String orderUserAvatarCacheKey = null;
        java.lang.String userCodeText = null;
        java.lang.String balanceText = null;
        OpenUserMineClickListener openUserMineListener = null;
        OpenAboutClickListener openAboutListener = null;
        OpenHelpClickListener openHelpListener = null;
        LogoutClickListener logoutListener = null;
        OpenSkillSettingClickListener openSkillSettingListener = null;
        OpenCustomerServiceClickListener openCustomerServiceListener = null;
        OpenPlacedOrdersClickListener openPlacedOrdersListener = null;
        OpenTakenOrdersClickListener openTakenOrdersListener = null;
        OpenWalletClickListener openWalletListener = null;
        OpenShareContentClickListener openShareContentListener = null;
        OpenUserCollectClickListener openUserCollectListener = null;
        OpenQualificationsClickListener openQualificationsListener = null;

        // 0x3f covers all six bits, so after a snapshot of zero nothing is read from the
        // presenter.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners are rebuilt only for a presenter change or a full invalidation (0x4 or
            // 0x20); user bits leave them alone. With a null presenter every listener local stays
            // null.
            if ((dirtyFlags & 0x24L) != 0) {
                if (presenter != null) {
                    if (this.mOpenUserMineListener == null) {
                        this.mOpenUserMineListener = new OpenUserMineClickListener();
                    }
                    openUserMineListener = this.mOpenUserMineListener.setValue(presenter);
                    if (this.mOpenAboutListener == null) {
                        this.mOpenAboutListener = new OpenAboutClickListener();
                    }
                    openAboutListener = this.mOpenAboutListener.setValue(presenter);
                    if (this.mOpenSkillSettingListener == null) {
                        this.mOpenSkillSettingListener = new OpenSkillSettingClickListener();
                    }
                    openSkillSettingListener = this.mOpenSkillSettingListener.setValue(presenter);
                    if (this.mOpenCustomerServiceListener == null) {
                        this.mOpenCustomerServiceListener = new OpenCustomerServiceClickListener();
                    }
                    openCustomerServiceListener = this.mOpenCustomerServiceListener.setValue(presenter);
                    if (this.mOpenPlacedOrdersListener == null) {
                        this.mOpenPlacedOrdersListener = new OpenPlacedOrdersClickListener();
                    }
                    openPlacedOrdersListener = this.mOpenPlacedOrdersListener.setValue(presenter);
                    if (this.mOpenTakenOrdersListener == null) {
                        this.mOpenTakenOrdersListener = new OpenTakenOrdersClickListener();
                    }
                    openTakenOrdersListener = this.mOpenTakenOrdersListener.setValue(presenter);
                    if (this.mOpenWalletListener == null) {
                        this.mOpenWalletListener = new OpenWalletClickListener();
                    }
                    openWalletListener = this.mOpenWalletListener.setValue(presenter);
                    if (this.mOpenShareContentListener == null) {
                        this.mOpenShareContentListener = new OpenShareContentClickListener();
                    }
                    openShareContentListener = this.mOpenShareContentListener.setValue(presenter);
                    if (this.mOpenUserCollectListener == null) {
                        this.mOpenUserCollectListener = new OpenUserCollectClickListener();
                    }
                    openUserCollectListener = this.mOpenUserCollectListener.setValue(presenter);
                    if (this.mOpenQualificationsListener == null) {
                        this.mOpenQualificationsListener = new OpenQualificationsClickListener();
                    }
                    openQualificationsListener = this.mOpenQualificationsListener.setValue(presenter);
                    if (this.mOpenHelpListener == null) {
                        this.mOpenHelpListener = new OpenHelpClickListener();
                    }
                    openHelpListener = this.mOpenHelpListener.setValue(presenter);
                    if (this.mLogoutListener == null) {
                        this.mLogoutListener = new LogoutClickListener();
                    }
                    logoutListener = this.mLogoutListener.setValue(presenter);
                }
            }
            // This read happens on every pass that gets this far, even when only a user bit is
            // set. The observable is handed over under id 1 before the user is handed over under
            // id 0.
            if (presenter != null) {
                orderObservableJava = presenter.userObservable;
            }
            a(1, orderObservableJava);
            // A null presenter or a null observable yields a null order. Every getter below is
            // then skipped, so the views receive null text, a zero balance and a null avatar URL.
            order = orderObservableJava != null ? orderObservableJava.b() : null;
            a(0, order);

            if ((dirtyFlags & 0x37L) != 0) {
                if (order != null) {
                    userName = order.getName();
                }
            }
            // Example: a snapshot of just 0x8 fails mask 0x27, so the balance and code are not
            // reformatted; of the display blocks only the avatar block (0x2f) runs.
            if ((dirtyFlags & 0x27L) != 0) {
                if (order != null) {
                    admirationAdmirationmomentAdmiration = order.getBalance();
                    orderUserCode = order.getUserCode();
                }
                // When there is no user, the balance stays 0 and is still formatted. The format
                // string is looked up through mPointsText's resources and receives the float as
                // its single argument.
                balanceText = java.lang.String.format(mPointsText.getResources().getString(R.string.money_float_num_format), admirationAdmirationmomentAdmiration);
                // A fixed prefix string is joined to the user code. The result goes to
                // mBalanceText below, while the formatted balance goes to mPointsText.
                userCodeText = "\u9c7c\u7259\u53f7\uff1a" + orderUserCode;
            }
            if ((dirtyFlags & 0x2fL) != 0) {
                if (order != null) {
                    orderUserAvatarCacheKey = order.getAvatarUrl();
                }
            }
        }

        // Second phase: each view is written only when its mask matches, using the values gathered
        // in the first phase.
        if ((dirtyFlags & 0x2fL) != 0) {
            ViewBinders.loadImageIfPresent(this.mAvatar, orderUserAvatarCacheKey);
        }
        // Thirteen views share twelve stubs, with mMessageRow and mPayButton both getting the
        // share-content stub. When presenter is null, each call passes null and removes the
        // previous handler.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mOrdersButton.setOnClickListener(openSkillSettingListener);
            this.mCouponRow.setOnClickListener(openWalletListener);
            this.mAddressRow.setOnClickListener(openQualificationsListener);
            this.mSettingsRow.setOnClickListener(openUserCollectListener);
            this.mInviteRow.setOnClickListener(openPlacedOrdersListener);
            this.mHelpRow.setOnClickListener(openHelpListener);
            this.mFeedbackRow.setOnClickListener(openAboutListener);
            this.mLogoutText.setOnClickListener(logoutListener);
            this.mWalletRow.setOnClickListener(openCustomerServiceListener);
            this.mMessageRow.setOnClickListener(openShareContentListener);
            this.mPayButton.setOnClickListener(openShareContentListener);
            this.mShipButton.setOnClickListener(openTakenOrdersListener);
            this.mHeaderRow.setOnClickListener(openUserMineListener);
        }
        // Both views depend on the same bits, so the user code and the formatted balance are
        // always refreshed together.
        if ((dirtyFlags & 0x27L) != 0) {
            android.a.a.e_2.a(this.mBalanceText, userCodeText);
            android.a.a.e_2.a(this.mPointsText, balanceText);
        }
        // Example: a user change with field id 11 gives a snapshot of 0x10. That passes 0x3f and
        // 0x37 but fails 0x24, 0x27 and 0x2f, so only the name view is rewritten.
        if ((dirtyFlags & 0x37L) != 0) {
            android.a.a.e_2.a(this.mNameText, userName);
        }
    }
    // Listener Stub Implementations
    public static class OpenQualificationsClickListener implements android.view.View.OnClickListener{
        /**
         * Every stub below follows this pattern. setValue stores the presenter and returns null
         * for a null presenter, so c() can pass its result straight to setOnClickListener. onClick
         * forwards the clicked view to one presenter method.
         */
        private MinePresenter mPresenter;
        public OpenQualificationsClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Uses the presenter from the most recent setValue, which is the one current at the
             // last listener rebind.
             this.mPresenter.openQualifications(arg0);
        }
    }
    /**
     * Hooked to mSettingsRow; a click calls openUserCollect.
     */
    public static class OpenUserCollectClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenUserCollectClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openUserCollect(arg0);
        }
    }
    /**
     * The one instance is hooked to both mMessageRow and mPayButton.
     */
    public static class OpenShareContentClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenShareContentClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openShareContent(arg0);
        }
    }
    /**
     * Hooked to mCouponRow; a click calls openWallet.
     */
    public static class OpenWalletClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenWalletClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openWallet(arg0);
        }
    }
    /**
     * Hooked to mShipButton; a click calls openTakenOrders.
     */
    public static class OpenTakenOrdersClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenTakenOrdersClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openTakenOrders(arg0);
        }
    }
    /**
     * Hooked to mInviteRow; a click calls openPlacedOrders.
     */
    public static class OpenPlacedOrdersClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenPlacedOrdersClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openPlacedOrders(arg0);
        }
    }
    /**
     * Hooked to mWalletRow; a click calls openCustomerService.
     */
    public static class OpenCustomerServiceClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenCustomerServiceClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openCustomerService(arg0);
        }
    }
    /**
     * Hooked to mOrdersButton; a click calls openSkillSetting.
     */
    public static class OpenSkillSettingClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenSkillSettingClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openSkillSetting(arg0);
        }
    }
    /**
     * Hooked to mLogoutText; a click calls logout with the clicked view.
     */
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public LogoutClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.logout(arg0);
        }
    }
    /**
     * Hooked to mHelpRow; a click calls openHelp.
     */
    public static class OpenHelpClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenHelpClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openHelp(arg0);
        }
    }
    /**
     * Hooked to mFeedbackRow; a click calls openAbout.
     */
    public static class OpenAboutClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenAboutClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openAbout(arg0);
        }
    }
    /**
     * Hooked to mHeaderRow; a click calls openUserMine.
     */
    public static class OpenUserMineClickListener implements android.view.View.OnClickListener{
        private MinePresenter mPresenter;
        public OpenUserMineClickListener setValue(MinePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.openUserMine(arg0);
        }
    }
    /**
     * When no component is given, the result of android.a.e_2.a() is used.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater) {
        return MineFragmentBinding.inflate(inflater, android.a.e_2.a());
    }
    /**
     * Inflates mine_fragment with no parent and not attached, then passes the root to bind, which
     * checks its tag.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(R.layout.mine_fragment, null, false), bindingComponent);
    }
    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return MineFragmentBinding.inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    /**
     * The view is added to root only when attachToRoot is true. The cast assumes this layout maps
     * to this binding class.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (MineFragmentBinding)android.a.e_2.inflate(inflater,
                   R.layout.mine_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * The root must carry the tag layout/mine_fragment_0. Any other tag, including none, raises a
     * RuntimeException that names the tag found.
     */
    public static MineFragmentBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }
}
