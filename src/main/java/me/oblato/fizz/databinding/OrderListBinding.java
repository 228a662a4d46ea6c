/*
 * Binds the order list screen's EasyRecyclerView to the item presenter class exposed by an
 * OrderListPresenter. setPresenter and invalidateAll set bits in the orderId field, which here
 * holds the pending binding flags, and a whole-value change of itemPresenterClass sets bit 0x1
 * through onFieldChange. Any pending bit makes executeBindings re-register on the field, read its
 * current class and pass the recycler together with that class to c_2.a.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.order.OrderListItemPresenter;
import me.oblato.fizz.presentation.order.OrderListPresenter;

public class OrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private OrderListPresenter presenter;
    // bit flags of the bindings that still have to be evaluated
    private long orderId = -1L;

    public final EasyRecyclerView recycler;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed source, under local id 0.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so both views are located by their layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recycler = (EasyRecyclerView) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before its slots are cast.
        if (!"layout/order_list_activity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new OrderListBinding(bindingComponent, view);
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_list_activity, null, false), bindingComponent);
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderListBinding) DataBindingUtil.inflate(inflater, R.layout.order_list_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets bit 0x1.
     */
    private boolean onChangeItemType(ObservableField<Class<OrderListItemPresenter>> ItemType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.orderId |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemType((ObservableField<Class<OrderListItemPresenter>>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays null when there is no presenter or no field, and is passed on as null in that
        // case.
        Class itemType = null;
        long orderId = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass
            // schedules another pass.
            orderId = this.orderId;
            this.orderId = 0;
        }
        ObservableField<Class<OrderListItemPresenter>> itemPresenterClass = null;

        OrderListPresenter presenter = this.presenter;
        // 0x7 covers the field change (0x1), setPresenter (0x2) and invalidateAll (0x4), so any
        // pending bit recomputes the binding.
        if ((orderId & 0x7) != 0) {
            if (presenter != null) {
                itemPresenterClass = presenter.itemPresenterClass;
            }
            // Moves the slot-0 observer to the current presenter's field, or unregisters when
            // there is none.
            updateRegistration(0, itemPresenterClass);

            if (itemPresenterClass != null) {
                itemType = itemPresenterClass.get();
            }
        }
        if ((orderId & 0x7) != 0) {
            // Runs on every pass that has a pending bit, including when itemType is null.
            me.ele.jarvis_core.expansion.list.c_2.a(recycler, itemType);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which 0x7 includes, and schedules a pass.
            orderId = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (orderId != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(OrderListPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 makes the next pass read and observe the new presenter's itemPresenterClass.
            orderId |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
}
