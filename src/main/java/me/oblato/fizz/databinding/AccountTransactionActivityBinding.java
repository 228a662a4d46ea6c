/*
 * Binds the money-history list. The observable item type held by a MoneyHistoryPresenter is read
 * and handed, together with the recycler view, to a list binding call. setPresenter and the
 * item-type callback mark bits in mDirtyFlags, and j() requests a full rebind. c() then consumes
 * the bits and pushes the current class. Instances are built through the static inflate overloads
 * or through bind(), which checks the layout tag first.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.account.MoneyHistoryItemPresenter;
import me.oblato.fizz.presentation.account.MoneyHistoryPresenter;

public class AccountTransactionActivityBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MoneyHistoryPresenter presenter;
    private final LinearLayout container;
    public final EasyRecyclerView recyclerView;
    public AccountTransactionActivityBinding(android.a.d_2 bindingComponent, View root) {
        // The last argument is 1, matching the single localFieldId, 0, that a(int, Object, int)
        // handles.
        super(bindingComponent, root, 1);
        // Two slots: the container at index 0 and the recycler view at index 1.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized(this) {
            // Replaces any pending bits with bit 2 alone, which falls inside the 0x7 mask that c()
            // tests.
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

    public void setPresenter(MoneyHistoryPresenter Presenter) {
        // Stored before bit 1 is set, so the pass triggered by the bit reads this presenter.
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
                return onChangeItemType((android.a.i<java.lang.Class<MoneyHistoryItemPresenter>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemType(android.a.i<java.lang.Class<MoneyHistoryItemPresenter>> ItemType, int fieldId) {
        // Only fieldId 0 marks bit 0; other ids leave the flags unchanged and report no change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits raised during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoneyHistoryPresenter presenter = this.presenter;
        java.lang.Class<MoneyHistoryItemPresenter> itemTypeGet = null;
        android.a.i<java.lang.Class<MoneyHistoryItemPresenter>> presenterItemType = null;

        // With a null presenter, presenterItemType stays null and slot 0 is given null; with a
        // null observable, itemTypeGet stays null as well.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    presenterItemType = presenter.itemType;
                }
                a(0, presenterItemType);


                if (presenterItemType != null) {
                    itemTypeGet = presenterItemType.b();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the class, or null whenever the presenter or its itemType is missing.
            me.ele.jarvis_core.expansion.list.c_2.a(this.recyclerView, itemTypeGet);
        }
    }
    // bit 0: item type changed, bit 1: presenter set, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static AccountTransactionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies android.a.e_2.a() as the component for callers that pass none.
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static AccountTransactionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (AccountTransactionActivityBinding)android.a.e_2.inflate(inflater, R.layout.account_transaction_activity, root, attachToRoot, bindingComponent);
    }
    public static AccountTransactionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static AccountTransactionActivityBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        // Inflates with no parent and goes through bind(), so the tag check applies here.
        return bind(inflater.inflate(R.layout.account_transaction_activity, null, false), bindingComponent);
    }
    public static AccountTransactionActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        // Throws for any view not tagged as this layout, and the message names the tag it found.
        if (!"layout/account_transaction_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountTransactionActivityBinding(bindingComponent, view);
    }
}
