// In-process stand-in for the Rong IM cloud SDK (no network): a location message.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        // Writes plain text "lat,lng poi" here, unlike the Rong SDK, whose location message
        // encodes JSON with latitude, longitude and poi.
        return (lat + "," + lng + " " + poi).getBytes(StandardCharsets.UTF_8);
    }
}
