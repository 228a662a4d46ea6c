// Plain stand-in for the KSY streamer's ImgBeautySpecialEffectsFilter: keeps its effect type, renders nothing.
package com.ksyun.media.streamer.filter.imgtex;

import android.content.Context;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySpecialEffectsFilter extends ImgTexFilterBase {
    private final int effect;

    public ImgBeautySpecialEffectsFilter(GLRender glRender, Context context, int effect) {
        super(glRender);
        this.effect = effect;
    }
}
