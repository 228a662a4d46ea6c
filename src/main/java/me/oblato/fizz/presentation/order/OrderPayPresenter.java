/*
 * Shows the amount due for an order and pays it by balance or through the Alipay SDK via
 * orderRepository. j_ fills orderData, quantityData and the price text from order and quantity.
 * onPayMethodClicked keeps the three radios exclusive, and onPayClicked reads them to build a
 * single Boolean result stream. A true result posts a WaitAccept envelope for orderId on EventBus,
 * shows a toast and calls r().g().
 */
package me.oblato.fizz.presentation.order;

import android.view.View;

import com.alipay.sdk.app.PayTask;

import io.a.d.d_2;
import io.a.i_2;

import java.util.Map;

import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.model.Envelope;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.PayResult;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.databinding.OrderPayActivityBinding;
import me.oblato.fizz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderPayPresenter extends FizzPresenter<OrderPayActivityBinding> {

    public final android.a.i<OrderListItem> orderData = new android.a.i<>();
    public final android.a.i<Integer> quantityData = new android.a.i<>();

    OrderOperations orderRepository;

    OrderListItem order;
    int orderId;
    int quantity;

    public void onPayMethodClicked(View view) {
        // Any view that is neither alipay nor wechat selects the balance option.
        if (view.getId() == R.id.alipay) {
            s().alipayRadio.setChecked(true);
            s().wechatRadio.setChecked(false);
            s().balanceRadio.setChecked(false);
        } else if (view.getId() == R.id.wechat) {
            s().alipayRadio.setChecked(false);
            s().wechatRadio.setChecked(true);
            s().balanceRadio.setChecked(false);
        } else {
            s().alipayRadio.setChecked(false);
            s().wechatRadio.setChecked(false);
            s().balanceRadio.setChecked(true);
        }
    }

    public void onPayClicked(View view) {
        // Balance emits true once payByBalance completes. Alipay emits whether the returned status
        // is a success.
        i_2<Boolean> result;
        // With no radio checked, the method returns without paying.
        if (s().balanceRadio.isChecked()) {
            result = orderRepository.payByBalance(orderId)
                    .a(i_2.a(true));
        } else if (s().alipayRadio.isChecked()) {
            result = orderRepository.fetchAlipayOrder(orderId)
                    .c(response -> {
                        Map<String, String> resultMap = new PayTask(r().h())
                                .payV2(response.getOrderInfo(), true);
                        PayResult payResult = new PayResult(resultMap);
                        com.orhanobut.logger.Logger.i(payResult.toString());
                        // Alipay reports a successful payment as "9000"
                        return payResult.getResultStatus().equals("9000");
                    });
        } else if (s().wechatRadio.isChecked()) {
            // The wechat option only shows a toast and sends nothing.
            ToastUtil.showToast(q(), q().getString(R.string.toast_no_wechat_pay));
            return;
        } else {
            return;
        }
        // In the chain below, the event is posted before the toast and r().g(); a false result
        // does none of the three.
        result.a(IoMainTransformer.create())
                .a(progressTransformer(""))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .b((d_2<Boolean>) success -> { if (success) EventBus.getDefault().post(new Envelope(orderId, OrderStatus.WaitAccept)); })
                .d(success -> {
                    if (success) {
                        ToastUtil.showToast(q(), q().getString(R.string.toast_pay_success));
                        r().g();
                    }
                });
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);

        orderData.set(order);
        quantityData.set(quantity);
        // A discount of 100 means full price: price 15 times quantity 3 shows 45.
        if (orderData.get().getDiscount() == 100) {
            s().realPriceText.setText(String.format(q().getResources().getString(R.string.pay_real_money), order.getPrice() * quantity));
        } else {
            // Otherwise the discount is applied as a percentage and rounded up: 15 × 3 × 85 / 100
            // = 38.25 shows 39.
            s().realPriceText.setText(String.format(q().getResources().getString(R.string.pay_real_money),
                    (int) Math.ceil(order.getPrice() * quantity * order.getDiscount() / 100.0F)));
        }
    }

}
