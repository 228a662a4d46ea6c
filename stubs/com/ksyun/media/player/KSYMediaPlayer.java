// Plain stand-in for the KSY media player: decodes nothing. It keeps its settings and plays a
// pretend clip on a clock: prepareAsync reports prepared (and full buffering) on the main looper,
// the position advances while started, and the end of the clip reports completion (or loops).
package com.ksyun.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

public class KSYMediaPlayer implements IMediaPlayer {
    /** length of the pretend clip */
    public static final long DURATION_MS = 15000;
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;

    public enum KSYDecodeMode { KSY_DECODE_MODE_AUTO }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared;
    private boolean looping;
    private boolean released;
    private long startedAt = -1;
    private long position;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private final Runnable completion = new Runnable() {
        @Override
        public void run() { onClipEnd(); }
    };

    OnPreparedListener onPrepared;
    OnCompletionListener onCompletion;
    OnBufferingUpdateListener onBuffering;
    OnVideoSizeChangedListener onVideoSize;
    OnErrorListener onError;
    IMediaPlayer reported = this;

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (dataSource == null) {
                    if (onError != null) onError.onError(reported, 1, 0);
                    return;
                }
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(reported);
                if (onBuffering != null) onBuffering.onBufferingUpdate(reported, 100);
            }
        });
    }

    public void start() {
        if (!prepared || released || startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DURATION_MS - position);
    }

    public void pause() {
        if (startedAt < 0) return;
        position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(completion);
    }

    private void onClipEnd() {
        startedAt = -1;
        position = 0;
        if (looping) {
            start();
        } else {
            position = DURATION_MS;
            if (onCompletion != null) onCompletion.onCompletion(reported);
        }
    }

    public void release() {
        released = true;
        startedAt = -1;
        handler.removeCallbacksAndMessages(null);
    }

    public long getCurrentPosition() {
        if (startedAt < 0) return position;
        return Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
    }

    /**
     * This stub reports a fixed 15000 ms once prepared, whatever the source, where the real player
     * gives the length of the opened media.
     */
    public long getDuration() { return prepared ? DURATION_MS : 0; }

    /**
     * This stub gives a fixed 360 by 640 once prepared; the real player reports the size of the
     * decoded stream.
     */
    @Override
    public int getVideoWidth() { return prepared ? WIDTH : 0; }

    @Override
    public int getVideoHeight() { return prepared ? HEIGHT : 0; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setVolume(float left, float right) { leftVolume = left; rightVolume = right; }

    public float getVolume() { return leftVolume; }
}
