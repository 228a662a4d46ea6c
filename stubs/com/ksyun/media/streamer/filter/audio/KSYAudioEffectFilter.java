// Plain stand-in for the KSY streamer's KSYAudioEffectFilter: keeps its effect type and pitch, processes nothing.
package com.ksyun.media.streamer.filter.audio;

public class KSYAudioEffectFilter extends AudioFilterBase {
    public static final int AUDIO_EFFECT_TYPE_MALE = 1;
    public static final int AUDIO_EFFECT_TYPE_FEMALE = 2;
    public static final int AUDIO_EFFECT_TYPE_HEROIC = 3;
    public static final int AUDIO_EFFECT_TYPE_ROBOT = 4;
    public static final int AUDIO_EFFECT_TYPE_PITCH = 5;

    private final int type;
    private int pitchLevel;

    public KSYAudioEffectFilter(int type) { this.type = type; }

    public void setPitchLevel(int level) { pitchLevel = level; }
}
