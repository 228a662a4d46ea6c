/*
 * Binds the order evaluation screen to an OrderEvaluatePresenter in both directions.
 * executeBindings pushes commentText, the Contact held in orderData and two click listeners into
 * the views, and textWatcher copies edits in etComment back into commentText. Observables are
 * registered under local ids 0–2, so their notifications reach onFieldChange, which sets bits in
 * ivCover0. Each pass snapshots and clears those bits under the lock and runs only the setters
 * whose mask matches. The text watcher is attached only on a pass that follows invalidateAll.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenter;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.ScoreView;
import me.oblato.fizz.widget.ViewBinders;

public class OrderEvaluateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final CheckBox checkBox;
    private final LinearLayout layoutInput;
    private final ImageView ivCover;
    private final TextInputEditText etComment;
    private final Button btnSend;

    public final ScoreView scoreView;
    public final RecyclerView recycler;

    private final DrawableCenterTextView btnSubmit;
    private final TextView tvTip;
    private OrderEvaluatePresenter presenter;
    private ClickListenerA listenerA;
    private ClickListenerB listenerB;
    // bit flags of the bindings that still have to be evaluated
    private long ivCover0 = -1L;

    public OrderEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observed sources, matching local ids 0–2 in onFieldChange.
        super(bindingComponent, root, 3);
        // 9 slots: 0–5 are tagged bound views and 6–8 are found by id through sViewsWithIds, so
        // those three are left untagged.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[8];
        this.layoutInput = (LinearLayout) bindings[0];
        this.layoutInput.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.btnSend = (Button) bindings[5];
        this.btnSend.setTag(null);
        this.recycler = (RecyclerView) bindings[7];
        this.tvTip = (TextView) bindings[2];
        this.tvTip.setTag(null);
        this.etComment = (TextInputEditText) bindings[4];
        this.etComment.setTag(null);
        this.btnSubmit = (DrawableCenterTextView) bindings[3];
        this.btnSubmit.setTag(null);
        this.scoreView = (ScoreView) bindings[6];
        setRootTag(root);
        // Sets only bit 0x40, so the first pass computes everything and attaches the text watcher.
        invalidateAll();
    }

    public static OrderEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before mapBindings can cast slots of the
        // wrong type.
        if (!"layout/order_evaluate_activity_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new OrderEvaluateBinding(bindingComponent, view);
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_evaluate_activity, null, false), bindingComponent);
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderEvaluateBinding) DataBindingUtil.inflate(inflater, R.layout.order_evaluate_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Bit 0x2 also fires after textWatcher writes commentText, so the following pass hands the
     * same string back to etComment.
     */
    private boolean onChangeComment(ObservableField<String> CommentLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                ivCover0 |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * id 0 sets 0x1, id 1 sets 0x10 (cover image only), id 11 sets 0x20 (tvTip only), and other
     * ids are ignored.
     */
    private boolean onChangeItem(Contact Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                ivCover0 |= 1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                ivCover0 |= 16L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                ivCover0 |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads the Contact in orderData and moves the slot-0 observer to that instance.
     */
    private boolean onChangeItemState(ObservableField<Contact> ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                ivCover0 |= 4L;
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
                return onChangeComment((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemState((ObservableField<Contact>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long ivCover0 = 0;
        // Snapshot and clear under the lock, so notifications that arrive during the pass schedule
        // another pass.
        synchronized (this) {
            ivCover0 = this.ivCover0;
            this.ivCover0 = 0;
        }
        String CommentLiveValue = null;
        String itemName = null;
        String itemCover = null;
        ClickListenerA presenterOnSubmitClick = null;
        ClickListenerB presenterOnContactClick = null;

        OrderEvaluatePresenter presenter = this.presenter;
        if ((ivCover0 & 0x7f) != 0) {
            // 0x48 means invalidateAll or setPresenter. With no presenter both listeners stay
            // null, and the setters below then clear both buttons.
            if ((ivCover0 & 0x48) != 0 && presenter != null) {
                if (listenerA == null) {
                    listenerA = new ClickListenerA();
                }
                presenterOnSubmitClick = listenerA.setValue(presenter);

                if (listenerB == null) {
                    listenerB = new ClickListenerB();
                }
                presenterOnContactClick = listenerB.setValue(presenter);
            }

            if ((ivCover0 & 0x4a) != 0) {
                ObservableField<String> comment = null;
                if (presenter != null) {
                    comment = presenter.commentText;
                }
                // Slot 1 follows the current presenter's field, or unregisters when there is none.
                updateRegistration(1, comment);

                if (comment != null) {
                    CommentLiveValue = comment.get();
                }
            }
            if ((ivCover0 & 0x7d) != 0) {
                ObservableField<Contact> item = null;
                if (presenter != null) {
                    item = presenter.orderData;
                }
                updateRegistration(2, item);

                Contact itemContact = null;
                if (item != null) {
                    itemContact = item.get();
                }
                // Registering the Contact itself lets changes inside it (ids 0, 1, 11) reach
                // onChangeItem.
                updateRegistration(0, itemContact);

                if ((ivCover0 & 0x6d) != 0) {
                    if (itemContact != null) {
                        // tvTip shows the Contact's state text, which stays null when orderData
                        // holds no Contact.
                        itemName = itemContact.getStateText();
                    }
                }
                if ((ivCover0 & 0x5d) != 0) {
                    if (itemContact != null) {
                        itemCover = itemContact.getIconUrl();
                    }
                }
            }
        }
        if ((ivCover0 & 0x5d) != 0) {
            // 设置图片
            ViewBinders.loadImage(ivCover, itemCover);
        }
        if ((ivCover0 & 0x6d) != 0) {
            // 设置数据
            TextViewBindingAdapter.setText(tvTip, itemName);
        }
        if ((ivCover0 & 0x48) != 0) {
            // 设置按钮的点击监听
            btnSubmit.setOnClickListener(presenterOnContactClick);
            // btnSubmit gets ClickListenerB, whose click calls onShareClicked; btnSend gets
            // ClickListenerA, whose click calls onSubmitClicked.
            btnSend.setOnClickListener(presenterOnSubmitClick);
        }
        if ((ivCover0 & 0x4a) != 0) {
            // 若数据不同则更新显示数据
            TextViewBindingAdapter.setText(etComment, CommentLiveValue);
        }
        if ((ivCover0 & 0x40) != 0) {
            // 设置文本变化监听
            TextViewBindingAdapter.setTextWatcher(etComment, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x40, which every mask in executeBindings includes, so
            // the next pass also reattaches the watcher.
            ivCover0 = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (ivCover0 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the listeners and all presenter-derived views but does not reattach the
     * text watcher.
     */
    public void setPresenter(OrderEvaluatePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            ivCover0 |= 8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Returns null for a null presenter so the button's listener is cleared; otherwise it returns
     * the same reused instance.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private OrderEvaluatePresenter value;

        public ClickListenerA setValue(OrderEvaluatePresenter itemPresenter) {
            this.value = itemPresenter;
            return itemPresenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSubmitClicked on the presenter from the latest setValue.
            this.value.onSubmitClicked(arg0);
        }
    }
    /**
     * Reads the presenter at each edit rather than capturing it, so the watcher keeps working
     * after setPresenter; edits made while there is no presenter or no commentText are dropped.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse: etComment -> commentText
            String init = TextViewBindingAdapter.getTextString(etComment);
            OrderEvaluatePresenter presenter = OrderEvaluateBinding.this.presenter;
            if (presenter != null) {
                ObservableField<String> presenterComment = presenter.commentText;
                if (presenterComment != null) {
                    presenterComment.set(init);
                }
            }
        }
    };
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private OrderEvaluatePresenter evaluatePresenter;

        public ClickListenerB setValue(OrderEvaluatePresenter item) {
            this.evaluatePresenter = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onShareClicked on the presenter from the latest setValue.
            this.evaluatePresenter.onShareClicked(arg0);
        }
    }
    static {
        // Although placed last, this static block runs when the class is initialized, before any
        // constructor, so mapBindings always sees the filled table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_view, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.hide, 8);
    }
}
