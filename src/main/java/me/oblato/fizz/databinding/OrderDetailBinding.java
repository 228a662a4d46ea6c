/*
 * Binds the order detail screen's views to an OrderDetailPresenter. setPresenter or invalidateAll
 * set dirty bits and request a rebind; executeBindings later reads three observable fields of the
 * presenter, plus the Contact held inside contactLive, and pushes text, visibility, an image and
 * click listeners into the views. Each observable is registered under a local id 0–3 through
 * updateRegistration, so its notifications come back through onFieldChange, which turns them into
 * dirty bits and returns true to schedule another pass. Each pass compares its snapshot of those
 * bits against masks, so only views fed by a changed source are rewritten. The flag word is read
 * and written only under the object lock.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.presentation.order.OrderDetailPresenter;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.ViewBinders;

public class OrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are placed into slots 14–17 of the array
        // that mapBindings fills; the remaining slots come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_discount, 14);
        sViewsWithIds.put(R.id.tv_discount_price, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.view_operations, 17);
    }

    public final ImageView icon;
    public final LinearLayout layoutStatus;
    private final LinearLayout root;
    private final LinearLayout layoutDiscount;
    private final TextView tvContact;
    private final TextView tvCount;
    private final TextView tvNote;
    private final TextView tvOrderState;
    private final TextView tvTotalPrice;
    private final TextView tvOrderId;
    public final TextView tvPayStatus;
    private final TextView tvName;
    private final TextView tvMessage;
    public final TextView tvDiscount;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginPrice;
    public final TextView tvTime;
    private final DrawableCenterTextView btnAction;
    private OrderDetailPresenter presenter;
    /**
     * Created on first need and then reused across passes; setValue points it at the current
     * presenter.
     */
    private ClickListenerA listenerA;
    private ClickListenerB listenerB;
    // bit flags of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the number of observed sources, matching local ids 0–3 in onFieldChange.
        super(bindingComponent, view, 4);
        // 18 slots: indexes 0–13 are tagged bound views, and 14–17 are the id-located views from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        // Clearing the tag removes the binding marker from bound views; the id-located views at
        // 14–17 are not touched.
        this.icon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.layoutDiscount = (LinearLayout) bindings[10];
        this.layoutDiscount.setTag(null);
        this.tvContact = (TextView) bindings[5];
        this.tvContact.setTag(null);
        this.tvCount = (TextView) bindings[8];
        this.tvCount.setTag(null);
        this.tvNote = (TextView) bindings[12];
        this.tvNote.setTag(null);
        this.tvOrderState = (TextView) bindings[2];
        this.tvOrderState.setTag(null);
        this.tvTotalPrice = (TextView) bindings[11];
        this.tvTotalPrice.setTag(null);
        this.tvOrderId = (TextView) bindings[3];
        this.tvOrderId.setTag(null);
        this.tvPayStatus = (TextView) bindings[16];
        this.tvName = (TextView) bindings[7];
        this.tvName.setTag(null);
        this.tvMessage = (TextView) bindings[13];
        this.tvMessage.setTag(null);
        this.tvDiscount = (TextView) bindings[14];
        this.tvDiscountPrice = (TextView) bindings[15];
        this.tvOriginPrice = (TextView) bindings[9];
        this.tvOriginPrice.setTag(null);
        this.tvTime = (TextView) bindings[6];
        this.tvTime.setTag(null);
        this.btnAction = (DrawableCenterTextView) bindings[4];
        this.btnAction.setTag(null);
        this.layoutStatus = (LinearLayout) bindings[17];
        // Associates the root view with this binding so DataBindingUtil can find the binding from
        // the view later.
        setRootTag(view);
        // Replaces the initial -1 with only bit 0x80, which every mask in executeBindings
        // includes, so the first pass evaluates every expression, with a null presenter until
        // setPresenter is called.
        invalidateAll();
    }

    public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag is rejected before mapBindings can cast slots of the
        // wrong type.
        if (!"layout/order_detail_activity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new OrderDetailBinding(bindingComponent, view);
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and the root element's layout
        // params are not applied.
        return bind(inflater.inflate(R.layout.order_detail_activity, null, false), bindingComponent);
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for the layout; the cast relies on
        // that mapping naming this class.
        return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets bit 0x2, which later rewrites
     * tvMessage's text and visibility.
     */
    private boolean onChangeMessage(ObservableField<String> MessageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Contact is itself observable: id 0 sets 0x1, id 1 sets 0x20 (icon only), id 11 sets 0x40
     * (state text only), and other ids are ignored.
     */
    private boolean onChangeItem(Contact Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the whole order block and its ten view setters.
     */
    private boolean onChangeOrder(ObservableField<Order> orderLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads which Contact contactLive holds, moves the slot-0 observer to it, and
     * refreshes both the icon and the state text.
     */
    private boolean onChangeItemState(ObservableField<Contact> ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((Contact) object, fieldId);
            case 1:
                return onChangeMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeOrder((ObservableField<Order>) object, fieldId);
            case 3:
                return onChangeItemState((ObservableField<Contact>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a notification that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works with one presenter instance.
        OrderDetailPresenter presenter = this.presenter;
        int messageLiveVisible = 0;
        int discountVisible = 0;
        int noteVisible = 0;
        String messageLiveValueStr = null;
        String orderNote = null;
        String orderCount = null;
        String orderTime = null;
        String orderIdText = null;
        String totalPriceText = null;
        String originPriceText = null;
        String serverName = null;
        String serverContact = null;
        String stateText = null;
        String iconUrl = null;
        ClickListenerA contactClickListener = null;
        ClickListenerB remindClickListener = null;
        // All bits that can be stored lie inside 0xff, so this guard skips only a pass with
        // nothing pending.
        if ((dirtyFlags & 0xff) != 0) {
            // 0x90 means invalidateAll (0x80) or setPresenter (0x10). With a null presenter both
            // listeners stay null, and the setters below then remove any earlier listeners.
            if ((dirtyFlags & 0x90) != 0 && presenter != null) {
                if (listenerA == null) {
                    listenerA = new ClickListenerA();
                }
                contactClickListener = listenerA.setValue(presenter);
                if (listenerB == null) {
                    listenerB = new ClickListenerB();
                }
                remindClickListener = listenerB.setValue(presenter);
            }
            if ((dirtyFlags & 0x92) != 0) {
                ObservableField<String> messageLive = null;
                if (presenter != null) {
                    messageLive = presenter.reasonLive;
                }
                // Re-registering slot 1 drops the observer on a previous presenter's field; a null
                // field simply unregisters.
                updateRegistration(1, messageLive);
                if (messageLive != null) {
                    messageLiveValueStr = messageLive.get();
                }
                // TextUtils treats both null and "" as empty, so a missing reason hides tvMessage
                // with GONE.
                boolean messageLiveEmpty = TextUtils.isEmpty(messageLiveValueStr);
                if ((dirtyFlags & 0x92) != 0) {
                    if (messageLiveEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                messageLiveVisible = messageLiveEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x94) != 0) {
                ObservableField<Order> orderLive = null;
                if (presenter != null) {
                    orderLive = presenter.a;
                }
                updateRegistration(2, orderLive);
                Order order = null;
                if (orderLive != null) {
                    order = orderLive.get();
                }
                MainServer server = null;
                int count = 0;
                long createTime = 0;
                int originPrice = 0;
                int discount = 0;
                String orderId = null;
                float totalPrice = 0f;
                // With no order every value keeps its default: count shows "0", the time is
                // formatted from 0 and the total is 0, while name, contact and note stay null.
                if (order != null) {
                    server = order.getServer();
                    orderNote = order.getNote();
                    count = order.getCount();
                    createTime = order.getCreateTime();
                    originPrice = order.getOriginPrice();
                    discount = order.getDiscount();
                    orderId = order.getOrderId() + "";
                    totalPrice = order.getTotalPrice();
                }
                if (server != null) {
                    serverName = server.getName();
                    serverContact = server.getContact();
                }
                boolean noteEmpty = TextUtils.isEmpty(orderNote);
                orderCount = "" + count;
                orderTime = TextFormatter.formatMonthDayTime(createTime);
                // The format receives originPrice first and count second; for example 30 and 2 are
                // passed in that order.
                originPriceText = String.format(tvOriginPrice.getResources().getString(R.string.origin_all_price_format), originPrice, count);
                // Only a discount of exactly 100 (none) hides the discount row. Any other value,
                // including the default 0, shows it.
                boolean discountHidden = discount == 100;
                orderIdText = String.format(tvOrderId.getResources().getString(R.string.order_id_format), orderId);
                // The cast truncates toward zero before formatting, so 12.9 is shown as 12.
                int totalPriceInt = (int) totalPrice;
                if ((dirtyFlags & 0x94) != 0) {
                    if (noteEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x94) != 0) {
                    if (discountHidden) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // GONE makes an empty note take no space in the layout.
                noteVisible = noteEmpty ? View.GONE : View.VISIBLE;
                discountVisible = discountHidden ? View.GONE : View.VISIBLE;
                totalPriceText = String.format(tvTotalPrice.getResources().getString(R.string.dollar_format), totalPriceInt);
            }
            // 0xf9 adds the Contact-level bits (0x1, 0x20, 0x40) and the contactLive bit (0x8) to
            // the presenter and invalidate bits.
            if ((dirtyFlags & 0xf9) != 0) {
                ObservableField<Contact> itemStateLive = null;
                if (presenter != null) {
                    itemStateLive = presenter.contactLive;
                }
                // Slot 3 watches which Contact contactLive holds, and slot 0 below watches that
                // Contact itself, so replacing the Contact moves the observer to the new instance.
                updateRegistration(3, itemStateLive);
                Contact item = null;
                if (itemStateLive != null) {
                    item = itemStateLive.get();
                }
                updateRegistration(0, item);
                // The narrower masks let a 0x20 change skip the state text and a 0x40 change skip
                // the icon.
                if ((dirtyFlags & 0xd9) != 0 && item != null) {
                    stateText = item.getStateText();
                }
                if ((dirtyFlags & 0xb9) != 0 && item != null) {
                    iconUrl = item.getIconUrl();
                }
            }
        }
        // The setters reuse the compute masks, so a setter runs only when its value was computed
        // in this pass.
        if ((dirtyFlags & 0x90) != 0) {
            icon.setOnClickListener(remindClickListener);
            btnAction.setOnClickListener(contactClickListener);
        }
        if ((dirtyFlags & 0xb9) != 0) {
            // When there is no Contact, iconUrl is still null here and is passed to loadImage as
            // null.
            ViewBinders.loadImage(icon, iconUrl);
        }
        if ((dirtyFlags & 0x94) != 0) {
            layoutDiscount.setVisibility(discountVisible);
            TextViewBindingAdapter.setText(tvTotalPrice, totalPriceText);
            TextViewBindingAdapter.setText(tvNote, orderNote);
            tvNote.setVisibility(noteVisible);
            TextViewBindingAdapter.setText(tvOrderId, orderIdText);
            TextViewBindingAdapter.setText(tvContact, serverContact);
            TextViewBindingAdapter.setText(tvName, serverName);
            TextViewBindingAdapter.setText(tvCount, orderCount);
            TextViewBindingAdapter.setText(tvTime, orderTime);
            TextViewBindingAdapter.setText(tvOriginPrice, originPriceText);
        }
        if ((dirtyFlags & 0x92) != 0) {
            TextViewBindingAdapter.setText(tvMessage, messageLiveValueStr);
            tvMessage.setVisibility(messageLiveVisible);
        }
        if ((dirtyFlags & 0xd9) != 0) {
            TextViewBindingAdapter.setText(tvOrderState, stateText);
        }
    }

    /**
     * Overwrites any pending bits with 0x80 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 makes the next pass rebuild the listeners and re-read and re-register all three
     * presenter fields; notifyPropertyChanged tells observers of this binding about the new
     * presenter.
     */
    public void setPresenter(OrderDetailPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * setValue returns null for a null presenter, so the caller clears the view's listener;
     * otherwise it returns the same reused instance.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private OrderDetailPresenter value;

        public ClickListenerA setValue(OrderDetailPresenter context) {
            this.value = context;
            return context == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onContactClick on the presenter stored by the latest setValue; btnAction's
            // clicks land here.
            this.value.onContactClick(arg0);
        }
    }

    /**
     * The icon view's listener; setValue follows the same null-or-self rule as ClickListenerA.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private OrderDetailPresenter costValue;

        public ClickListenerB setValue(OrderDetailPresenter itemOnCountChanged) {
            this.costValue = itemOnCountChanged;
            return itemOnCountChanged == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onRemindClick on the presenter stored by the latest setValue.
            this.costValue.onRemindClick(arg0);
        }
    }
}
