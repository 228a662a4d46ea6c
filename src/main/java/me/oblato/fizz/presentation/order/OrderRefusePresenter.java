/*
 * Lets the user pick a preset reason from a list or type one, then either refuses the order
 * (refuseType 1) or requests a refund. j_ loads the preset reasons for that type into a
 * single-choice list. The view holders and onSubmitClicked share selectedIndex, where -1 means no
 * preset is chosen. Typed text wins over the chosen preset when both exist. Success shows a toast
 * and calls r().g().
 */
package me.oblato.fizz.presentation.order;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.databinding.OrderCancelActivityBinding;
import me.oblato.fizz.util.ToastUtil;

public class OrderRefusePresenter extends FizzPresenter<OrderCancelActivityBinding> {

    public final android.a.i<String> reasonText = new android.a.i<>("");

    OrderOperations orderRepository;
    int orderId;
    /**
     * A value of 1 means acceptOrRefuse with false and the cancel title; any other value uses
     * requestRefund and the refund title.
     */
    int refuseType;

    private RecyclerView reasonList;
    private ReasonAdapter reasonAdapter;
    /**
     * Starts at 0 by Java default, so the first preset counts as chosen until it is tapped again
     * or another one is picked.
     */
    private int selectedIndex;

    public void onSubmitClicked(View view) {
        // Submitting needs either a chosen preset or non-blank text.
        if (selectedIndex == -1 && TextUtils.isEmpty(reasonText.get().trim())) {
            ToastUtil.showToast(q(), "请选择或填写原因");
        } else {
            if (refuseType == 1) {
                // Blank typed text falls back to the preset at selectedIndex; otherwise the
                // untrimmed typed text is sent.
                orderRepository.acceptOrRefuse(orderId, false, TextUtils.isEmpty(reasonText.get().trim()) ? reasonAdapter.getItem(selectedIndex)
                        : reasonText.get())
                        .a(progressTransformer(""))
                        .a(lifecycleTransformer())
                        .a(ErrorHandlingTransformer.silentlyWithLogout())
                        .c(() -> {
                            ToastUtil.showToast(q(), q().getString(R.string.toast_submit_success));
                            r().g();
                        });
            } else {
                orderRepository.requestRefund(orderId, TextUtils.isEmpty(reasonText.get().trim()) ? reasonAdapter.getItem(selectedIndex)
                        : reasonText.get())
                        .a(progressTransformer(""))
                        .a(lifecycleTransformer())
                        .a(ErrorHandlingTransformer.silentlyWithLogout())
                        .c(new io.a.d.a_2() {
                            @Override
                            public void a() {
                                ToastUtil.showToast(q(), q().getString(R.string.toast_submit_success));
                                r().g();
                            }
                        });
            }

        }
    }

    @Override
    public void i_() {
        super.i_();
        r().a(refuseType == 1 ? q().getString(R.string.label_order_cancel) : q().getString(R.string.label_order_refund));
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);

        reasonList = s().mRecyclerView;
        reasonList.setLayoutManager(new LinearLayoutManager(q()));
        // The preset list comes from resources and follows refuseType, just like the title.
        String[] reasons = refuseType == 1 ? q().getResources().getStringArray(R.array.order_refuse_reason) :
                q().getResources().getStringArray(R.array.order_refund_reason);
        reasonList.setAdapter(reasonAdapter = new ReasonAdapter(q(), reasons));
    }

    /**
     * An inner class, so it reads and writes the presenter's selectedIndex directly.
     */
    class ReasonViewHolder extends BaseViewHolder {

        private TextView contentView;
        private ImageView checkIcon;


        public ReasonViewHolder(ViewGroup parent) {
            super(parent, R.layout.order_refuse_reason_item);
            contentView = (TextView) itemView.findViewById(R.id.content);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one index is stored, so choosing a row replaces any earlier choice.
                    int index = e();
                    // tapping the selected reason again clears the selection
                    if (selectedIndex == index) {
                        selectedIndex = -1;
                    } else {
                        selectedIndex = index;
                    }
                    reasonAdapter.d();
                }
            });
        }

        public void bind(String str) {
            contentView.setText(str);
            // The matching row gets the primary color and the check icon. INVISIBLE keeps the
            // icon's space, so the text does not shift between states.
            if (selectedIndex == e()) {
                contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                contentView.setTextColor(Color.DKGRAY);
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void setData(Object data) {
            // The items are the reason strings from the resource array, so the cast holds.
            bind((String) data);
        }
    }

    /**
     * Wraps the reason array; onSubmitClicked reads the chosen preset back through
     * getItem(selectedIndex).
     */
    class ReasonAdapter extends RecyclerArrayAdapter<String> {

        public ReasonAdapter(Context context, String[] strings) {
            super(context, strings);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReasonViewHolder(parent);
        }
    }

}
