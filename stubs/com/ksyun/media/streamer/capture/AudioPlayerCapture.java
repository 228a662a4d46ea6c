// Plain stand-in for the KSY streamer's AudioPlayerCapture (the background-music player): plays
// nothing; the volume set on its player is kept.
package com.ksyun.media.streamer.capture;

import com.ksyun.media.player.KSYMediaPlayer;

public class AudioPlayerCapture {
    private final KSYMediaPlayer mediaPlayer = new KSYMediaPlayer();

    public KSYMediaPlayer getMediaPlayer() { return mediaPlayer; }

    public float getVolume() { return mediaPlayer.getVolume(); }
}
