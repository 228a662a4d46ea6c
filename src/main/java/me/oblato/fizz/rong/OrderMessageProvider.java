/*
 * Renders OrderMessage items in the Rong IM conversation list, centered, without portrait and with
 * read state shown. newView inflates message_order_item. bindView hands the view to bindOrderView,
 * which binds it through data binding and picks the status and description text from the order's
 * status, direction and action type. getContentSummary returns a fixed summary text, and a click
 * calls RouteNavigator.openOrderDetail for the order.
 */
package me.oblato.fizz.rong;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.databinding.MessageOrderItemBinding;

@ProviderTag(
        messageContent = OrderMessage.class,
        showReadState = true,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false
)
public class OrderMessageProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {
    @Override
    public void bindView(View v, int position, OrderMessage content, final UIMessage message) {
        bindOrderView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(OrderMessage content) {
        return buildSummary(content);
    }

    @Override
    public void onItemClick(View view, int position, OrderMessage content, UIMessage message) {
        onOrderClick(view, position, content, message);
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        // Stretches the parent group to the screen width less dpToPx(24), with wrapped height. For
        // example, if getScreenWidth() returns 1080 and dpToPx(24) returns 72, the width is 1008
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT);
        group.setLayoutParams(params);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is false, so the view comes back without being added to group.
        View view = mInflater.inflate(R.layout.message_order_item, group, false);
        return view;
    }

    public Spannable buildSummary(OrderMessage data) {
        // Every order message gets this same fixed text, and the order itself is not read.
        Spannable summary = new SpannableString("您有新的订单消息");
        return summary;
    }

    public void bindOrderView(View v, int position, final OrderMessage content, UIMessage message) {
        // Binding works only on a view inflated from message_order_item, as newView produces.
        MessageOrderItemBinding binding = DataBindingUtil.bind(v);
        Order order = content.getOrder();
        binding.setOrder(order);
        // fromValue maps the order's int status to an OrderStatus. When it returns null, only
        // setOrder above has run, and tvStatus and tvDesc are left as they were.
        OrderStatus status = OrderStatus.fromValue(order.getStatus());
        // Logs the whole order as JSON on every bind, using a new Gson each time.
        Logger.d((Object) new Gson().toJson(order));
        if (status != null) {
            // An order with an outgoing part takes this branch even if incoming is also set; the
            // incoming branch runs only when outgoing is null.
            if (order.getOutgoing() != null) {
                binding.tvStatus.setText(status.getLabel());
                binding.setSummary(order.getOutgoing().getSummary());
                // Every sub-branch sets tvDesc visibility, so a reused view cannot keep the
                // previous message's setting. A refused cancellation replaces the label with fixed
                // text and shows the remark. For example, Canceled with action Refuse shows that
                // text plus getRemark(), while Canceled with any other action falls through to the
                // outgoing tip.
                if (status.getValue() == OrderStatus.Canceled.getValue() && order.getActionType() == OrderAction.Refuse.getValue()) {
                    binding.tvStatus.setText("被拒单");
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(order.getRemark());
                } else if (status.getValue() == OrderStatus.Appeal.getValue()) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(order.getRemark());
                } else if (status.getValue() == OrderStatus.Finish.getValue() && order.getActionType() == OrderAction.AppealFinish.getValue()) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(order.getRemark());
                } else if (TextUtils.isEmpty(status.getOutgoingTip())) {
                    binding.tvDesc.setVisibility(View.GONE);
                } else {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(status.getOutgoingTip());
                }
            } else if (order.getIncoming() != null) {
                binding.tvStatus.setText(status.getLabel());
                binding.setSummary(order.getIncoming().getSummary());
                // Incoming refusals get their own fixed status text, again followed by the remark.
                if (status.getValue() == OrderStatus.Canceled.getValue() && order.getActionType() == OrderAction.Refuse.getValue()) {
                    binding.tvStatus.setText("已拒绝");
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(order.getRemark());
                } else if (status.getValue() == OrderStatus.ReturnFailed.getValue()) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(order.getRemark());
                } else if (TextUtils.isEmpty(status.getIncomingTip())) {
                    binding.tvDesc.setVisibility(View.GONE);
                } else {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(status.getIncomingTip());
                }
            }
        }

    }

    public void onOrderClick(View view, int position, OrderMessage content, UIMessage message) {
        Order order = content.getOrder();
        // The second argument is true exactly when the order has no incoming part.
        new com.jude.router.RouteNavigator(view.getContext()).openOrderDetail(order.getId(), order.getIncoming() == null);
    }


}
