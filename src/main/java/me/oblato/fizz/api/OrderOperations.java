package me.oblato.fizz.api;

import android.content.Context;

import com.google.gson.Gson;

import io.a.b_2;
import io.a.i_2;

import java.util.HashSet;
import java.util.List;

import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.api.model.Order2;
import me.oblato.fizz.api.model.PayInfo;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.IoMainTransformer;

/**
 * Orders: the client's (order/clientOrder) and the provider's (order/businessOrder), creation,
 * every action and payment. Calls run on io and answer on the main thread, except fetchAlipayOrder.
 */
public class OrderOperations {
    private final ApiService api;
    private final Context context;
    private final Gson gson;

    public OrderOperations(ApiService api, Context context, Gson gson) {
        this.api = api;
        this.context = context;
        this.gson = gson;
    }

    /** The orders the account placed. */
    public i_2<List<Order>> listPlacedOrders(int page) {
        return api.getClientOrders(page).a(IoMainTransformer.<List<Order>>create());
    }

    /** The orders the account received; status -1 = any. */
    public i_2<List<Order>> listReceivedOrders(int page, int status) {
        return api.getBusinessOrders(page, status).a(IoMainTransformer.<List<Order>>create());
    }

    /** One order the account placed (the detail screen's "isSeller" side). */
    public i_2<Order> fetchPlacedOrder(int id) {
        return api.getClientOrder(id).a(IoMainTransformer.<Order>create());
    }

    /** One order the account received. */
    public i_2<Order> fetchReceivedOrder(int id) {
        return api.getBusinessOrder(id).a(IoMainTransformer.<Order>create());
    }

    /** Orders count units of provider skill sid, to start at serverTime (seconds). */
    public i_2<Order2> placeOrder(int sid, long serverTime, int count, String note) {
        return api.createOrder(sid, serverTime, count, note).a(IoMainTransformer.<Order2>create());
    }

    /** The action buttons with no screen of their own; reason may be null. */
    public b_2 performOperation(int id, OrderAction action, String reason) {
        switch (action) {
            case Cancel: return api.cancelOrder(id).a(IoMainTransformer.create());
            case Delete: return api.setOrderVisible(id).a(IoMainTransformer.create());
            case Accept: return acceptOrRefuse(id, true, reason);
            case Refuse: return acceptOrRefuse(id, false, reason);
            case Finish: return api.finishOrder(id).a(IoMainTransformer.create());
            case RefundRequest: return requestRefund(id, reason);
            case RefundAgree: return respondToRefund(id, true, reason);
            case RefundDeny: return respondToRefund(id, false, reason);
            case Appeal: return submitAppeal(id, reason);
            case Pay: return payByBalance(id);
            default: throw new IllegalArgumentException("No direct request for " + action);
        }
    }

    /** The provider takes or refuses a paid order. */
    public b_2 acceptOrRefuse(int id, boolean accept, String reason) {
        return api.respondOrder(id, accept, reason).a(IoMainTransformer.create());
    }

    public b_2 requestRefund(int id, String reason) {
        return api.requestRefund(id, reason).a(IoMainTransformer.create());
    }

    /** The provider grants or denies a refund request. */
    public b_2 respondToRefund(int id, boolean agree, String reason) {
        return api.respondRefund(id, agree, reason).a(IoMainTransformer.create());
    }

    public b_2 submitAppeal(int id, String reason) {
        return api.appealOrder(id, reason).a(IoMainTransformer.create());
    }

    /** score is out of 10; labels go as one JSON array. */
    public b_2 submitComment(int id, int score, String content, HashSet<String> labels, boolean hide) {
        return api.evaluateOrder(id, score, content, gson.toJson(labels), hide).a(IoMainTransformer.create());
    }

    /** Pays the order from the wallet balance. */
    public b_2 payByBalance(int id) {
        return api.payByWallet(id).a(IoMainTransformer.create());
    }

    /** The Alipay order string. No schedulers: the caller pays on a worker thread. */
    public i_2<PayInfo> fetchAlipayOrder(int id) {
        return api.payByAlipay(id, false);
    }
}
