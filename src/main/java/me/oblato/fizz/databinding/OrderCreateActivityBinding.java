/*
 * Binds the order-creation layout to an OrderCreatePresenter, copying the presenter's observable
 * fields into the views and wiring clicks and the remark input back to it. Each change source owns
 * one bit in mDirtyFlags: observable changes set bits through onFieldChange, setPresenter sets
 * 0x200, and invalidateAll sets 0x1000. executeBindings then consumes all bits at once and
 * rewrites only the views whose masks match. The remark EditText runs both ways: presenter.remark
 * fills it, and mTextWatcher writes user edits back into presenter.remark. Instances come from the
 * inflate or bind factories, which all end in the constructor.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.presentation.order.OrderCreatePresenter;
import me.oblato.fizz.widget.ViewBinders;

public class OrderCreateActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to binding slots 15 to 17, so mapBindings can find those views by id
     * even though no expressions are bound to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_discount, 15);
        sViewsWithIds.put(R.id.tv_discount_price, 16);
        sViewsWithIds.put(R.id.tv_real_price, 17);
    }
    private final ImageView mArrowImage;
    private final LinearLayout mCouponContainer;
    private final ImageView mCloseImage;
    private final TextView mDiscountLabel;
    public final TextView mDiscountAmountView;
    public final TextView mDiscountPriceView;
    private final ImageView mIconImage;
    private AddressClickListener mAddressClickListener;
    private DiscountClickListener mCancelClickListener;
    private ConfirmClickListener mConfirmClickListener;
    private SubmitClickListener mSubmitClickListener;
    private final LinearLayout mRootLayout;
    private final EditText mRemarkInput;
    public final TextView mOriginPriceView;
    public final TextView mRealPriceView;
    private final LinearLayout mEmptyContainer;
    private final LinearLayout mAddressContainer;
    private final TextView mPayLabel;
    private final TextView mPriceLabel;
    public final TextView mSummaryLabel;
    private OrderCreatePresenter mPresenter;
    private final Button mSubmitButton;
    private final TextView mTotalLabel;
    private CouponClickListener mCouponClickListener;
    /**
     * Starts nonzero so the binding counts as pending, but the constructor's invalidateAll
     * overwrites it with 0x1000 before any bind runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Holds the current presenter and forwards clicks to its onPickSkillClick; executeBindings
     * creates one instance and reuses it on every rebind.
     */
    public static class AddressClickListener implements View.OnClickListener{
        private OrderCreatePresenter mPresenter;

        public AddressClickListener withPresenter(OrderCreatePresenter presenter){
            this.mPresenter = presenter;
            // Returning null for a null presenter lets setOnClickListener(null) clear the click
            // handler instead of attaching a listener with nothing to call.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg1) {
            this.mPresenter.onPickSkillClick(arg1);
        }
    }

    /**
     * Forwards clicks to the presenter's onIncreaseClick; it is kept in mCancelClickListener and
     * attached to mCloseImage.
     */
    public static class DiscountClickListener implements View.OnClickListener{
        private OrderCreatePresenter mPresenter;

        public DiscountClickListener withPresenter(OrderCreatePresenter presenter){
            this.mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg1) {
            this.mPresenter.onIncreaseClick(arg1);
        }
    }

    /**
     * Forwards clicks to the presenter's onPickTimeClick; it is attached to mCouponContainer.
     */
    public static class ConfirmClickListener implements View.OnClickListener{
        private OrderCreatePresenter mPresenter;

        public ConfirmClickListener withPresenter(OrderCreatePresenter presenter){
            this.mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg1) {
            this.mPresenter.onPickTimeClick(arg1);
        }
    }

    /**
     * Forwards clicks to the presenter's onDecreaseClick; it is attached to mArrowImage.
     */
    public static class CouponClickListener implements View.OnClickListener{
        private OrderCreatePresenter mPresenter;

        public CouponClickListener withPresenter(OrderCreatePresenter presenter){
            this.mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg1) {
            this.mPresenter.onDecreaseClick(arg1);
        }
    }

    /**
     * Forwards clicks to the presenter's onSubmitClick; it is attached to mSubmitButton.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private OrderCreatePresenter mPresenter;

        public SubmitClickListener withPresenter(OrderCreatePresenter presenter){
            this.mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg1) {
            this.mPresenter.onSubmitClick(arg1);
        }
    }

    public OrderCreateActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of local observable slots, ids 0 to 8, used by updateRegistration
        // and onFieldChange below.
        super(bindingComponent, root, 9);
        // Collects the 18 views of the layout into slots; the index each cast below uses must
        // match the slot the layout assigns to that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mArrowImage = (ImageView) bindings[8];
        // Clears the tag the layout placed on a bound view so it does not stay visible to other
        // code after binding.
        this.mArrowImage.setTag(null);
        this.mCouponContainer = (LinearLayout) bindings[5];
        this.mCouponContainer.setTag(null);
        this.mCloseImage = (ImageView) bindings[10];
        this.mCloseImage.setTag(null);
        this.mDiscountLabel = (TextView) bindings[4];
        this.mDiscountLabel.setTag(null);
        // Slots 15 to 17 come from sViewsWithIds and have no bound expressions, so they get no tag
        // reset and executeBindings never writes to them.
        this.mDiscountAmountView = (TextView) bindings[15];
        this.mDiscountPriceView = (TextView) bindings[16];
        this.mIconImage = (ImageView) bindings[1];
        this.mIconImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRemarkInput = (EditText) bindings[13];
        this.mRemarkInput.setTag(null);
        this.mOriginPriceView = (TextView) bindings[11];
        this.mOriginPriceView.setTag(null);
        this.mRealPriceView = (TextView) bindings[17];
        this.mEmptyContainer = (LinearLayout) bindings[12];
        this.mEmptyContainer.setTag(null);
        this.mAddressContainer = (LinearLayout) bindings[3];
        this.mAddressContainer.setTag(null);
        this.mPayLabel = (TextView) bindings[9];
        this.mPayLabel.setTag(null);
        this.mPriceLabel = (TextView) bindings[2];
        this.mPriceLabel.setTag(null);
        this.mSummaryLabel = (TextView) bindings[6];
        this.mSummaryLabel.setTag(null);
        this.mSubmitButton = (Button) bindings[14];
        this.mSubmitButton.setTag(null);
        this.mTotalLabel = (TextView) bindings[7];
        this.mTotalLabel.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with 0x1000; every mask in
     * executeBindings includes that bit, so the next pass recomputes and rewrites every bound
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, from the constructor until the first
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the presenter's is rejected with false and leaves nothing dirty.
        switch(variableId) {
            // presenter variable
            case BR.presenter :
                setPresenter((OrderCreatePresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is part of every mask in executeBindings, so a new presenter, or null, recomputes
     * all values and re-registers all nine observables against the new presenter's fields.
     */
    public void setPresenter(OrderCreatePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding itself that the presenter variable changed;
        // requestRebind then schedules the view update.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local slot id given to updateRegistration; a true result
        // marks the binding dirty and makes the base class request a rebind. Unknown ids return
        // false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIntegerObservable((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeInputText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderItem((Order3) object, fieldId);
            case 3 :
                return onChangeVisibilityState((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDiscountText((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTotalText((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTotalPrice((ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeSubtitleText((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeOrderItemObservable((ObservableField<Order3>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change of the quantity field and sets bit 0x1; any other fieldId
     * returns false and triggers no rebind.
     */
    private boolean onChangeIntegerObservable(ObservableField<java.lang.Integer> mIntegerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(ObservableField<java.lang.String> mInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Order3 item raises three separately tracked changes: fieldId 0 sets 0x4 and refreshes
     * both subtitle and image, fieldId 1 sets 0x400 and refreshes only the image, and fieldId 11
     * sets 0x800 and refreshes only the subtitle.
     */
    private boolean onChangeOrderItem(Order3 mOrderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the visibility of mEmptyContainer.
     */
    private boolean onChangeVisibilityState(ObservableField<java.lang.Integer> mVisibilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Although named for discount text, this handles slot 4, which executeBindings registers to
     * presenter.skillCategory.
     */
    private boolean onChangeDiscountText(ObservableField<java.lang.String> mDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to presenter.timeText, which feeds mSummaryLabel.
     */
    private boolean onChangeTotalText(ObservableField<java.lang.String> mTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered to presenter.unitPrice, which only affects the formatted origin price.
     */
    private boolean onChangeTotalPrice(ObservableField<java.lang.Integer> mTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered to presenter.skillTitle, which feeds mTotalLabel.
     */
    private boolean onChangeSubtitleText(ObservableField<java.lang.String> mSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered to presenter.orderData; replacing its Order3 also moves the slot 2
     * registration to the new item.
     */
    private boolean onChangeOrderItemObservable(ObservableField<Order3> mOrderItemObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> mVisibilityState = null;
        // Reads the presenter once so the whole pass uses a single consistent instance.
        OrderCreatePresenter Presenter = this.mPresenter;
        ObservableField<java.lang.String> mDiscountText = null;
        CouponClickListener presenterOnDecreaseClick = null;
        java.lang.String totalTextMenuGet1 = null;
        ObservableField<java.lang.String> totalText = null;
        java.lang.String inputText1 = null;
        int mVisibilityState100Boolean = 0;
        SubmitClickListener presenterOnSubmitClick = null;
        AddressClickListener presenterOnPickSkillClick = null;
        java.lang.String discountTextMenuGet4 = null;
        java.lang.String mOrderItemOrderItemSubtitleMenuGet8 = null;
        DiscountClickListener presenterOnIncreaseClick = null;
        java.lang.String discountText1 = null;
        ObservableField<Order3> mOrderItemObservable = null;
        ObservableField<java.lang.Integer> integerObservable = null;
        ObservableField<java.lang.Integer> totalPrice = null;
        java.lang.String totalPriceMultiplicationIntegerObservableGet10 = null;
        ObservableField<java.lang.String> subtitleText = null;
        java.lang.String orderItemImageMenuGet12 = null;
        java.lang.String subtitleText1 = null;
        ConfirmClickListener presenterOnPickTimeClick = null;
        ObservableField<java.lang.String> inputText = null;
        // 0x1fff covers every bit the setters can raise; each block below recomputes only the
        // values whose mask matches.
        if (((dirtyFlags & 0x1fffL) != 0)) {
            // Mask 0x1241 fires for a full rebind, a new presenter, a unitPrice change or a
            // quantity change, since the formatted origin price needs both numbers.
            if (((dirtyFlags & 0x1241L) != 0)) {
                if (Presenter != null) {
                    integerObservable = Presenter.quantity;
                    totalPrice = Presenter.unitPrice;
                }
                // updateRegistration moves slot 0 to the presenter's current field, or drops it
                // when the presenter is null, so an old field no longer triggers rebinds.
                updateRegistration(0, integerObservable);
                updateRegistration(6, totalPrice);
                java.lang.Integer totalPriceGet22 = null;
                java.lang.Integer integerObservableGet21 = null;
                if (integerObservable != null) {
                    integerObservableGet21 = integerObservable.get();
                }
                if (totalPrice != null) {
                    totalPriceGet22 = totalPrice.get();
                }
                if (((dirtyFlags & 0x1201L) != 0)) {
                    // Concatenating with an empty string turns the boxed quantity into text, for
                    // example 3 becomes "3"; a null quantity becomes the text "null". The narrower
                    // mask 0x1201 means a unitPrice change alone leaves this text untouched.
                    discountText1 = ("" + integerObservableGet21);
                }
                // Formats unitPrice and quantity, in that order, into the origin_all_price_format
                // resource; the resources are taken from mOriginPriceView, the view that shows the
                // result.
                totalPriceMultiplicationIntegerObservableGet10 = java.lang.String.format(this.mOriginPriceView.getResources().getString(R.string.origin_all_price_format), totalPriceGet22, integerObservableGet21);
            }
            if (((dirtyFlags & 0x1202L) != 0)) {
                if (Presenter != null) {
                    inputText = Presenter.remark;
                }
                updateRegistration(1, inputText);
                if (inputText != null) {
                    inputText1 = inputText.get();
                }
            }
            if (((dirtyFlags & 0x1208L) != 0)) {
                if (Presenter != null) {
                    mVisibilityState = Presenter.discount;
                }
                updateRegistration(3, mVisibilityState);
                // safeUnbox turns a missing discount or a null value into 0 instead of throwing
                // during unboxing.
                int mVisibilityStateB4 = DynamicUtil.safeUnbox(mVisibilityState != null ? mVisibilityState.get() : null);
                int mVisibilityState100 = 100;
                boolean mVisibilityState100Boolean1 = false;
                mVisibilityState100Boolean1 = mVisibilityState100 == mVisibilityStateB4;
                if (((dirtyFlags & 0x1208L) != 0)) {
                    if (mVisibilityState100Boolean1) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: a discount of exactly 100 hides
                // mEmptyContainer, while any other value, such as 95, or no value at all (which
                // unboxes to 0) shows it.
                mVisibilityState100Boolean = ((mVisibilityState100Boolean1) ? (8) : (0));
            }
            // Listeners are rebuilt only for a new presenter or a full rebind; with a null
            // presenter all five stay null, so the clicks are cleared further down.
            if (((dirtyFlags & 0x1200L) != 0)) {
                if (Presenter != null) {
                    // Each listener object is created once and then reused, with only its
                    // presenter swapped by withPresenter.
                    if(mSubmitClickListener == null) mSubmitClickListener = new SubmitClickListener();
                    presenterOnSubmitClick = mSubmitClickListener.withPresenter(Presenter);
                    if(mCouponClickListener == null) mCouponClickListener = new CouponClickListener();
                    presenterOnDecreaseClick = mCouponClickListener.withPresenter(Presenter);
                    if(mAddressClickListener == null) mAddressClickListener = new AddressClickListener();
                    presenterOnPickSkillClick = mAddressClickListener.withPresenter(Presenter);
                    if(mCancelClickListener == null) mCancelClickListener = new DiscountClickListener();
                    presenterOnIncreaseClick = mCancelClickListener.withPresenter(Presenter);
                    if(mConfirmClickListener == null) mConfirmClickListener = new ConfirmClickListener();
                    presenterOnPickTimeClick = mConfirmClickListener.withPresenter(Presenter);
                }
            }
            if (((dirtyFlags & 0x1210L) != 0)) {
                if (Presenter != null) {
                    mDiscountText = Presenter.skillCategory;
                }
                updateRegistration(4, mDiscountText);
                if (mDiscountText != null) {
                    discountTextMenuGet4 = mDiscountText.get();
                }
            }
            if (((dirtyFlags & 0x1220L) != 0)) {
                if (Presenter != null) {
                    totalText = Presenter.timeText;
                }
                updateRegistration(5, totalText);
                if (totalText != null) {
                    totalTextMenuGet1 = totalText.get();
                }
            }
            if (((dirtyFlags & 0x1280L) != 0)) {
                if (Presenter != null) {
                    subtitleText = Presenter.skillTitle;
                }
                updateRegistration(7, subtitleText);
                if (subtitleText != null) {
                    subtitleText1 = subtitleText.get();
                }
            }
            // Mask 0x1f04 covers the orderData field, the item itself and the item's fields 1 and
            // 11, so any of them re-reads the current Order3.
            if (((dirtyFlags & 0x1f04L) != 0)) {
                if (Presenter != null) {
                    mOrderItemObservable = Presenter.orderData;
                }
                updateRegistration(8, mOrderItemObservable);
                Order3 orderItemOrderItemObservableGet11 = null;
                if (mOrderItemObservable != null) {
                    orderItemOrderItemObservableGet11 = mOrderItemObservable.get();
                }
                // Registers slot 2 on the Order3 now inside orderData, so property changes on that
                // item reach onChangeOrderItem; a replaced item stops being observed.
                updateRegistration(2, orderItemOrderItemObservableGet11);
                // 0x1b04 leaves out 0x400, so an item fieldId 1 change skips reading the subtitle.
                if (((dirtyFlags & 0x1b04L) != 0)) {
                    if (orderItemOrderItemObservableGet11 != null) {
                        mOrderItemOrderItemSubtitleMenuGet8 = orderItemOrderItemObservableGet11.getSubtitle();
                    }
                }
                // 0x1704 leaves out 0x800, so an item fieldId 11 change skips reading the image.
                if (((dirtyFlags & 0x1704L) != 0)) {
                    if (orderItemOrderItemObservableGet11 != null) {
                        orderItemImageMenuGet12 = orderItemOrderItemObservableGet11.getImage();
                    }
                }
            }
        }
        // The click wiring is: arrow to decrease, coupon container to pick time, close image to
        // increase, address container to pick skill, and submit button to submit.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.mArrowImage.setOnClickListener(presenterOnDecreaseClick);
            this.mCouponContainer.setOnClickListener(presenterOnPickTimeClick);
            this.mCloseImage.setOnClickListener(presenterOnIncreaseClick);
            this.mAddressContainer.setOnClickListener(presenterOnPickSkillClick);
            this.mSubmitButton.setOnClickListener(presenterOnSubmitClick);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // Puts presenter.remark into the input; text the user types comes back through
            // mTextWatcher instead.
            TextViewBindingAdapter.setText(this.mRemarkInput, inputText1);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            this.mEmptyContainer.setVisibility(mVisibilityState100Boolean);
        }
        if ((dirtyFlags & 0x1704L) != 0) {
            // Loads the item image through ViewBinders.loadImage; with no item present, it passes
            // a null image value.
            ViewBinders.loadImage(this.mIconImage, orderItemImageMenuGet12);
        }
        // Bit 0x1000 is set only by invalidateAll, so the remark watcher is attached on the first
        // bind and on later full rebinds, but not on ordinary changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mRemarkInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextWatcher);
        }
        if ((dirtyFlags & 0x1b04L) != 0) {
            // The item's subtitle is shown in mPriceLabel.
            TextViewBindingAdapter.setText(this.mPriceLabel, mOrderItemOrderItemSubtitleMenuGet8);
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            TextViewBindingAdapter.setText(this.mDiscountLabel, discountTextMenuGet4);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            TextViewBindingAdapter.setText(this.mTotalLabel, subtitleText1);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // mPayLabel shows the quantity text built above.
            TextViewBindingAdapter.setText(this.mPayLabel, discountText1);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryLabel, totalTextMenuGet1);
        }
        if ((dirtyFlags & 0x1241L) != 0) {
            TextViewBindingAdapter.setText(this.mOriginPriceView, totalPriceMultiplicationIntegerObservableGet10);
        }
    }

    /**
     * Inverse listener for the remark input; it is attached to mRemarkInput with setTextWatcher
     * during a full rebind.
     */
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the remark input back into presenter.remark
            java.lang.String inputText = TextViewBindingAdapter.getTextString(mRemarkInput);
            // presenter.remark != null
            boolean presenterRemarkJavaLangObjectNull = false;
            // presenter.remark
            ObservableField<String> presenterRemark = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            OrderCreatePresenter presenter = mPresenter;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterRemark = presenter.remark;

                presenterRemarkJavaLangObjectNull = (presenterRemark) != (null);
                if (presenterRemarkJavaLangObjectNull) {

                    // Setting remark notifies slot 1, which schedules a rebind that writes the
                    // same text back into mRemarkInput; with no presenter or no remark field, the
                    // edit is dropped.
                    presenterRemark.set(inputText);
                }
            }
        }
    };
    /**
     * Inflates with the default binding component and no parent view.
     */
    public static OrderCreateActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCreateActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then checks the root tag and builds the binding
        // through bind.
        return bind(inflater.inflate(R.layout.order_create_activity, null, false), bindingComponent);
    }
    public static OrderCreateActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCreateActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and create the binding, which is then
        // cast to this class.
        return (OrderCreateActivityBinding)DataBindingUtil.inflate(inflater, R.layout.order_create_activity, root, attachToRoot, bindingComponent);
    }
    public static OrderCreateActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, or one with no tag, fails
        // with an exception naming the tag it found.
        if (!"layout/order_create_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCreateActivityBinding(bindingComponent, view);
    }
}
