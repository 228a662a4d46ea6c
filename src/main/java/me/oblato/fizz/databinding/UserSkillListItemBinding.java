/*
 * Binds one skill row from a MainServer item: thumbnail, title, formatted order count, unit text,
 * price text and the visibility of a discount label. setItem raises bit 0 and j() raises bit 1.
 * c() consumes either bit and recomputes every view, setting bits 2 to 5 only in its local copy to
 * record which discount branch was taken. A discount of exactly 100 hides the label and blanks the
 * price; any other value shows the label and prints the item's price.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.widget.ViewBinders;

public class UserSkillListItemBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    /**
     * Pairs R.id.tv_real_price with slot 7, the slot later read into realPriceText; no other view
     * has an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_real_price, 7);
    }

    private MainServer item;
    private final LinearLayout rootLayout;
    private final ImageView thumbImage;
    private final TextView titleText;
    private final TextView countText;
    private final TextView discountLayout;
    private final TextView unitText;
    public final TextView priceText;
    public final TextView realPriceText;
    public UserSkillListItemBinding(android.a.d_2 bindingComponent, View root) {
        // The last argument is 0; a(int, Object, int) below watches nothing and always returns
        // false.
        super(bindingComponent, root, 0);
        // Eight slots; note that unitText comes from slot 6 and priceText from slot 5.
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.discountLayout = (TextView) bindings[4];
        this.discountLayout.setTag(null);
        this.unitText = (TextView) bindings[6];
        this.unitText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        // c() never writes to this view; callers reach it through the public field.
        this.realPriceText = (TextView) bindings[7];
        a(root);
        j();
    }

    public void j() {
        synchronized(this) {
            // The full-rebind marker here is bit 1, not bit 2 as in the presenter-based bindings.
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

    public void setItem(MainServer Item) {
        // Stored before bit 0 is raised, so the pass that sees the bit reads this item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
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
            // Snapshot and clear under the lock so that changes made during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrderCount = 0;
        java.lang.String itemUnit = null;
        java.lang.String itemTitle = null;
        MainServer item = this.item;
        java.lang.String itemImage = null;
        int itemDiscount = 0;
        java.lang.String itemOrderFormatString;
        java.lang.String itemUnitString;
        int discountVisibility;
        boolean noDiscount;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves count 0, discount 0 and the strings null; 0 is not 100, so
                // the label stays visible and the price path runs, giving price text "0".
                if (item != null) {
                    itemOrderCount = item.getOrderCount();
                    itemUnit = item.getUnit();
                    itemTitle = item.getTitle();
                    itemImage = item.getImageUrl();
                    itemDiscount = item.getDiscount();
                }
                // The count is boxed and applied to the order_num_format resource string from the
                // count view's resources.
                itemOrderFormatString = String.format(this.countText.getResources().getString(R.string.order_num_format), Integer.valueOf(itemOrderCount));
                itemUnitString = "/" + itemUnit;
                // a discount of 100 hides the discount label and clears the price text
                noDiscount = itemDiscount == 100;
                // This test always holds here because the outer test already matched; it adds
                // 0x8|0x20 or 0x4|0x10 to the local copy only, never to mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (noDiscount) {
                        dirtyFlags = 0x8L | dirtyFlags | 0x20L;
                    } else {
                        dirtyFlags = 0x4L | dirtyFlags | 0x10L;
                    }
                }
                discountVisibility = noDiscount ? View.INVISIBLE : View.VISIBLE;
        } else {
            itemTitle = null;
            itemOrderFormatString = null;
            noDiscount = false;
            discountVisibility = 0;
            itemUnitString = null;
        }
        // Bit 0x10 is set only on the discount branch, so the price string is built only there, by
        // appending the price, or 0 with no item, to an empty string.
        java.lang.String itemPriceString = ((dirtyFlags & 0x10L) != 0) ? "" + (item != null ? item.getPrice() : 0) : null;
        // Example: discount 100 adds 0x8|0x20 and leaves 0x10 clear, so the string is null above
        // and becomes "" here; discount 80 adds 0x4|0x10 and keeps the price text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (noDiscount) {
                itemPriceString = "";
            }
        } else {
            itemPriceString = null;
        }
        // All six setters run together whenever bit 0 or bit 1 was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBinders.loadImage(this.thumbImage, itemImage);
            android.a.a.e_2.a(this.titleText, itemTitle);
            android.a.a.e_2.a(this.countText, itemOrderFormatString);
            this.discountLayout.setVisibility(discountVisibility);
            android.a.a.e_2.a(this.unitText, itemUnitString);
            android.a.a.e_2.a(this.priceText, itemPriceString);
        }
    }
    // bit 0: item set, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static UserSkillListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies android.a.e_2.a() as the component for callers that pass none.
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static UserSkillListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (UserSkillListItemBinding)android.a.e_2.inflate(inflater, R.layout.user_skill_list_item, root, attachToRoot, bindingComponent);
    }
    public static UserSkillListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static UserSkillListItemBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        // Inflates with no parent and goes through bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.user_skill_list_item, null, false), bindingComponent);
    }
    public static UserSkillListItemBinding bind(View view, android.a.d_2 bindingComponent) {
        // Throws for any view not tagged as this layout, and the message names the tag it found.
        if (!"layout/user_skill_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserSkillListItemBinding(bindingComponent, view);
    }
}
