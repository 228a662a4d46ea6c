package me.oblato.fizz.api.model;

/** The answer to POST order/order: the new order's id. */
public class Order2 {
    int orderId;

    public int getOrderId() { return orderId; }
}
