/*
 * Ties each server status code to what an order screen shows: a general label, one label per side,
 * two tip texts (either may be null) and an ordered list of action buttons for each side. Callers
 * look a status up with fromCode or fromValue, then read the getters for the side they draw. The
 * action lists are built once when the class loads and are shared by every caller.
 */
package me.oblato.fizz.api.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static me.oblato.fizz.api.constant.OrderAction.*;

/**
 * An order's state. "Seller" getters are what the client (who placed the order) sees, the
 * "Buyer" ones and getActions()/getMoneyLabel() what the provider sees: the presenters call the
 * client side isSeller. NULL is no state: an event carrying it asks lists to reload.
 */
public enum OrderStatus {
    /**
     * NULL has code 0, empty labels and empty action lists on both sides.
     */
    NULL(0, "", "", "", null, null, none(), none()),
    WaitPay(1, "待付款", "待付款", "待付款", null, null, list(Cancel, Pay), none()),
    WaitAccept(2, "待接单", "等待接单", "待接单", "已付款，等待对方接单", "对方已付款，请及时接单",
            list(RefundRequest), list(Refuse, Accept)),
    /**
     * OrderAction.Finish is written out because the bare name Finish would resolve to this enum's
     * own Finish constant, not to the statically imported action. The same holds for Appeal
     * further down.
     */
    Accepted(3, "服务中", "服务中", "服务中", "对方已接单", "已接单，请按时服务",
            list(RefundRequest, OrderAction.Finish), none()),
    WaitComment(4, "待评价", "待评价", "已完成", "订单已完成，快去评价吧", "对方已确认完成",
            list(Comment), none()),
    Finish(5, "已完成", "已完成", "已完成", null, null, list(Delete), list(Delete)),
    Canceled(6, "已取消", "已取消", "已取消", null, null, list(Delete), list(Delete)),
    Refunding(7, "退款中", "退款中", "退款申请", "已申请退款，等待对方处理", "对方申请退款",
            none(), list(RefundDeny, RefundAgree)),
    Refunded(8, "已退款", "已退款", "已退款", "退款已到账", null, list(Delete), list(Delete)),
    ReturnFailed(9, "退款被拒", "退款被拒", "已拒绝退款", null, null,
            list(OrderAction.Appeal, OrderAction.Finish), none()),
    Appeal(10, "申诉中", "申诉中", "申诉中", "申诉已提交，等待平台处理", "对方提起了申诉", none(), none());

    private final int code;
    private final String label;
    private final String sellerLabel;
    private final String buyerLabel;
    private final String outgoingTip;
    private final String incomingTip;
    private final List<OrderAction> sellerActions;
    private final List<OrderAction> buyerActions;

    OrderStatus(int code, String label, String sellerLabel, String buyerLabel, String outgoingTip,
            String incomingTip, List<OrderAction> sellerActions, List<OrderAction> buyerActions) {
        this.code = code;
        this.label = label;
        this.sellerLabel = sellerLabel;
        this.buyerLabel = buyerLabel;
        this.outgoingTip = outgoingTip;
        this.incomingTip = incomingTip;
        this.sellerActions = sellerActions;
        this.buyerActions = buyerActions;
    }

    /**
     * Wraps the varargs array in an unmodifiable view that keeps the argument order, so adding to
     * or removing from a returned list throws UnsupportedOperationException.
     */
    private static List<OrderAction> list(OrderAction... actions) {
        return Collections.unmodifiableList(Arrays.asList(actions));
    }

    private static List<OrderAction> none() {
        return Collections.emptyList();
    }

    public int getCode() { return code; }
    public int getValue() { return code; }
    public int getStatus() { return code; }
    public String getLabel() { return label; }
    public String getSellerLabel() { return sellerLabel; }
    public String getBuyerLabel() { return buyerLabel; }
    /**
     * Only WaitPay gets the to-pay prefix; every other status, NULL included, gets the paid
     * prefix.
     */
    public String getSellerMoneyLabel() { return this == WaitPay ? "待付：" : "实付："; }
    public String getMoneyLabel() { return "订单金额："; }
    public String getOutgoingTip() { return outgoingTip; }
    public String getIncomingTip() { return incomingTip; }
    public List<OrderAction> getSellerActions() { return sellerActions; }
    public List<OrderAction> getBuyerActions() { return buyerActions; }
    public List<OrderAction> getActions() { return buyerActions; }

    /** null for an unknown code. */
    public static OrderStatus fromCode(int code) {
        // A linear scan over the eleven constants. An unknown code such as 11 returns null rather
        // than NULL, so callers must check for null before reading labels.
        for (OrderStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }

    public static OrderStatus fromValue(int code) {
        return fromCode(code);
    }
}
