/*
 * Holds an int code and an OrderStatus payload set by the constructor and read through getters;
 * both fields are package-private.
 */
package me.oblato.fizz.model;

import me.oblato.fizz.api.constant.OrderStatus;

public class Envelope {
    int code;

    public int getCode() {
        return code;
    }

    public OrderStatus getPayload() {
        return payload;
    }

    OrderStatus payload;

    public Envelope(int code, OrderStatus payload) {
        this.code = code;
        this.payload = payload;
    }
}
