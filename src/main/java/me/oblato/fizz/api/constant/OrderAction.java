package me.oblato.fizz.api.constant;

/**
 * What can be done to an order. code is what the server stores as an order's lastOperation and
 * what an IM order command carries as its type (plus 100 when sent to the client); style 1 draws
 * the button in the accent colour; message is the notification text for the other side.
 */
public enum OrderAction {
    Pay(1, "立即付款", 1, "您有一个新订单，请及时接单"),
    Accept(2, "接单", 1, "对方已接单"),
    Refuse(3, "拒单", 0, "对方拒绝了您的订单"),
    Cancel(4, "取消订单", 0, "对方取消了订单"),
    Finish(5, "确认完成", 1, "订单已完成"),
    Comment(6, "评价", 1, "对方评价了订单"),
    RefundRequest(7, "申请退款", 0, "对方申请退款"),
    RefundAgree(8, "同意退款", 1, "对方同意了退款"),
    RefundDeny(9, "拒绝退款", 0, "对方拒绝了退款"),
    Appeal(10, "申诉", 0, "对方提起了申诉"),
    AppealFinish(11, "申诉完成", 0, "申诉已处理"),
    Delete(12, "删除订单", 0, null);

    private final int code;
    private final String label;
    private final int style;
    private final String message;

    OrderAction(int code, String label, int style, String message) {
        this.code = code;
        this.label = label;
        this.style = style;
        this.message = message;
    }

    public int getCode() { return code; }
    public int getValue() { return code; }
    public String getLabel() { return label; }
    public int getStyle() { return style; }
    public int getHighlight() { return style; }
    public String getMessage() { return message; }

    public static OrderAction fromCode(int code) {
        for (OrderAction action : values()) {
            if (action.code == code) {
                return action;
            }
        }
        return null;
    }

    /** The action of an IM order command type; null for an unknown type or one with no message. */
    public static OrderAction fromType(int type) {
        OrderAction action = fromCode(type % 100);
        return action == null || action.message == null ? null : action;
    }
}
