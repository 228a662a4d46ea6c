/*
 * Renders one order row and dispatches the actions that row offers. a(Order) picks the viewpoint
 * from whether the order carries a seller. render then maps the numeric status to an OrderStatus,
 * and renderTags rebuilds the money text, the title and one tag per allowed action. Each tag click
 * goes to handleAction, which opens another screen, confirms a cancel, or sends the action to
 * orderRepository. While registered between a(Context) and b(), EventBus messages for this order's
 * id update its status and redraw the row.
 */
package me.oblato.fizz.presentation.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.tagview.TAGView;

import java.util.List;

import me.ele.jarvis_core.expansion.list.ListItemPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.model.Envelope;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.databinding.OrderListItemBinding;
import me.oblato.fizz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListItemPresenter extends ListItemPresenter<OrderListItemBinding, Order> {

    OrderOperations orderRepository;

    /**
     * Holds the contact shown in the row: the seller when the order has one, otherwise the buyer.
     */
    public final android.a.i<Contact> orderData = new android.a.i<>();

    /**
     * Set in a(Order); it is true exactly when the order has a seller object. renderTags uses it
     * to choose labels, title and actions.
     */
    private boolean isSeller;

    private void handleAction(OrderAction action) {
        if (action == OrderAction.Pay) {
            // Pay copies the item id, seller name and avatar, title, cover, price and discount
            // into an OrderListItem for the pay screen, along with the quantity and the order id.
            Order order = a.b();
            OrderListItem orderListItem = new OrderListItem(order.getItem().getId(), order.getSeller().getName(), order.getSeller().getAvatar(), order.getTitle(), order.getCover()
                    , order.getItem().getPrice(), order.getItem().getDiscount());

            new com.jude.router.RouteNavigator(q())
                    .openOrderPay(orderListItem
                            , order.getQuantity()
                            , order.getId());
        } else if (action == OrderAction.Comment) {
            Order order = a.b();
            // Passes the seller, the order id and the item's category id to the evaluate screen.
            new com.jude.router.RouteNavigator(q())
                    .openOrderEvaluate(order.getSeller()
                            , order.getId(), order.getItem().getCategoryId());
        } else if (action == OrderAction.Cancel) {
            // Cancel is sent only after the user confirms in the dialog, and the success toast
            // shows only when the operation completes.
            new MaterialDialog.Builder(q())
                    .title(R.string.title_hint)
                    .content(R.string.cancel_sure)
                    .positiveText(android.R.string.ok)
                    .negativeText(R.string.str_return)
                    .onPositive((dialog, which) ->
                            orderRepository.performOperation(a.b().getId(), action, null)
                                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                                    .c(() -> ToastUtil.showToast(q(), q().getString(R.string.toast_cancel_success)))
                    ).show();
        } else if (action == OrderAction.Refuse) {
            // Refuse and RefundRequest both open the refuse screen, passing 1 and 2 respectively
            // as its second argument.
            new com.jude.router.RouteNavigator(q())
                    .openOrderRefuse(a.b().getId()
                            , 1);
        } else if (action == OrderAction.RefundRequest) {
            new com.jude.router.RouteNavigator(q())
                    .openOrderRefuse(a.b().getId()
                            , 2);
        } else if (action == OrderAction.RefundDeny) {
            // RefundDeny and Appeal both open the refund screen, passing 2 and 3 respectively.
            new com.jude.router.RouteNavigator(q())
                    .openOrderRefund(a.b().getId()
                            , 2);
        } else if (action == OrderAction.Appeal) {
            new com.jude.router.RouteNavigator(q())
                    .openOrderRefund(a.b().getId()
                            , 3);

        } else {
            // Every other action is sent at once, with no confirmation and no feedback beyond the
            // error handling.
            orderRepository.performOperation(a.b().getId(), action, null)
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .b();
        }
    }

    private void renderTags(OrderStatus orderStatus, ViewGroup group, Order order) {
        // Clearing first keeps repeated renders of a reused row from stacking tags.
        group.removeAllViews();
        String moneyStr = String.format(q().getString(R.string.pay_money_format), order.getPayMoney());
        List<OrderAction> operations;
        if (isSeller) {
            s().moneyText.setText(orderStatus.getSellerMoneyLabel() + moneyStr);
            // Statuses are compared by code. A canceled order whose last operation was Refuse is
            // titled status_refused on this side, while the buyer branch below uses status_refuse.
            if (orderStatus.getCode() == OrderStatus.Canceled.getCode()) {
                if (order.getLastOperation() == OrderAction.Refuse.getCode()) {
                    s().titleText.setText(R.string.status_refused);
                } else {
                    s().titleText.setText(orderStatus.getSellerLabel());
                }
            } else {
                s().titleText.setText(orderStatus.getSellerLabel());
            }
            operations = orderStatus.getSellerActions();
        } else {
            s().moneyText.setText(orderStatus.getMoneyLabel() + moneyStr);
            // A canceled order whose last operation was Refuse is titled as refused.
            if (orderStatus.getCode() == OrderStatus.Canceled.getCode()) {
                if (order.getLastOperation() == OrderAction.Refuse.getCode()) {
                    s().titleText.setText(R.string.status_refuse);
                } else {
                    s().titleText.setText(orderStatus.getLabel());
                }
            } else {
                s().titleText.setText(orderStatus.getLabel());
            }
            operations = orderStatus.getActions();
        }
        for (OrderAction operation : operations) {
            TAGView tv = new TAGView(q());
            // -2 is WRAP_CONTENT for both width and height; the 16dp left margin spaces the tags
            // apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.setMargins(ScreenUtils.dpToPx(16), 0, 0, 0);
            tv.setLayoutParams(lp);
            tv.setText(operation.getLabel());
            // Style 1 gives a filled accent tag with white text and no stroke. Any other style
            // uses gray_deep with a 1dp stroke.
            if (operation.getStyle() == 1) {
                tv.setPadding(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(3));
                tv.setTextColor(q().getResources().getColor(R.color.white));
                tv.setStrokeWidth(0);
                tv.setBackgroundColor(q().getResources().getColor(R.color.colorAccent));
            } else {
                tv.setPadding(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(3), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(3));
                tv.setTextColor(q().getResources().getColor(R.color.gray_deep));
                tv.setStrokeWidth(ScreenUtils.dpToPx(1));
                tv.setBackgroundColor(q().getResources().getColor(R.color.gray_deep));
            }
            tv.setRadius(ScreenUtils.dpToPx(2));
            tv.setOnClickListener(v -> handleAction(operation));
            // Inserting at index 0 places each tag before the earlier ones, so actions [A, B, C]
            // appear as C B A.
            group.addView(tv, 0);
        }
    }

    private void render(Order order) {
        // An unknown status code gives null and nothing is redrawn, so the row keeps what it
        // showed last.
        OrderStatus orderStatus = OrderStatus.fromCode(order.getStatus());
        if (orderStatus != null) {
            renderTags(orderStatus, s().operationsLayout, order);
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        EventBus.getDefault().register(this);
    }

    public void onDetailClicked(View view) {
        // Passes isSeller so the detail screen opens from the same viewpoint as the row.
        new com.jude.router.RouteNavigator(q())
                .openOrderDetail(a.b().getId(), isSeller);
    }

    @Override
    public void a(Order item) {
        if (item.getSeller() == null) {
            isSeller = false;
            orderData.set(item.getBuyer());
        } else {
            isSeller = true;
            orderData.set(item.getSeller());
        }
        render(item);
    }

    @Override
    public void b() {
        super.b();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Envelope envelope) {
        // Only the row whose order id equals the envelope's code reacts. It stores the payload's
        // status code and redraws from it. OrderPayPresenter posts such an envelope, built from an
        // order id and WaitAccept, after a successful payment.
        if (envelope.getCode() == a.b().getId()) {
            a.b().setStatus(envelope.getPayload().getCode());
            render(a.b());
        }
    }
}
