package me.oblato.fizz.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one clip (a local path or URL) at a time. Listener calls come on the main thread, with
 * onProgress(clip length, position) in ms about every 200 ms.
 */
public class AudioPlayer {
    private static final long TICK_MS = 200;
    private static AudioPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private PlaybackListener listener;

    public interface PlaybackListener {
        void onStart(String source);

        void onProgress(long total, long position);

        void onComplete(String source);

        void onError(String source);
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && listener != null) {
                listener.onProgress(player.getDuration(), player.getCurrentPosition());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public void play(Context context, String source, PlaybackListener listener) {
        stop();
        this.listener = listener;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(p -> {
            if (player != mp) {
                return;
            }
            mp.start();
            listener.onStart(source);
            handler.post(tick);
        });
        mp.setOnCompletionListener(p -> {
            if (player == mp) {
                release();
                listener.onComplete(source);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == mp) {
                release();
                listener.onError(source);
            }
            return true;
        });
        try {
            mp.setDataSource(source);
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError(source);
        }
    }

    /** Stops the clip playing, if any; its listener hears no more. */
    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            release();
        }
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
