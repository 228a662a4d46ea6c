/*
 * Binds the refund screen's text field and submit button to an OrderRefundPresenter in both
 * directions. c() copies the presenter's reason observable into inputField, and textWatcher copies
 * edits back into that observable. setPresenter, onChangeReasonData and initialize record changes
 * as bits in mDirtyFlags, and c() takes and clears them under the lock before updating only the
 * affected views. The watcher is installed only on passes that carry the full-rebind bit, while
 * the submit listener is refreshed on full rebinds and presenter changes.
 */
package me.oblato.fizz.databinding;

import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.order.OrderRefundPresenter;

public class OrderRefundActivityBinding extends android.a.n {
    private static final android.a.n.b_2 sIncludes = null;
    /**
     * No views are looked up by id; all three views come from slots 0 to 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextInputEditText inputField;
    private final Button submitButton;
    private OrderRefundPresenter presenter;
    private OrderRefundActivityBinding.OnClickListenerImpl onClickListener;
    // Writes the edited text back into the presenter's reason field
    private android.a.g textWatcher = new android.a.g() {
        @Override
        public void a() {
            // The presenter is looked up when the callback runs, so edits go to whichever
            // presenter is current, and they are dropped while the presenter or its reasonData is
            // null.
            String reason = android.a.a.e_2.a(OrderRefundActivityBinding.this.inputField);
            OrderRefundPresenter presenter = OrderRefundActivityBinding.this.presenter;
            if (presenter != null) {
                android.a.i<String> reasonData = presenter.reasonData;
                if (reasonData != null) {
                    reasonData.a(reason);
                }
            }
        }
    }
    ;

    /**
     * The 1 matches the single observable slot handled in a(int, Object, int), and 3 is the size
     * of the view array, indices 0 to 2.
     */
    public OrderRefundActivityBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        inputField = (TextInputEditText) bindings[1];
        inputField.setTag(null);
        submitButton = (Button) bindings[2];
        submitButton.setTag(null);
        a(root);
        // Runs after every view field is assigned, replacing the -1 from the field initializer
        // with only the full-rebind bit 0x4.
        initialize();
    }

    public static OrderRefundActivityBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(R.layout.order_refund_activity, null, false), bindingComponent);
    }

    public static OrderRefundActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    /**
     * Rejects any view whose tag is not layout/order_refund_activity_0, throwing a
     * RuntimeException that includes the actual tag.
     */
    public static OrderRefundActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/order_refund_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderRefundActivityBinding(bindingComponent, view);
    }

    public static OrderRefundActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (OrderRefundActivityBinding)  android.a.e_2.inflate(inflater, R.layout.order_refund_activity, root, attachToRoot, bindingComponent);
    }

    public static OrderRefundActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    // Bits: 0x1 reason, 0x2 presenter, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Only slot 0, the reason observable, is handled; other slots return false and set no bit.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReasonData((android.a.i<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which falls only under the 0x7 mask, so a reason change rewrites the
     * field text and nothing else.
     */
    private boolean onChangeReasonData(android.a.i<String> reasonData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x7 covers every bit and drives the field text, 0x6 is 0x4|0x2 for the submit listener, and
     * 0x4 alone installs the watcher, so the watcher is attached once per full rebind rather than
     * on each reason or presenter change.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set during this pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderRefundPresenter presenter = this.presenter;
        java.lang.String presenterReasonData;
        OrderRefundActivityBinding.OnClickListenerImpl presenterOnSubmitClickedAndroidViewViewOnClickListener;

        if ((dirtyFlags & 0x7L) != 0L) {
            // The listener is rebuilt only for a full rebind or a new presenter; a null presenter
            // leaves it null, which clears the button's listener.
            if ((dirtyFlags & 0x6L) != 0L && presenter != null) {
                OnClickListenerImpl newpresenterOnSubmitClickedAndroidViewViewOnClickListener;
                if (onClickListener == null) {
                    newpresenterOnSubmitClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    onClickListener = newpresenterOnSubmitClickedAndroidViewViewOnClickListener;
                } else {
                    newpresenterOnSubmitClickedAndroidViewViewOnClickListener = onClickListener;
                }
                presenterOnSubmitClickedAndroidViewViewOnClickListener = (newpresenterOnSubmitClickedAndroidViewViewOnClickListener).setValue(presenter);
            } else {
                presenterOnSubmitClickedAndroidViewViewOnClickListener = null;
            }

            android.a.i<java.lang.String> reasonData;
            if (presenter != null) {
                reasonData = presenter.reasonData;
            } else {
                reasonData = null;
            }
            // Slot 0 matches the case that a(int, Object, int) dispatches to onChangeReasonData.
            a(0, reasonData);

            if (reasonData != null) {
                presenterReasonData = reasonData.b();
            } else {
                presenterReasonData = null;
            }
        } else {
            presenterReasonData = null;
            presenterOnSubmitClickedAndroidViewViewOnClickListener = null;
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // A null presenter or a null observable gives null text here.
            android.a.a.e_2.a(inputField, presenterReasonData);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The three callback slots of other types are passed null, and only textWatcher is
            // supplied.
            android.a.a.e_2.a(inputField, (android.a.a.e_2.b_2) null, (android.a.a.e_2.c_2) null, (android.a.a.e_2.a_2) null, textWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            submitButton.setOnClickListener(presenterOnSubmitClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to onSubmitClicked. setValue returns null for a null presenter, so the
     * button gets no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderRefundPresenter presenter;

        public OnClickListenerImpl setValue(OrderRefundPresenter object) {
            this.presenter = object;
            if (object == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onSubmitClicked(arg0);
        }
    }

    /**
     * True while any bit is pending, including a reason change that c() has not yet applied.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x4, which every mask includes, so the first pass fills the field, attaches the
     * watcher and sets the listener when a presenter exists.
     */
    public void initialize() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        f();
    }
    /**
     * Sets 0x2, which is in 0x7 and 0x6 but not 0x4, so a new presenter refreshes the text and the
     * listener without reattaching the watcher; the watcher reads the presenter field directly and
     * follows the change anyway.
     */
    public void setPresenter(OrderRefundPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(14);
        super.f();
    }
}
