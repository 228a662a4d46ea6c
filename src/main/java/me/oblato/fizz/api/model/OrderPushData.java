package me.oblato.fizz.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payload of an IM command or "fizz:system" message. For orders type is an OrderAction code,
 * plus 100 when the receiver placed the order; for system messages 1 = account changed,
 * 5 = account status changed.
 */
public class OrderPushData implements Parcelable {
    int type;
    int orderId;
    String content;

    public int getType() { return type; }
    public int getOrderId() { return orderId; }
    public String getContent() { return content; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { GsonParcel.write(this, dest); }

    public static final Creator<OrderPushData> CREATOR = new GsonParcel<>(OrderPushData.class);
}
