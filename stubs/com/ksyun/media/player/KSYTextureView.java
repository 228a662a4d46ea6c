// Plain stand-in for the KSY player's KSYTextureView: a FrameLayout that renders nothing and runs a
// KSYMediaPlayer stand-in (prepared/completion reported to the listeners); the display settings
// are kept.
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    private final KSYMediaPlayer player = new KSYMediaPlayer();
    private final List<byte[]> rawBuffers = new ArrayList<>();
    private int scalingMode;
    private float offsetX;
    private float offsetY;
    private boolean screenOnWhilePlaying;
    private int prepareTimeout;
    private int readTimeout;
    private float bufferTimeMax;
    private int bufferSize;
    private KSYMediaPlayer.KSYDecodeMode decodeMode;

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player.reported = this;
    }

    public void setDataSource(String path) throws IOException { player.setDataSource(path); }

    public void prepareAsync() { player.prepareAsync(); }

    public void start() { player.start(); }

    public void pause() { player.pause(); }

    public void release() { player.release(); }

    public long getDuration() { return player.getDuration(); }

    public long getCurrentPosition() { return player.getCurrentPosition(); }

    @Override
    public int getVideoWidth() { return player.getVideoWidth(); }

    @Override
    public int getVideoHeight() { return player.getVideoHeight(); }

    public void setLooping(boolean looping) { player.setLooping(looping); }

    /**
     * This stub only stores the scaling mode, and below it the move offsets, raw buffers and
     * timeouts; nothing is decoded or drawn, whereas the real view renders video into its texture.
     */
    public void setVideoScalingMode(int mode) { scalingMode = mode; }

    public void addVideoRawBuffer(byte[] buffer) { rawBuffers.add(buffer); }

    public void moveVideo(float deltaX, float deltaY) {
        offsetX += deltaX;
        offsetY += deltaY;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) { screenOnWhilePlaying = screenOn; }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        this.prepareTimeout = prepareTimeout;
        this.readTimeout = readTimeout;
    }

    public void setBufferTimeMax(float seconds) { bufferTimeMax = seconds; }

    public void setBufferSize(int size) { bufferSize = size; }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode mode) { decodeMode = mode; }

    public void setOnPreparedListener(OnPreparedListener l) { player.onPrepared = l; }

    public void setOnCompletionListener(OnCompletionListener l) { player.onCompletion = l; }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { player.onBuffering = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { player.onVideoSize = l; }

    public void setOnErrorListener(OnErrorListener l) { player.onError = l; }
}
