/*
 * Binds one order row's views to an OrderListItemPresenter. setPresenter, initialize and the
 * onChange handlers record what changed as bits in mDirtyFlags. c() takes a snapshot of those
 * bits, reads the presenter's observable order and contact, and writes text, images, score and a
 * click listener only to the views whose masks match the snapshot. The static bind and inflate
 * methods build the binding from the order_list_item layout, and the constructor leaves only the
 * full-rebind bit 0x20 pending. Flags are read and written under the instance lock, so a change
 * recorded while c() runs is kept for its next pass.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.presentation.order.OrderListItemPresenter;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.ScoreView;
import me.oblato.fizz.widget.ViewBinders;

public class OrderListItemBinding extends android.a.n {
    private static final android.a.n.b_2 sIncludes = null;
    /**
     * Maps the three views that are looked up by id to slots 7, 8 and 9 of the bindings array; the
     * constructor reads those slots without clearing their tags, unlike slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView productImage;
    private final RelativeLayout itemContainer;
    private final TextView priceText;
    private final TextView countText;
    private final ScoreView scoreView;
    public final ImageView statusImage;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView moneyText;
    public final LinearLayout operationsLayout;
    /**
     * Source of all bound data; while it is null, c() computes null or zero values and installs no
     * click listener.
     */
    private OrderListItemPresenter presenter;
    /**
     * Cached so that each rebind re-points one listener at the current presenter instead of
     * allocating a new one.
     */
    private OrderListItemBinding.OnClickListenerImpl onClickListener;
    // Bits: 0x1/0x10 detail item, 0x2 order, 0x4 detail field, 0x8 presenter, 0x20 full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.view_operations, 9);
    }

    /**
     * The 3 passed to super equals the number of observable slots (0 to 2) handled in a(int,
     * Object, int), and 10 is the size of the view array, whose indices 0 to 9 are each read
     * below.
     */
    public OrderListItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = a(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[2];
        this.productImage.setTag(null);
        this.itemContainer = (RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.scoreView = (ScoreView) bindings[6];
        this.scoreView.setTag(null);
        this.statusImage = (ImageView) bindings[5];
        this.statusImage.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.moneyText = (TextView) bindings[8];
        this.operationsLayout = (LinearLayout) bindings[9];
        // initialize runs after every view field is assigned; it replaces the -1 (every bit set)
        // from the field initializer with only 0x20.
        a(root);
        initialize();
    }

    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so a root whose tag
     * is not layout/order_list_item_0 throws.
     */
    public static OrderListItemBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(R.layout.order_list_item, null, false), bindingComponent);
    }

    /**
     * Each view update below is guarded by a mask of the bits that can affect it, so a pass only
     * touches views whose inputs changed: 0x28 is 0x20|0x8 (full rebind or new presenter), 0x2a
     * adds the order bit 0x2, and 0x3d adds the contact bits 0x1, 0x4 and 0x10.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a bit set by another thread after this point stays in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderListItemPresenter presenter = this.presenter;
        long createTime = 0L;
        String itemImage = null;
        String itemTitle = null;
        int scoreVisibility;
        int score;
        String countUnitText;
        OnClickListenerImpl onDetailClickedAndroidViewViewOnClickListener;
        String orderItemDetailImgUrl;
        String datePriceText;

        // 0x3f covers all six bits; when none is set, every derived value takes the default in the
        // else branch and no view is written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The listener is rebuilt only for a full rebind or a new presenter; with a null
            // presenter it stays null, so the container gets no click listener.
            if ((dirtyFlags & 0x28L) != 0L && presenter != null) {
                OnClickListenerImpl newListener;
                if (onClickListener == null) {
                    newListener = new OnClickListenerImpl();
                    onClickListener = newListener;
                } else {
                    newListener = onClickListener;
                }
                onDetailClickedAndroidViewViewOnClickListener = newListener.setValue(presenter);
            } else {
                onDetailClickedAndroidViewViewOnClickListener = null;
            }

            // Order-derived values depend on the order bit 0x2, the presenter bit 0x8 or a full
            // rebind 0x20, which together make 0x2a.
            if ((dirtyFlags & 0x2aL) != 0L) {
                android.a.i<Order> orderData;
                if (presenter != null) {
                    orderData = presenter.item;
                } else {
                    orderData = null;
                }
                // Slot 1 matches the case that a(int, Object, int) dispatches to onChangeOrder.
                a(1, orderData);

                Order order;
                if (orderData != null) {
                    order = orderData.b();
                } else {
                    order = null;
                }

                int purchaseCount;
                int orderScore;
                MainServer orderItemItemServer;
                // A missing order leaves count and score at 0 and createTime at 0, and that 0 time
                // is still formatted below.
                if (order != null) {
                    orderItemItemServer = order.getItem();
                    purchaseCount = order.getPurchaseCount();
                    orderScore = order.getScore();
                    createTime = order.getCreateTime();
                } else {
                    orderScore = 0;
                    purchaseCount = 0;
                    orderItemItemServer = null;
                }

                String itemUnit;
                if (orderItemItemServer != null) {
                    itemUnit = orderItemItemServer.getUnit();
                    itemImage = orderItemItemServer.getImage();
                    itemTitle = orderItemItemServer.getTitle();
                } else {
                    itemTitle = null;
                    itemImage = null;
                    itemUnit = null;
                }

                // For a purchaseCount of 3 and a unit of kg, this and the concatenation below give
                // the text 3 kg.
                String strOrderPurchaseCountCount = purchaseCount + " ";
                // Integer division halves the raw score for setScore: an orderScore of 7 becomes
                // 3, and 1 becomes 0 while hasScore is still true.
                score = orderScore / 2;
                boolean hasScore = orderScore > 0;
                datePriceText = TextFormatter.formatChineseMonthDayTime(createTime);
                if ((dirtyFlags & 0x2aL) != 0L) {
                    if (hasScore) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                countUnitText = strOrderPurchaseCountCount + itemUnit;
                // the score view keeps its space but is hidden when there is no score
                scoreVisibility = hasScore ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults are not written to any view, because the views that use them are
                // updated under the same 0x2a mask that selects the branch above.
                datePriceText = null;
                scoreVisibility = 0;
                countUnitText = null;
                score = 0;
            }

            // The image URL depends on the contact field bits 0x1 and 0x10, the observable bit
            // 0x4, the presenter bit or a full rebind, which together make 0x3d.
            if ((dirtyFlags & 0x3dL) != 0L) {
                android.a.i<Contact> orderDataDetail;
                if (presenter != null) {
                    orderDataDetail = presenter.orderData;
                } else {
                    orderDataDetail = null;
                }
                // Slots 2 and 0 match the cases dispatched to onChangeOrderData and
                // onChangeOrderDetailItem: the observable that holds the contact, and the contact
                // itself.
                a(2, orderDataDetail);

                Contact orderItemDetailData;
                if (orderDataDetail != null) {
                    orderItemDetailData = orderDataDetail.b();
                } else {
                    orderItemDetailData = null;
                }
                a(0, orderItemDetailData);

                if (orderItemDetailData != null) {
                    orderItemDetailImgUrl = orderItemDetailData.getImgUrl();
                } else {
                    orderItemDetailImgUrl = null;
                }
            } else {
                orderItemDetailImgUrl = null;
            }
        } else {
            orderItemDetailImgUrl = null;
            scoreVisibility = 0;
            countUnitText = null;
            score = 0;
            datePriceText = null;
            onDetailClickedAndroidViewViewOnClickListener = null;
        }

        if ((dirtyFlags & 0x3dL) != 0L) {
            // productImage shows the contact's image URL, while statusImage below shows the server
            // item's image; the two come from different sources under different masks.
            ViewBinders.loadImage(productImage, orderItemDetailImgUrl);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Passing null here removes any earlier listener, which is what happens once the
            // presenter has been set to null.
            itemContainer.setOnClickListener(onDetailClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // priceText receives the formatted creation time and statusText the item title, not a
            // price or a status.
            android.a.a.e_2.a(this.priceText, datePriceText);
            android.a.a.e_2.a(this.countText, countUnitText);
            this.scoreView.setVisibility(scoreVisibility);
            ViewBinders.setScore(this.scoreView, score);
            ViewBinders.loadImage(statusImage, itemImage);
            android.a.a.e_2.a(statusText, itemTitle);
        }
    }

    /**
     * Rejects any view whose tag is not the expected layout tag, throwing a RuntimeException whose
     * message includes the actual tag, null included.
     */
    public static OrderListItemBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListItemBinding(bindingComponent, view);
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }

    /**
     * Unlike the two-argument inflate, this passes root and attachToRoot through and casts the
     * returned binding.
     */
    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (OrderListItemBinding)android.a.e_2.inflate(inflater, R.layout.order_list_item, root, attachToRoot, bindingComponent);
    }

    public static OrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    /**
     * Routes a change in observable slot 0, 1 or 2 to its handler; any other slot returns false
     * and sets no bit.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailItem((Contact) object, fieldId);
            case 1 :
                return onChangeOrder((android.a.i<Order>) object, fieldId);
            case 2 :
                return onChangeOrderData((android.a.i<Contact>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and field id 1 sets 0x10; both fall only under the 0x3d and 0x3f masks,
     * so a contact change reloads productImage alone. Other ids return false.
     */
    private boolean onChangeOrderDetailItem(Contact object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts; it sets 0x2, which reruns all the order-derived views under 0x2a.
     */
    private boolean onChangeOrder(android.a.i<Order> orderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x4, which makes the next c() read the contact again and reload productImage
     * under 0x3d.
     */
    private boolean onChangeOrderData(android.a.i<Contact> orderDataDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * True while any bit is pending, including bits from the onChange handlers that c() has not
     * yet consumed.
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
     * Sets the presenter bit 0x8, which is part of every mask in c(), so the next pass rebinds the
     * listener and every derived value.
     */
    public void setPresenter(OrderListItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(14);
        super.f();
    }
    /**
     * Forwards clicks to the presenter's onDetailClicked. setValue returns null for a null
     * presenter, so a null listener is installed instead of one that would fail on click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderListItemPresenter presenter;

        public OnClickListenerImpl setValue(OrderListItemPresenter object) {
            this.presenter = object;
            if (object == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onDetailClicked(view);
        }
    }
    /**
     * Replaces all pending bits with only 0x20, which every mask in c() includes, so the following
     * pass writes every bound view.
     */
    public void initialize() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        f();
    }
}
