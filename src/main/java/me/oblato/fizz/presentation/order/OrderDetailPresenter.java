/*
 * Shows one order's detail and its status-dependent action buttons, from the seller's or the
 * buyer's side as chosen by isSeller. j_ injects, binds the view, starts loadOrder and registers
 * on the EventBus. a(Order) fills the counterpart contact and the discount lines, then calls
 * renderStatus. renderButtons maps the status to a label, an optional reason and a row of buttons,
 * and each button routes through handleAction to a navigation, a confirm dialog or a server
 * operation. An Envelope event whose code equals the order id applies its status and redraws the
 * buttons.
 */
package me.oblato.fizz.presentation.order;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.ele.jarvis_core.expansion.data.DataPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.model.Envelope;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.OrderDetailBinding;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ============================================
 * 动态包含订单状态，动态操作按钮，双方信息，和填写的内容，由状态来决定
 */
public class OrderDetailPresenter extends DataPresenter<OrderDetailBinding, Order> {

    /**
     * Injected in j_. loadOrder fetches through it, and handleAction sends operations through it.
     */
    OrderOperations orderApi;

    /**
     * onContactClick opens a private chat with the counterpart through it.
     */
    RongChatManager chatLauncher;

    /**
     * Selects the fetch call, the contact shown, the status wording and which action list is
     * rendered.
     */
    boolean isSeller;

    /**
     * Id passed to the fetch call in loadOrder.
     */
    int orderId;

    /**
     * ============================================
     * 界面数据，用 ObservableField<T> 进行双向绑定
     */
    public final ObservableField<String> titleLive = new ObservableField<>();

    /**
     * Holds the counterpart: the buyer when isSeller, otherwise the seller. The chat and
     * user-detail clicks read it, so it must be set first.
     */
    public final ObservableField<Contact> contactLive = new ObservableField<>();

    /**
     * Set only for refused and return-failed orders.
     */
    public final ObservableField<String> reasonLive = new ObservableField<>();

    /**
     * ============================================
     * 状态的处理
     */
    private void handleAction(OrderAction action) {
        if (action == OrderAction.Pay) {
            Order order = a.b();
            // For Pay, the buyer's name and phone become the item's second and third arguments.
            // Payment then opens with the order's quantity and id.
            OrderListItem request = new OrderListItem(
                    order.getItem().getId(),
                    order.getBuyerContact().getUserName(),
                    order.getBuyerContact().getPhone(),
                    order.getUnitPrice(),
                    order.getDiscount(),
                    order.getItem().getTitle(),
                    order.getItem().getCategory());
            new com.jude.router.RouteNavigator(q()).openOrderPay(request, order.getQuantity(), order.getOrderId());
        } else if (action == OrderAction.Comment) {
            Order order = a.b();
            new com.jude.router.RouteNavigator(q()).openOrderEvaluate(
                    order.getBuyerContact(),
                    order.getOrderId(),
                    order.getItem().getSkillId());
        } else if (action == OrderAction.Cancel) {
            // Cancel asks for confirmation first. The operation is sent only from the positive
            // button, and a toast follows.
            new MaterialDialog.Builder(q())
                    .title("提示")
                    .content("确定取消订单吗？")
                    .positiveText("确定")
                    .negativeText("返回")
                    .onPositive((dialog, which) -> orderApi.performOperation(a.b().getOrderId(), action, null)
                            .a(ErrorHandlingTransformer.silentlyWithLogout())
                            .c(() -> ToastUtil.showToast(q(), "取消成功")))
                    .show();
        } else if (action == OrderAction.Refuse) {
            // Refuse and RefundRequest share openOrderRefuse, told apart by 1 and 2. RefundDeny
            // and Appeal share openOrderRefund, told apart by 2 and 3.
            new com.jude.router.RouteNavigator(q()).openOrderRefuse(a.b().getOrderId(), 1);
        } else if (action == OrderAction.RefundRequest) {
            new com.jude.router.RouteNavigator(q()).openOrderRefuse(a.b().getOrderId(), 2);
        } else if (action == OrderAction.RefundDeny) {
            new com.jude.router.RouteNavigator(q()).openOrderRefund(a.b().getOrderId(), 2);
        } else if (action == OrderAction.Appeal) {
            new com.jude.router.RouteNavigator(q()).openOrderRefund(a.b().getOrderId(), 3);
        } else if (action == OrderAction.Delete) {
            // 删除成功后关闭页面
            orderApi.performOperation(a.b().getOrderId(), action, null)
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .c(() -> r().g());
        } else {
            // Any other action goes straight to performOperation with a null third argument and no
            // confirmation.
            orderApi.performOperation(a.b().getOrderId(), action, null)
                    .a(ErrorHandlingTransformer.silentlyWithLogout())
                    .b();
        }
    }

    private void renderButtons(OrderStatus orderStatus, ViewGroup parent, Order order) {
        // Clears the container first, so re-rendering after a status event replaces the old
        // buttons.
        parent.removeAllViews();
        List<OrderAction> actions;
        if (isSeller) {
            // 拒单不是单独的状态，由取消状态和拒单操作码共同判断
            if (orderStatus.getCode() == OrderStatus.Canceled.getCode() && order.getRefuseCode() == OrderAction.Refuse.getCode()) {
                s().tvPayStatus.setText("被拒单");
                reasonLive.set(order.getReason());
            } else if (orderStatus.getCode() == OrderStatus.ReturnFailed.getCode()) {
                s().tvPayStatus.setText(orderStatus.getSellerLabel());
                reasonLive.set(order.getReason());
            } else {
                s().tvPayStatus.setText(orderStatus.getSellerLabel());
            }
            actions = orderStatus.getSellerActions();
        } else {
            // Uses the same checks as the seller branch, with buyer wording and the buyer action
            // list.
            if (orderStatus.getCode() == OrderStatus.Canceled.getCode() && order.getRefuseCode() == OrderAction.Refuse.getCode()) {
                s().tvPayStatus.setText("已拒绝");
                reasonLive.set(order.getReason());
            } else if (orderStatus.getCode() == OrderStatus.ReturnFailed.getCode()) {
                s().tvPayStatus.setText(orderStatus.getBuyerLabel());
                reasonLive.set(order.getReason());
            } else {
                s().tvPayStatus.setText(orderStatus.getBuyerLabel());
            }
            actions = orderStatus.getBuyerActions();
        }
        for (final OrderAction operation : actions) {
            TextView button = new TextView(q());
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.BLACK);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            button.setShadowLayer(8, 0, 4, Color.parseColor("#2d000000"));

            // Zero width with weight 1 makes each button share the row equally, each 48dp tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenUtils.dpToPx(48));
            params.weight = 1;
            button.setLayoutParams(params);
            button.setText(operation.getLabel());
            // A highlight of 1 gets the accent color; any other value gets white.
            if (operation.getHighlight() == 1) {
                button.setBackgroundColor(q().getResources().getColor(R.color.colorAccent));
            } else {
                button.setBackgroundColor(Color.WHITE);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleAction(operation);
                }
            });
            // Inserted at index 0, so the buttons appear in reverse list order: for actions [A,
            // B], the row shows B then A.
            parent.addView(button, 0);
        }
    }

    private void renderStatus(Order order) {
        OrderStatus orderStatus = OrderStatus.fromCode(order.getStatusCode());
        // If fromCode returns null for an unknown code, the existing buttons and label stay as
        // they are.
        if (orderStatus != null) {
            renderButtons(orderStatus, s().layoutStatus, order);
        }
    }

    /**
     * ============================================
     * 拉取订单
     */
    private void loadOrder() {
        (isSeller ? orderApi.fetchPlacedOrder(orderId) : orderApi.fetchReceivedOrder(orderId))
                .a(c()).a(ErrorHandlingTransformer.silentlyWithLogout())
                .d((Consumer<Order>) this::renderStatus);
    }

    /**
     * ============================================
     * 详情页面上显示的聊天按钮
     */
    public void onContactClick(View view) {
        // Needs contactLive to have been set by a(Order). The user id is passed as a string.
        chatLauncher.startPrivateChat(q(), contactLive.get().getUserId() + "", contactLive.get().getUserName());
    }

    /**
     * ============================================
     * Live的数据处理
     */
    @Override
    public void a(Order data) {
        // Chooses the counterpart by role: sellers see the buyer, and buyers see the seller.
        if (isSeller) {
            contactLive.set(data.getBuyerContact());
        } else {
            contactLive.set(data.getSellerContact());
        }

        // For discounted orders, the saving is the list total minus the paid amount. For example,
        // unit 50 × quantity 2 − paid 85 shows -￥15.
        if (data.getDiscount() != 100) {
            s().tvOriginPrice.getPaint().setFlags(s().tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            s().tvDiscount.setText("限时" + TextFormatter.chineseDigit(data.getDiscount()) + "折");
            s().tvDiscountPrice.setText("-￥" + (data.getUnitPrice() * data.getQuantity() - data.getPaidAmount()));
        }
        renderStatus(data);
    }

    /**
     * ============================================
     * 处理系统级别的事件总线
     */

    @Override
    public void b() {
        super.b();
        // Undoes the EventBus registration made in j_.
        EventBus.getDefault().unregister(this);
    }

    public void onRemindClick(View view) {
        // Opens the counterpart's user page by id. Like onContactClick, it needs contactLive set.
        new com.jude.router.RouteNavigator(q()).openUserDetail(contactLive.get().getUserId());
    }

    /**
     * ============================================
     * 生命周期
     */

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);

        // Sellers load through fetchPlacedOrder and buyers through fetchReceivedOrder, and both
        // results go to renderStatus.
        loadOrder();

        // Subscribes this presenter, so onMessageEvent receives Envelope posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Envelope message) {
        // Only an event whose code matches the order id applies. Its payload status overwrites the
        // status code, and renderStatus redraws the label and buttons.
        if (message.getCode() == a.b().getOrderId()) {
            a.b().setStatusCode(message.getPayload().getStatus());
            renderStatus(a.b());
        }
    }
}
