/*
 * Binds one money-history row. Four text views show a MoneyLog's title, formatted amount, type
 * title and month-day-time stamp, all taken from the observable item held by a
 * MoneyHistoryItemPresenter. setPresenter, the item-change callback and j() each record work as
 * bits in mDirtyFlags. c() later consumes all pending bits at once and rewrites every text.
 * Instances come from the static inflate overloads, which end either in the shared inflate helper
 * or in bind(), whose tag check runs before the constructor.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.constant.MoneyType;
import me.oblato.fizz.api.model.MoneyLog;
import me.oblato.fizz.presentation.account.MoneyHistoryItemPresenter;
import me.oblato.fizz.util.TextFormatter;

public class AccountItemTransactionBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MoneyHistoryItemPresenter presenter;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private final TextView amountText;
    private final TextView typeText;
    private final TextView timeText;
    public AccountItemTransactionBinding(android.a.d_2 bindingComponent, View root) {
        // The last argument is 1, and a(int, Object, int) below handles exactly one localFieldId,
        // 0.
        super(bindingComponent, root, 1);
        // The array has five slots, read by index into the five view fields; each view's tag is
        // then cleared.
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        a(root);
        // Runs last, so the first pass starts from a full-rebind state once every view field is
        // assigned.
        j();
    }

    /**
     * Overwrites rather than ORs the flags, so pending bits are dropped and only bit 2 remains;
     * the 0x7 mask in c() still catches bit 2, so every text is rewritten.
     */
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setPresenter(MoneyHistoryItemPresenter Presenter) {
        // The presenter is stored before bit 1 is raised, so a c() pass that sees the bit also
        // reads the new presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(14);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot c() hands the presenter's item to, so changes to that item
                // arrive in this case.
                return onChangeItem((android.a.i<MoneyLog>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(android.a.i<MoneyLog> Item, int fieldId) {
        // Only fieldId 0 marks bit 0 and reports a change; any other fieldId leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        java.lang.String itemAmountString = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs stay
            // pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoneyHistoryItemPresenter presenter = this.presenter;
        java.lang.String itemGetTitleTitle;
        java.lang.String itemTypeCastApiMoneyTypeTitle;
        java.lang.String timeFormattedTime;

        // Any of the three bits, alone or together, recomputes all four values; no single field is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                android.a.i<MoneyLog> item;
                if (presenter != null) {
                    item = presenter.item;
                } else {
                    item = null;
                }
                a(0, item);

                MoneyLog itemGet;
                if (item != null) {
                    itemGet = item.b();
                } else {
                    itemGet = null;
                }

                float itemAmount;
                int itemType;
                long itemDate;
                // With no presenter, no item or an empty item, the fallbacks are title null,
                // amount 0f, type 0 and time 0L; these still go through the same formatting calls
                // below, so only the title ends up null.
                if (itemGet != null) {
                    itemAmount = itemGet.getAmount();
                    itemGetTitleTitle = itemGet.getTitle();
                    itemType = itemGet.getType();
                    itemDate = itemGet.getTime();
                } else {
                    itemGetTitleTitle = null;
                    itemAmount = 0f;
                    itemDate = 0L;
                    itemType = 0;
                }
                // The amount is boxed and applied to the money_float_format resource string with
                // String.format, using the amount view's resources.
                itemAmountString = String.format(this.amountText.getResources().getString(R.string.money_float_format), Float.valueOf(itemAmount));
                itemTypeCastApiMoneyTypeTitle = MoneyType.getTitle(itemType);
                timeFormattedTime = TextFormatter.formatMonthDayTime(itemDate);
        } else {
            itemTypeCastApiMoneyTypeTitle = null;
            timeFormattedTime = null;
            itemGetTitleTitle = null;
        }
        // Uses the same mask as above, so the four setters run exactly when the values were
        // computed; the other path, where itemAmountString keeps its null default, never reaches
        // here.
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.a.e_2.a(this.titleText, itemGetTitleTitle);
            android.a.a.e_2.a(this.amountText, itemAmountString);
            android.a.a.e_2.a(this.typeText, itemTypeCastApiMoneyTypeTitle);
            android.a.a.e_2.a(this.timeText, timeFormattedTime);
        }
    }
    // bit 0: item changed, bit 1: presenter set, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static AccountItemTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies android.a.e_2.a() as the component for callers that pass none.
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static AccountItemTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (AccountItemTransactionBinding)android.a.e_2.inflate(inflater, R.layout.account_item_transaction, root, attachToRoot, bindingComponent);
    }
    public static AccountItemTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static AccountItemTransactionBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        // Inflates with no parent and routes through bind(), so this path is subject to the tag
        // check.
        return bind(inflater.inflate(R.layout.account_item_transaction, null, false), bindingComponent);
    }
    public static AccountItemTransactionBinding bind(View view, android.a.d_2 bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string; the exception message
        // carries the tag actually found.
        if (!"layout/account_item_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountItemTransactionBinding(bindingComponent, view);
    }
}
