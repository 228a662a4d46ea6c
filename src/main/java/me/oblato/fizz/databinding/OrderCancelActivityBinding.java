/*
 * Binds the order_cancel_activity layout to an OrderRefusePresenter in both directions. c() copies
 * presenter.reasonText into the reason input and hooks the submit button to a stub that calls
 * onSubmitClicked, while mReasonWatcher pushes edits back into reasonText. Changes travel through
 * mDirtyFlags: 0x1 marks a reasonText change, 0x2 a new presenter and 0x4 a full invalidation. c()
 * snapshots and clears the mask under the lock and runs each block only for its bits; the watcher
 * is attached only on passes that carry 0x4.
 */
package me.oblato.fizz.databinding;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.order.OrderRefusePresenter;

public class OrderCancelActivityBinding extends android.a.n {
    
    private static final android.a.n.b_2 sIncludes = null;
    
    /**
     * Lists only the recycler, slot 3; the constructor leaves its tag alone and c() never writes
     * to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler, 3);
    }
    
    // views
    private final LinearLayout mRootLayout;
    private final TextInputEditText mReasonInput;
    private final Button mSubmitButton;
    public final RecyclerView mRecyclerView;
    // variables
    private OrderCancelClickListener mPresenterListener;
    private me.oblato.fizz.presentation.order.OrderRefusePresenter mPresenter;
    // writes the edited reason text back into presenter.reasonText
    private android.a.g mReasonWatcher = new android.a.g(){
        @Override
        public void a() {
            boolean presenterReasonTextJavaLangObjectNull = false;
            java.lang.String presenterReasonInput = android.a.a.e_2.a(mReasonInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            OrderRefusePresenter presenter = mPresenter;
            // presenter.reasonText
            android.a.i<java.lang.String> presenterReasonText = null;



            // The edit is dropped when there is no presenter or its reasonText is null, so text
            // typed before setPresenter is not stored anywhere.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterReasonText = presenter.reasonText;

                presenterReasonTextJavaLangObjectNull = (presenterReasonText) != (null);
                if (presenterReasonTextJavaLangObjectNull) {
                    presenterReasonText.a(presenterReasonInput);
                }
            }
        }
    };
    
    /**
     * Starts fully set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public OrderCancelActivityBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots are read by fixed index, and each cast fixes the view type expected at that
        // index.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mReasonInput = (TextInputEditText) bindings[1];
        this.mReasonInput.setTag(null);
        this.mSubmitButton = (Button) bindings[2];
        this.mSubmitButton.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[3];
        a(root);
        invalidateAll();
    }
    
    /**
     * 0x4 lies in every mask in c(), so a call refreshes the text, the submit listener and the
     * watcher.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        f();
    }
    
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
     * 0x2 reaches the text and listener blocks but not the watcher block (0x4). The watcher
     * already installed stays in place and reads the new presenter through mPresenter on its next
     * edit.
     */
    public void setPresenter(OrderRefusePresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notify that the presenter variable changed
        a(14);
        super.f();
    }
    
    private boolean onChangeRefuseReason(android.a.i<java.lang.String> RefuseReason, int fieldId) {
        // Only field id 0 is handled and sets 0x1, which refreshes the input text but not the
        // submit listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local id 0 is the reasonText observable, the same id c() passes with reasonInput.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefuseReason((android.a.i<java.lang.String>) object, fieldId);
        }
        return false;
    }
    
    
    @Override
    protected void c() {
        // Example: a reasonText change gives a snapshot of 0x1. It passes 0x7, so the text is
        // rewritten, and fails 0x6 and 0x4, so the listener and watcher are untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.oblato.fizz.presentation.order.OrderRefusePresenter presenter = mPresenter;
        // reasonInput.get()
        java.lang.String reasonInputGet = null;
        android.a.i<java.lang.String> reasonInput = null;
        OrderCancelClickListener presenterAndroidDatabindingViewClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    if (this.mPresenterListener == null) {
                        this.mPresenterListener = new OrderCancelClickListener();
                    }
                    presenterAndroidDatabindingViewClick = this.mPresenterListener.setValue(presenter);
                }
            }
            // With a null presenter, reasonInput stays null and the input receives null text.
            if (presenter != null) {
                reasonInput = presenter.reasonText;
            }
            a(0, reasonInput);


            reasonInputGet = reasonInput != null ? reasonInput.b() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.a.e_2.a(this.mReasonInput, reasonInputGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            android.a.a.e_2.a(this.mReasonInput, (android.a.a.e_2.b_2)null, (android.a.a.e_2.c_2)null, (android.a.a.e_2.a_2)null, mReasonWatcher);
        }
        // A null presenter yields a null stub from setValue, which clears the submit
        // handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mSubmitButton.setOnClickListener(presenterAndroidDatabindingViewClick);
        }
    }
    // Listener Stub Implementations
    public static class OrderCancelClickListener implements android.view.View.OnClickListener{
        /**
         * setValue stores this field and returns null for a null presenter, so c() passes the
         * result straight to setOnClickListener.
         */
        private me.oblato.fizz.presentation.order.OrderRefusePresenter mPresenter;
        public OrderCancelClickListener setValue(me.oblato.fizz.presentation.order.OrderRefusePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.mPresenter.onSubmitClicked(arg0);
        }
    }
    /**
     * When no component is given, the result of android.a.e_2.a() is used.
     */
    public static OrderCancelActivityBinding inflate(LayoutInflater inflater) {
        return OrderCancelActivityBinding.inflate(inflater, android.a.e_2.a());
    }
    public static OrderCancelActivityBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(R.layout.order_cancel_activity, null, false), bindingComponent);
    }
    public static OrderCancelActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return OrderCancelActivityBinding.inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static OrderCancelActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (OrderCancelActivityBinding)android.a.e_2.inflate(inflater,
                   R.layout.order_cancel_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * The root must carry the tag layout/order_cancel_activity_0; otherwise a RuntimeException
     * naming the tag found is thrown.
     */
    public static OrderCancelActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/order_cancel_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCancelActivityBinding(bindingComponent, view);
    }
}
