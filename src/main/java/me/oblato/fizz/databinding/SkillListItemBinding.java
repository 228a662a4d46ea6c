/*
 * Fills one skill_list_item row from the OrderListItem in the presenter's item holder and wires a
 * tap on the row to the presenter. setPresenter, or a change in the holder, sets a dirty bit and
 * requests a rebind. executeBindings then rewrites all five content views when any bit is set. It
 * resets the click listener only when the presenter changed or a full refresh is due. The holder
 * is registered again on each bind, so a new presenter brings its own holder under observation.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.presentation.skill.SkillListItemPresenter;
import me.oblato.fizz.widget.ViewBinders;

/**
 * Binds one skill_list_item row from the OrderListItem in the presenter's item field; a tap on
 * the row calls onSkillClick. Bits: 0x1 item changed, 0x2 presenter set, 0x4 full refresh.
 */
public class SkillListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. Each view is found through its binding tag, which
     * the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView unitText;
    private SkillListItemPresenter presenter;
    private long mDirtyFlags = -1L;

    public SkillListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are six slots, indices 0 through 5: root, image, name, title, price and unit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.unitText = (TextView) bindings[5];
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SkillListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/skill_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillListItemBinding(bindingComponent, view);
    }

    public static SkillListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_list_item, null, false), bindingComponent);
    }

    public static SkillListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        return (SkillListItemBinding) DataBindingUtil.inflate(inflater, R.layout.skill_list_item, root,
                attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item holder, with field id 0 sets 0x1. Returning true lets the
        // library request the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setter or a field change during the bind sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so the content block and the listener block use the same
        // presenter.
        SkillListItemPresenter presenter = this.presenter;
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.i<OrderListItem> holder = presenter != null ? presenter.item : null;
            // Registers the current holder (or null) as local field 0, so a later change on it
            // reaches onFieldChange.
            updateRegistration(0, holder);
            OrderListItem item = holder != null ? holder.get() : null;
            // A missing item still binds every view: price 0 through money_int_format, unit "/".
            ViewBinders.loadImage(this.imageView, item != null ? item.getImage() : null);
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.priceText, String.format(this.priceText.getResources()
                    .getString(R.string.money_int_format), item != null ? item.getPrice() : 0));
            // Example: a unit of hour gives /hour, and an item with a null unit gives /.
            TextViewBindingAdapter.setText(this.unitText, "/" + (item != null && item.getUnit() != null ? item.getUnit() : ""));
        }
        // 0x6 means the presenter was set or a full refresh is due. An item change alone (0x1)
        // keeps the existing listener, which already calls the same presenter.
        if ((dirtyFlags & 0x6L) != 0) {
            // The method reference captures this presenter, and a null presenter removes the
            // listener.
            this.rootLayout.setOnClickListener(presenter != null ? presenter::onSkillClick : null);
        }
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
            // 0x4 alone passes both tests, so the first bind writes both the content and the
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setPresenter(SkillListItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
}
