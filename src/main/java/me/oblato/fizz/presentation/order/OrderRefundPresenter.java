/*
 * Collects a reason text and sends it as one of three requests chosen by refundType: 1 calls
 * requestRefund, 2 calls respondToRefund with false, and 3 calls submitAppeal. i_ picks the screen
 * title by the same value. Each successful send shows a toast and calls r().g().
 */
package me.oblato.fizz.presentation.order;

import android.text.TextUtils;
import android.view.View;

import io.a.d.a_2;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.databinding.OrderRefundActivityBinding;
import me.oblato.fizz.util.ToastUtil;

public class OrderRefundPresenter extends JarvisPresenter<OrderRefundActivityBinding> {

    /**
     * Starts empty, so the blank check in onSubmitClicked works before any input.
     */
    public final android.a.i<String> reasonData = new android.a.i<>("");

    OrderOperations orderRepository;
    int orderId;
    int refundType;

    public void onSubmitClicked(View view) {
        // Whitespace-only input counts as blank and only shows a toast. The trim applies to the
        // check alone; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(reasonData.get().trim())) {
            ToastUtil.showToast(q(), q().getString(R.string.toast_input_reason));
        } else if (refundType == 1) {
            orderRepository.requestRefund(orderId, reasonData.get())
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .c(new a_2() {
                        @Override
                        public void a() {
                            ToastUtil.showToast(q(), q().getString(R.string.toast_submit_success));
                            r().g();
                        }
                    });
        } else if (refundType == 2) {
            // respondToRefund receives false as its second argument, together with the reason.
            orderRepository.respondToRefund(orderId, false, reasonData.get())
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .c(new a_2() {
                        @Override
                        public void a() {
                            ToastUtil.showToast(q(), q().getString(R.string.toast_submit_success));
                            r().g();
                        }
                    });
        } else if (refundType == 3) {
            orderRepository.submitAppeal(orderId, reasonData.get())
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .c(new a_2() {
                        @Override
                        public void a() {
                            ToastUtil.showToast(q(), q().getString(R.string.toast_submit_success));
                            r().g();
                        }
                    });
        }
    }

    @Override
    public void i_() {
        super.i_();
        // Any refundType other than 1 to 3 sets no title, and submit then does nothing after the
        // blank check.
        if (refundType == 1) {
            r().a(q().getString(R.string.label_order_refund));
        } else if (refundType == 2) {
            r().a(q().getString(R.string.label_refuse_order));
        } else if (refundType == 3) {
            r().a(q().getString(R.string.label_order_appeal));
        }
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);
    }
}
