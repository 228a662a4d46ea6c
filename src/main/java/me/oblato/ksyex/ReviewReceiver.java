package me.oblato.ksyex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "me.oblato.ksyex.receiveFile" broadcast of a recorded or picked video and hands
 * its "path" on to the app.
 */
public abstract class ReviewReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("path");
        if (path != null && !path.isEmpty()) {
            onVideoApproved(context, path);
        }
    }

    public abstract void onVideoApproved(Context context, String videoPath);
}
