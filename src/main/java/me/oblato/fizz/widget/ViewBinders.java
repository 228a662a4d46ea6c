/*
 * Static helpers that bind values to views. Image loads go through FizzGlide request chains aimed
 * at the given ImageView, and the other helpers pass a value straight to a TAGView, OnlyScoreView
 * or ScoreView setter. Two loaders apply RoundedCornersTransformation with a cross-fade, at 6dp
 * for a DiscoverImage and 5dp for thumbnails, and several pass Drawables.webp into the chain.
 */
package me.oblato.fizz.widget;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jude.tagview.TAGView;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.api.model.DiscoverImage;
import me.oblato.fizz.base.FizzGlide;
import win.himike.common.res.Drawables;

public class ViewBinders {

    /**
     * Unlike loadImageIfPresent, this starts a request even for a null or empty url.
     */
    public static void loadImage(ImageView imageView, String url) {
        FizzGlide.with(imageView)
                .b(url)
                .a(Drawables.webp)
                .a(imageView);
    }

    public static void setTagIcon(TAGView tagView, int resource) {
        tagView.setIcon(resource);
    }

    public static void setTagText(TAGView tagView, String text) {
        tagView.setText(text);
    }

    public static void setOnlyScore(OnlyScoreView scoreView, int score) {
        scoreView.setScore(score);
    }

    /**
     * image must not be null, since getUrl is called on it directly.
     */
    public static void loadScaledImage(ScaleImageView imageView, DiscoverImage image) {
        FizzGlide.with(imageView)
                .b(image.getUrl())
                .b(DrawableTransitionOptions.withCrossFade())
                .a(new RoundedCornersTransformation(ScreenUtils.dpToPx(6)))
                .a(imageView);
    }

    public static void setScore(ScoreView scoreView, int score) {
        scoreView.setScore(score);
    }

    public static void loadImageCropped(ImageView imageView, String url) {
        FizzGlide.with(imageView)
                .b(url)
                .e().f()
                .a(Drawables.webp)
                .a(imageView);
    }

    public static void loadRoundedThumbnail(ImageView imageView, String thumbnail) {
        FizzGlide.with(imageView)
                .b(thumbnail)
                .d()
                .b(DrawableTransitionOptions.withCrossFade())
                .a(new RoundedCornersTransformation(ScreenUtils.dpToPx(5)))
                .a(Drawables.webp)
                .a(imageView);
    }

    /**
     * A null or empty url leaves the view untouched, so it keeps whatever image it already shows.
     */
    public static void loadImageIfPresent(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            FizzGlide.with(imageView)
                    .b(url)
                    .a(imageView);
        }
    }
}
