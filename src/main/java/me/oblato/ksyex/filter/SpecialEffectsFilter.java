package me.oblato.ksyex.filter;

import android.content.Context;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.util.gles.GLRender;

/**
 * The app's own colour effects, for the filters past the streamer's built-in ones. On the KSY
 * stand-in nothing is rendered, so it only keeps which effect it is.
 */
public class SpecialEffectsFilter extends ImgTexFilterBase {
    private final int effect;

    public SpecialEffectsFilter(GLRender glRender, Context context, int effect) {
        super(glRender);
        this.effect = effect;
    }
}
