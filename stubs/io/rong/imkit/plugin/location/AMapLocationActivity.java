// In-process stand-in for the Rong IM cloud SDK's IMKit map location picker (no map SDK, no
// network): shows the device's last known location with a send button, which returns "lat",
// "lng", "poi" (the coordinates as text) and an empty "thumb". Back cancels.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class AMapLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Location location = lastKnown();
        final double lat = location != null ? location.getLatitude() : 0;
        final double lng = location != null ? location.getLongitude() : 0;
        final String poi = String.format(Locale.US, "%.5f, %.5f", lat, lng);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(poi);
        Button send = new Button(this);
        send.setText("发送位置");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("lat", lat).putExtra("lng", lng)
                        .putExtra("poi", poi).putExtra("thumb", ""));
                finish();
            }
        });
        root.addView(text);
        root.addView(send);
        setContentView(root);
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return l;
            } catch (SecurityException ignored) {
            }
        }
        return null;
    }
}
