/*
 * Extends d_2, adding a full-size, center-cropped ImageView in its a() override after the
 * superclass's a(). setImage sends any url object through a FizzGlide request chain into that
 * view.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.exgridview.d_2;

import me.oblato.fizz.base.FizzGlide;

public class ImageItemView extends d_2 {

    ImageView imageView;

    public ImageItemView(Context context) {
        super(context);
    }

    @Override
    protected void a() {
        super.a();

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

    }

    /**
     * imageView is set only in a(), so setImage relies on a() having run.
     */
    public void setImage(Object url) {
        FizzGlide.with(getContext())
                .b(url)
                .g()
                .a(imageView);
    }
}
