/*
 * Image view that can force its height from its width and a fixed aspect ratio set through
 * setAspectRatio. Without a positive ratio it measures like a normal image view.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ScaleImageView extends AppCompatImageView {

    private int ratioWidth;
    private int ratioHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratioWidth > 0 && ratioHeight > 0) {
            int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = MeasureSpec.getSize(heightMeasureSpec);

            // Height is the width times height over width, truncated; a 16:9 ratio at 320px wide
            // gives 180. When the width spec size is 0, the height spec size is used as is. Spec
            // modes are ignored.
            float ratio = (float) ratioHeight / ratioWidth;
            int width = initialWidth;
            int height = initialWidth > 0 ? (int) (ratio * initialWidth) :
                    initialHeight;

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
