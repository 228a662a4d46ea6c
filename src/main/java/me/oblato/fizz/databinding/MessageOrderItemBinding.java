/*
 * Fills one order card from two values set by the caller. setOrder and setSummary each store their
 * value, mark their own dirty bit and request a rebind, and executeBindings then rewrites only the
 * views whose bits are set. No observable fields are registered, so a change inside an Order
 * object shows only after setOrder is called again. tvStatus and tvDesc are only located and never
 * written here, and the getters return the last values set.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.widget.ViewBinders;

/**
 * Binds an order card in a conversation (message_order_item): cover and title of the order, the
 * side's summary; the provider sets tvStatus and tvDesc itself.
 */
public class MessageOrderItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final ImageView coverImage;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView tvStatus;
    public final TextView tvDesc;
    private Order order;
    private String summary;
    // bit 0: order, bit 1: summary, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // tv_status and tv_desc are found by id at indices 4 and 5. The other views carry binding
        // tags, which is why only they get setTag(null).
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    public MessageOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: root 0, cover 1, summary 2, title 3, tvStatus 4 and tvDesc 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Calling setOrder several times before the bind runs only sets the same bit again, so one
        // bind writes the latest order.
        requestRebind();
    }

    public void setSummary(String summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Order getOrder() {
        return order;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter that runs during the bind from
            // losing its bit.
            mDirtyFlags = 0;
        }
        // 0x5 means the order changed or a full refresh is due. Example: setSummary alone leaves
        // the flags at 0x2, so only summaryText changes and the cover and title are untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null order still binds: loadImage gets a null cover and the title is cleared.
            ViewBinders.loadImage(coverImage, order != null ? order.getCover() : null);
            titleText.setText(order != null ? order.getTitle() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            summaryText.setText(summary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than OR-ed, because 0x4 alone passes both tests in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static MessageOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name message_order_item, before any view is
        // cast.
        if (!"layout/message_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageOrderItemBinding(bindingComponent, view);
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_order_item, null, false), bindingComponent);
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (MessageOrderItemBinding) DataBindingUtil.inflate(inflater, R.layout.message_order_item, root, attachToRoot, bindingComponent);
    }
}
