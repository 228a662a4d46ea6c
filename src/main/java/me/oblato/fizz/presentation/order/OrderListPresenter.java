/*
 * Loads the order list and its further pages from orderRepository and shows each row with
 * OrderListItemPresenter. orderType chooses between placed orders (233) and received orders, both
 * for the title and for every page request. The presenter stays registered on EventBus from j_
 * until b(). It reloads from the first page when an envelope's payload is OrderStatus.NULL.
 */
package me.oblato.fizz.presentation.order;

import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;

import com.jude.easyrecyclerview.decoration.DividerDecoration;

import io.a.i_2;

import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.model.Envelope;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.databinding.OrderListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListPresenter extends ListPresenter<OrderListBinding, Order> {

    OrderOperations orderRepository;

    /**
     * Exposes the row presenter class to the layout binding.
     */
    public final ObservableField<Class<OrderListItemPresenter>> itemPresenterClass = new ObservableField<>(OrderListItemPresenter.class);

    /**
     * Read on every load; only the value 233 selects placed orders.
     */
    int orderType;

    @Override
    public void b() {
        super.b();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);
        EventBus.getDefault().register(this);
        // Adds an 8dp gray_light divider between rows.
        f().a(new DividerDecoration(ContextCompat.getColor(q(), R.color.gray_light), ScreenUtils.dpToPx(8)));
    }

    @Override
    public void o() {
        i_2 data;
        // 233 lists the order history, anything else the taken-order history
        if (orderType == 233) {
            // Page 0 starts a fresh load, and the title follows the chosen list.
            data = orderRepository.listPlacedOrders(0);
            r().a(q().getString(R.string.label_order_history));
        } else {
            data = orderRepository.listReceivedOrders(0, -1);
            r().a(q().getString(R.string.label_order_take_history));
        }
        data.a(i())
                .a(ErrorHandlingTransformer.withToast())
                .a(j(), l());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Envelope envelope) {
        // This is an identity check against the NULL constant. Other payloads, such as the
        // WaitAccept sent after a payment, are left to the row presenters.
        if (envelope.getPayload() == OrderStatus.NULL) {
            o();
        }
    }

    /**
     * Requests the page at h() from the same source that o() chose, but without the toast error
     * handling that o() adds.
     */
    @Override
    public void p() {
        ((orderType == 233) ? orderRepository.listPlacedOrders(h()) : orderRepository.listReceivedOrders(h(), -1))
                .a(i())
                .a(k(), l());
    }
}
