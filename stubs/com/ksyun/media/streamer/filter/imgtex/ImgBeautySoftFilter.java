// Plain stand-in for the KSY streamer's ImgBeautySoftFilter: keeps its setting, renders nothing.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySoftFilter extends ImgTexFilterBase {
    private float grindRatio;

    public ImgBeautySoftFilter(GLRender glRender) { super(glRender); }

    public void setGrindRatio(float ratio) { grindRatio = ratio; }
}
