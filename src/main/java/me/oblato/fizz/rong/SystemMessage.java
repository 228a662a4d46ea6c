/*
 * Rong IM message content that carries one OrderPushData, registered under tag fizz:system with
 * flags marking it counted and persisted. The byte[] constructor decodes UTF-8 JSON into the push
 * data with a Gson injected from ComponentHolder's component, and encode writes the same form
 * back. Parceling carries only the push data, and CREATOR rebuilds it through the Parcel
 * constructor. With no no-argument constructor, instances come only from bytes or a parcel.
 */
package me.oblato.fizz.rong;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import me.oblato.fizz.api.model.OrderPushData;
import me.oblato.fizz.base.di.ComponentHolder;

@MessageTag(value = "fizz:system", flag =  MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemMessage extends MessageContent {
    private OrderPushData mPushData;
    @Inject
    Gson mGson;

    /**
     * A body that is not valid OrderPushData JSON throws JsonSyntaxException, which is swallowed,
     * so mPushData stays null and getPushData returns null.
     */
    public SystemMessage(byte[] data) {
        super(data);
        ComponentHolder.getComponent().inject(this);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            mPushData = mGson.fromJson(jsonStr, OrderPushData.class);
        } catch (JsonSyntaxException e) {
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must agree with the Parcel constructor: a single parcelable, read with OrderPushData's
        // class loader.
        dest.writeParcelable(mPushData, flags);
    }

    /**
     * Restores only mPushData from the parcel; mGson is injected as in the byte[] constructor.
     */
    protected SystemMessage(Parcel in) {
        ComponentHolder.getComponent().inject(this);
        mPushData = in.readParcelable(OrderPushData.class.getClassLoader());
    }

    @Override
    public byte[] encode() {
        String json = null;
        try {
            // Returns null only if the UTF-8 conversion throws; a null mPushData is written as the
            // JSON text null.
            json = mGson.toJson(mPushData);
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };


    /**
     * May be null when the byte[] constructor could not parse the body.
     */
    public OrderPushData getPushData() {
        return mPushData;
    }
}
