/*
 * Binds the payment screen's views to an OrderPayPresenter. The product image, title, tag and a
 * price line come from the presenter's observable order and quantity, and four views are wired to
 * two click listeners. setPresenter, initialize and the onChange handlers set bits in mDirtyFlags,
 * and c() takes and clears them under the lock. c() then updates only the view groups whose mask
 * overlaps the snapshot. bind and the inflate overloads create the binding from the
 * order_pay_activity layout after checking the root view's tag.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jude.tagview.TAGView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.presentation.order.OrderPayPresenter;
import me.oblato.fizz.widget.ViewBinders;

@SuppressWarnings("unchecked")
public class OrderPayActivityBinding extends android.a.n {
    private static final android.a.n.b_2 sIncludes = null;
    /**
     * Views at slots 9 to 12 are found through this id map and, unlike slots 0 to 8, keep their
     * tags in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout container;
    public final ImageView productImage;
    public final LinearLayout walletLayout;
    public final TAGView tagView;
    private final LinearLayout methodsLayout;
    private final Button payButton;
    public final TextView titleText;
    public final TextView priceText;
    public final RadioButton alipayRadio;
    public final RadioButton balanceRadio;
    public final RadioButton wechatRadio;
    public final TextView realPriceText;
    public final LinearLayout confirmLayout;
    /**
     * Supplies orderData and quantityData; while it is null, the bound text and images are null,
     * the price is 0 and both listeners are removed.
     */
    private OrderPayPresenter presenter;
    /**
     * One cached listener per click target, re-pointed at the current presenter on each rebind
     * instead of being recreated.
     */
    private OrderPayActivityBinding.OnClickListenerImpl onClickListener;
    private OrderPayActivityBinding.OnClickListenerImpl1 onClickListener1;
    // Bits: 0x1 order data, 0x2 quantity, 0x4 presenter, 0x8 full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_real_price, 9);
        sViewsWithIds.put(R.id.rb_balance, 10);
        sViewsWithIds.put(R.id.rb_alipay, 11);
        sViewsWithIds.put(R.id.rb_wechat, 12);
    }

    /**
     * The 2 passed to super matches the two observable slots, order and quantity, dispatched in
     * a(int, Object, int); 13 is the size of the view array, indices 0 to 12.
     */
    @SuppressWarnings("unchecked")
    public OrderPayActivityBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = a(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[6];
        this.container.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.walletLayout = (LinearLayout) bindings[5];
        this.walletLayout.setTag(null);
        this.tagView = (TAGView) bindings[3];
        this.tagView.setTag(null);
        this.methodsLayout = (LinearLayout) bindings[0];
        this.methodsLayout.setTag(null);
        this.payButton = (Button) bindings[8];
        this.payButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.alipayRadio = (RadioButton) bindings[11];
        this.balanceRadio = (RadioButton) bindings[10];
        this.wechatRadio = (RadioButton) bindings[12];
        this.realPriceText = (TextView) bindings[9];
        this.confirmLayout = (LinearLayout) bindings[7];
        this.confirmLayout.setTag(null);
        a(root);
        // Runs after every view field is assigned; it swaps the all-ones initial flags for the
        // full-rebind bit 0x8.
        initialize();
    }

    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, which throws unless
     * the root tag is layout/order_pay_activity_0.
     */
    public static OrderPayActivityBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(R.layout.order_pay_activity, null, false), bindingComponent);
    }

    public static OrderPayActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    /**
     * Rejects any view whose tag is not the expected layout tag, throwing a RuntimeException that
     * includes the actual tag.
     */
    public static OrderPayActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/order_pay_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPayActivityBinding(bindingComponent, view);
    }

    public static OrderPayActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (OrderPayActivityBinding)android.a.e_2.inflate(inflater, R.layout.order_pay_activity, root, attachToRoot, bindingComponent);
    }

    public static OrderPayActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }

    /**
     * Slot 0 is the order observable and slot 1 the quantity observable, the same slots c() passes
     * them under; other slots return false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderData((android.a.i<OrderListItem>) object, fieldId);
            case 1 :
                return onChangeQuantityData((android.a.i<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which lies in the 0xd and 0xf masks, so an order change refreshes
     * image, tag, title and the price line.
     */
    private boolean onChangeOrderData(android.a.i<OrderListItem> orderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2, which is only in the 0xf mask, so a quantity change redraws the price
     * line alone.
     */
    private boolean onChangeQuantityData(android.a.i<java.lang.Integer> quantityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0xc is 0x8|0x4 (full rebind or new presenter) and guards the listeners; 0xd adds the order
     * bit 0x1 for image, tag and title; 0xf adds the quantity bit 0x2 for the price line.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set during this pass stays pending for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderPayPresenter presenter = this.presenter;
        OnClickListenerImpl presenterOnPayMethodClickedAndroidViewViewOnClickListener = null;
        java.lang.String priceStringFormatPurchaseCountPriceText = null;
        java.lang.Integer quantityDataInt = null;
        android.a.i<java.lang.Integer> quantityData = null;
        OnClickListenerImpl1 presenterOnPayClickedAndroidViewViewOnClickListener = null;
        OrderListItem orderItem = null;
        String orderDataTag;
        java.lang.String orderDataTitle;
        java.lang.String orderDataImageUrl;

        // With no bit set, every value stays at its default and no view is written.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Both listeners are rebuilt together only on a full rebind or a new presenter; for a
            // null presenter both stay null and are cleared from their views.
            if ((dirtyFlags & 0xcL) != 0L && presenter != null) {
                OnClickListenerImpl newpresenterOnPayMethodClickedAndroidViewViewOnClickListener;
                if (onClickListener == null) {
                    newpresenterOnPayMethodClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    onClickListener = newpresenterOnPayMethodClickedAndroidViewViewOnClickListener;
                } else {
                    newpresenterOnPayMethodClickedAndroidViewViewOnClickListener = onClickListener;
                }
                presenterOnPayMethodClickedAndroidViewViewOnClickListener = (newpresenterOnPayMethodClickedAndroidViewViewOnClickListener).setValue(presenter);
                OnClickListenerImpl1 newpresenterOnPayClickedAndroidViewViewOnClickListener;
                if (onClickListener1 == null) {
                    newpresenterOnPayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    onClickListener1 = newpresenterOnPayClickedAndroidViewViewOnClickListener;
                } else {
                    newpresenterOnPayClickedAndroidViewViewOnClickListener = onClickListener1;
                }
                presenterOnPayClickedAndroidViewViewOnClickListener = (newpresenterOnPayClickedAndroidViewViewOnClickListener).setValue(presenter);
            } else {
                presenterOnPayClickedAndroidViewViewOnClickListener = null;
            }

            android.a.i<OrderListItem> orderData;
            // The observables are read on every pass that has any bit set, so a quantity-only
            // change still formats the price line with the current order.
            if (presenter != null) {
                orderData = presenter.orderData;
                quantityData = presenter.quantityData;
            } else {
                orderData = null;
            }
            // Slots 0 and 1 here correspond to the cases in a(int, Object, int).
            a(0, orderData);
            a(1, quantityData);

            if (orderData != null) {
                orderItem = orderData.b();
            }
            if (quantityData != null) {
                quantityDataInt = quantityData.b();
            }

            // Image, title and tag are only needed under 0xd; a quantity-only pass (0x2) leaves
            // them null, and the views that show them sit behind the same 0xd mask, so those nulls
            // are not written.
            if ((dirtyFlags & 0xdL) != 0L && orderItem != null) {
                orderDataImageUrl = orderItem.getImage();
                orderDataTitle = orderItem.getTitle();
                orderDataTag = orderItem.getTag();
            } else {
                orderDataTag = null;
                orderDataTitle = null;
                orderDataImageUrl = null;
            }

            // A missing order gives price 0; for a price of 12 and a quantity of 3, the
            // pay_price_and_count format receives 12 and 3 as its two arguments.
            int orderDataPrice = orderItem != null ? orderItem.getPrice() : 0;
            priceStringFormatPurchaseCountPriceText = String.format(this.priceText.getResources().getString(R.string.pay_price_and_count), Integer.valueOf(orderDataPrice), quantityDataInt);
        } else {
            orderDataTag = null;
            orderDataTitle = null;
            orderDataImageUrl = null;
            presenterOnPayMethodClickedAndroidViewViewOnClickListener = null;
        }

        // One pay-method listener serves three layouts, so onPayMethodClicked receives whichever
        // of the three views was clicked, while payButton has its own listener.
        if ((dirtyFlags & 0xcL) != 0L) {
            container.setOnClickListener(presenterOnPayMethodClickedAndroidViewViewOnClickListener);
            walletLayout.setOnClickListener(presenterOnPayMethodClickedAndroidViewViewOnClickListener);
            payButton.setOnClickListener(presenterOnPayClickedAndroidViewViewOnClickListener);
            confirmLayout.setOnClickListener(presenterOnPayMethodClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBinders.loadImage(productImage, orderDataImageUrl);
            ViewBinders.setTagText(tagView, orderDataTag);
            android.a.a.e_2.a(this.titleText, orderDataTitle);
        }
        // The price line uses every bit, so it is rewritten on any change.
        if ((dirtyFlags & 0xfL) != 0L) {
            android.a.a.e_2.a(this.priceText, priceStringFormatPurchaseCountPriceText);
        }
    }

    /**
     * True while any bit is pending, including bits set by the onChange handlers since the last
     * c().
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
     * Forwards clicks to onPayMethodClicked. A null presenter makes setValue return null,
     * which detaches the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderPayPresenter presenter;

        public OnClickListenerImpl setValue(OrderPayPresenter object) {
            this.presenter = object;
            if (object == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onPayMethodClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onPayClicked. setValue returns null for a null presenter.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderPayPresenter presenter;

        public OnClickListenerImpl1 setValue(OrderPayPresenter object) {
            this.presenter = object;
            if (object == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onPayClicked(arg0);
        }
    }

    /**
     * Replaces all pending bits with 0x8, which every mask in c() contains, so the next pass
     * writes every bound view.
     */
    public void initialize() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        f();
    }

    /**
     * Sets 0x4, which is inside every mask in c(), so a new presenter refreshes the listeners, the
     * order fields and the price line.
     */
    public void setPresenter(OrderPayPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(14);
        super.f();
    }
}
