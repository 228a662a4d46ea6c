package me.oblato.fizz.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order (order/clientOrder, order/businessOrder, and the "fizz:order" IM card). The client
 * endpoints carry the provider as {@code seller}, the business ones the client as {@code buyer}.
 * getBuyerContact() is the person the buyer deals with (the seller) and getSellerContact() the one
 * the seller deals with (the buyer).
 */
public class Order implements Parcelable {
    int id;
    int status;
    /** Code of the last OrderAction done on the order (e.g. Refuse for a refused order). */
    int lastOperation;
    int quantity;
    int unitPrice;
    int discount;
    /** What the client paid: ceil(unitPrice * quantity * discount / 100). */
    int totalPrice;
    String reason;
    String note;
    String title;
    String cover;
    /** Seconds. */
    long createTime;
    int score;
    Contact seller;
    Contact buyer;
    MainServer item;
    Side outgoing;
    Side incoming;

    /** One side's view of an IM order card. */
    public static class Side {
        String summary;

        public String getSummary() { return summary; }
    }

    public int getId() { return id; }
    public int getOrderId() { return id; }

    public int getStatus() { return status; }
    public int getStatusCode() { return status; }
    public void setStatus(int status) { this.status = status; }
    public void setStatusCode(int status) { this.status = status; }

    public int getLastOperation() { return lastOperation; }
    public int getRefuseCode() { return lastOperation; }
    public int getActionType() { return lastOperation; }

    public int getQuantity() { return quantity; }
    public int getCount() { return quantity; }
    public int getPurchaseCount() { return quantity; }

    public int getUnitPrice() { return unitPrice; }
    public int getOriginPrice() { return unitPrice; }
    public int getDiscount() { return discount; }
    public int getPaidAmount() { return totalPrice; }
    public int getTotalPrice() { return totalPrice; }
    public int getPayMoney() { return totalPrice; }

    public String getReason() { return reason; }
    public String getRemark() { return reason; }
    public String getNote() { return note; }
    public String getTitle() { return title; }
    public String getCover() { return cover; }
    public long getCreateTime() { return createTime; }
    public int getScore() { return score; }

    public Contact getSeller() { return seller; }
    public Contact getBuyer() { return buyer; }
    public Contact getBuyerContact() { return seller; }
    public Contact getSellerContact() { return buyer; }

    public MainServer getItem() { return item; }
    public MainServer getServer() { return item; }
    public Side getOutgoing() { return outgoing; }
    public Side getIncoming() { return incoming; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { GsonParcel.write(this, dest); }

    public static final Creator<Order> CREATOR = new GsonParcel<>(Order.class);
}
