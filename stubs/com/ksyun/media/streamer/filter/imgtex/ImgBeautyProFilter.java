// Plain stand-in for the KSY streamer's ImgBeautyProFilter: keeps its settings, renders nothing.
package com.ksyun.media.streamer.filter.imgtex;

import android.content.Context;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautyProFilter extends ImgTexFilterBase {
    private final int type;
    private float grindRatio;
    private float whitenRatio;
    private float ruddyRatio;

    public ImgBeautyProFilter(GLRender glRender, Context context) { this(glRender, context, 0); }

    public ImgBeautyProFilter(GLRender glRender, Context context, int type) {
        super(glRender);
        this.type = type;
    }

    /**
     * These ratios are only stored here; the real filter applies them to frames.
     */
    public void setGrindRatio(float ratio) { grindRatio = ratio; }

    public void setWhitenRatio(float ratio) { whitenRatio = ratio; }

    public void setRuddyRatio(float ratio) { ruddyRatio = ratio; }
}
