/*
 * Maps the integer code of a wallet movement to its display title.
 */
package me.oblato.fizz.api.constant;

/** The kind of a wallet movement (MoneyLog.type). */
public enum MoneyType {
    Charge(1, "充值"),
    Withdraw(2, "提现"),
    OrderPay(3, "订单支付"),
    OrderIncome(4, "订单收入"),
    Refund(5, "订单退款");

    private final int code;
    private final String title;

    MoneyType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() { return code; }

    /**
     * Scans the five constants in order. For example, code 3 gives OrderPay's title, while 0 or 6
     * falls through to the default title.
     */
    public static String getTitle(int code) {
        for (MoneyType type : values()) {
            if (type.code == code) {
                return type.title;
            }
        }
        return "其他";
    }
}
