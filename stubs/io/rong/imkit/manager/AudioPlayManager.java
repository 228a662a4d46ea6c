// In-process stand-in for the Rong IM cloud SDK's IMKit (no network): plays one voice clip at a
// time with MediaPlayer. A clip that cannot be played reports onStop.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri uri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener listener) {
        stopPlay();
        this.uri = uri;
        this.listener = listener;
        final MediaPlayer p = new MediaPlayer();
        player = p;
        try {
            p.setDataSource(context, uri);
            p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player != p) return;
                    release();
                    if (listener != null) listener.onComplete(uri);
                }
            });
            p.prepare();
            p.start();
            if (listener != null) listener.onStart(uri);
        } catch (Exception e) {
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player == null) return;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        IAudioPlayListener l = listener;
        Uri u = uri;
        release();
        if (l != null) l.onStop(u);
    }

    private void release() {
        player.release();
        player = null;
        listener = null;
        uri = null;
    }
}
