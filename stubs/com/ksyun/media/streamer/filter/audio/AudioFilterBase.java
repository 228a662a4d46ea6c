// Plain stand-in for the KSY streamer's AudioFilterBase (no audio processing).
package com.ksyun.media.streamer.filter.audio;

public abstract class AudioFilterBase {
}
