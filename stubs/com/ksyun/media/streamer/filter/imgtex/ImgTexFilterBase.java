// Plain stand-in for the KSY streamer's ImgTexFilterBase (no GL): a video filter on a GLRender.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public abstract class ImgTexFilterBase {
    protected final GLRender glRender;

    protected ImgTexFilterBase(GLRender glRender) { this.glRender = glRender; }
}
