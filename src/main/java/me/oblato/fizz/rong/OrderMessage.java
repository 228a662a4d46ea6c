/*
 * Rong IM message content that carries one Order, registered under tag fizz:order with flags
 * marking it counted and persisted. Its wire form is the order as UTF-8 JSON. encode writes that
 * form with the injected Gson, and the byte[] constructor reads it back, so both must see
 * compatible Gson settings. Parceling carries only the Order itself. The byte[] and Parcel
 * constructors both ask ComponentHolder's component to inject mGson before doing anything else.
 */
package me.oblato.fizz.rong;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.base.di.ComponentHolder;

@MessageTag(value = "fizz:order", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderMessage extends MessageContent {
    private Order order;
    @Inject
    Gson mGson;

    /**
     * Leaves order to be filled in through setOrder.
     */
    public OrderMessage() {
    }

    /**
     * A JSON body that does not fit Order throws JsonSyntaxException, which is swallowed, so order
     * stays null and getOrder callers must allow for null.
     */
    public OrderMessage(byte[] data) {
        super(data);
        ComponentHolder.getComponent().inject(this);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            order = mGson.fromJson(jsonStr, Order.class);
        } catch (JsonSyntaxException e) {
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor: one parcelable, read back with Order's class loader.
        dest.writeParcelable(this.order, flags);
    }

    /**
     * Restores only order from the parcel; mGson is injected here as well.
     */
    protected OrderMessage(Parcel in) {
        ComponentHolder.getComponent().inject(this);
        this.order = in.readParcelable(Order.class.getClassLoader());
    }

    @Override
    public byte[] encode() {
        String json = null;
        try {
            // Returns null only when the UTF-8 conversion throws; Gson writes a null order as the
            // JSON text null.
            json = mGson.toJson(order);
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<OrderMessage> CREATOR = new Creator<OrderMessage>() {
        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };


    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
