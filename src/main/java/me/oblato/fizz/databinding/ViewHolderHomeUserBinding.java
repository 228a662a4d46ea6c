/*
 * Binds one home-screen user card from an OrderListItem: a cropped thumbnail, subtitle, price,
 * unit, title and a detail line. The detail line depends on the discount. Exactly 100 shows the
 * formatted skill count; any other value shows the discount, formatted by TextFormatter, inside
 * the discount_format string. setItem, also reachable through setVariable, raises bit 0 and j()
 * raises bit 1. c() consumes them and marks bit 2 or bit 3 in its local copy to pick the detail
 * branch.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.SquareImageView;
import me.oblato.fizz.widget.ViewBinders;

public class ViewHolderHomeUserBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private OrderListItem item;
    private final FrameLayout rootLayout;
    private final SquareImageView thumbImage;
    private final TextView subtitleText;
    private final TextView countText;
    private final TextView maxText;
    private final TextView nameText;
    private final TextView detailText;
    public ViewHolderHomeUserBinding(android.a.d_2 bindingComponent, View root) {
        // The last argument is 0; a(int, Object, int) below always returns false, so no observable
        // is tracked.
        super(bindingComponent, root, 0);
        // Seven slots, read in order into the seven view fields before each tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (SquareImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.maxText = (TextView) bindings[4];
        this.maxText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized(this) {
            // The full-rebind marker is bit 1, which falls inside the 0x3 mask c() tests.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Accepts only id 19, the same number setItem passes to a(...), and casts the value to
     * OrderListItem, so a value of another type throws ClassCastException; other ids return false
     * with nothing changed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 19 :
                setItem((OrderListItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(OrderListItem Item) {
        // Stored before bit 0 is raised, so the pass that sees the bit reads this item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(19);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPrice = 0;
        java.lang.String itemUnit = null;
        OrderListItem item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitleSubtitle = null;
        int itemDiscount = 0;
        java.lang.String itemUnitString;
        boolean noDiscount;
        java.lang.String itemPriceString;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves price 0, discount 0 and the strings null; the price text
                // becomes "0", and since 0 is not 100 the detail takes the discount branch.
                if (item != null) {
                    itemPrice = item.getPrice();
                    itemUnit = item.getUnit();
                    itemTitle = item.getTitle();
                    itemImageUrl = item.getImageUrl();
                    itemTitleSubtitle = item.getSubtitle();
                    itemDiscount = item.getDiscount();
                }
                // Example: price 25 becomes "25" by concatenation with an empty string.
                itemPriceString = "" + itemPrice;
                itemUnitString = "/" + itemUnit;
                // a discount of 100 shows the skill count instead of the discount
                noDiscount = itemDiscount == 100;
                // This test always holds inside the outer block; it only tags the local copy with
                // bit 3 for discount 100 or bit 2 otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (noDiscount) {
                        dirtyFlags = 0x8L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x4L | dirtyFlags;
                    }
                }
        } else {
            itemImageUrl = null;
            itemTitle = null;
            itemTitleSubtitle = null;
            itemPriceString = null;
            itemDiscount = 0;
            noDiscount = false;
            itemUnitString = null;
        }
        java.lang.String itemDetail;
        // Bit 3 builds the skill-count text through skill_count_format; with no item the count is
        // 0.
        if ((dirtyFlags & 0x8L) != 0) {
            int itemSkillCount = item != null ? item.getSkillCount() : 0;
            itemDetail = String.format(this.detailText.getResources().getString(R.string.skill_count_format), Integer.valueOf(itemSkillCount));
        } else {
            itemDetail = null;
        }
        java.lang.String itemDiscountString;
        // Bit 2 runs the discount, for example 80, through TextFormatter.formatDiscount and then
        // places the result into discount_format.
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.String discount = TextFormatter.formatDiscount(itemDiscount);
            itemDiscountString = String.format(this.detailText.getResources().getString(R.string.discount_format), discount);
        } else {
            itemDiscountString = null;
        }
        // Each branch above computed only one of the two strings; the discount string replaces the
        // skill text unless the discount is 100, and with no pending bits the detail is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!noDiscount) {
                itemDetail = itemDiscountString;
            }
        } else {
            itemDetail = null;
        }
        // All six setters run together whenever bit 0 or bit 1 was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBinders.loadImageCropped(this.thumbImage, itemImageUrl);
            android.a.a.e_2.a(this.subtitleText, itemTitleSubtitle);
            android.a.a.e_2.a(this.countText, itemPriceString);
            android.a.a.e_2.a(this.maxText, itemUnitString);
            android.a.a.e_2.a(this.nameText, itemTitle);
            android.a.a.e_2.a(this.detailText, itemDetail);
        }
    }
    // bit 0: item set, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ViewHolderHomeUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies android.a.e_2.a() as the component for callers that pass none.
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static ViewHolderHomeUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (ViewHolderHomeUserBinding)android.a.e_2.inflate(inflater, R.layout.view_holder_home_user, root, attachToRoot, bindingComponent);
    }
    public static ViewHolderHomeUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static ViewHolderHomeUserBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        // Inflates with no parent and goes through bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.view_holder_home_user, null, false), bindingComponent);
    }
    public static ViewHolderHomeUserBinding bind(View view, android.a.d_2 bindingComponent) {
        // Throws for any view not carrying this layout's tag, reporting the tag it found.
        if (!"layout/view_holder_home_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderHomeUserBinding(bindingComponent, view);
    }
}
