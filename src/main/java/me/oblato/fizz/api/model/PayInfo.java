package me.oblato.fizz.api.model;

/** The signed order string handed to the Alipay SDK (order/AliPay, user/charge). */
public class PayInfo {
    String orderInfo;

    public String getOrderInfo() { return orderInfo; }
}
