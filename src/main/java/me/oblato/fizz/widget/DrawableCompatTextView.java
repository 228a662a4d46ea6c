/*
 * Text view that loads its four compound drawables from its own styleable attributes. On Lollipop
 * and later it uses TypedArray; before that it looks up resource ids through AppCompatResources,
 * which lets vector drawables load on older releases. Loading runs only in the constructors that
 * receive attributes.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import me.oblato.fizz.R;

public class DrawableCompatTextView extends AppCompatTextView {
    public DrawableCompatTextView(Context context) {
        super(context);
    }

    public DrawableCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables(context, attrs);
    }

    public DrawableCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables(context, attrs);
    }

    /**
     * Does nothing without attributes. The styleable indices map 0 to bottom, 1 to left, 2 to
     * right and 3 to top, and -1 marks a missing resource id.
     */
    void loadDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            Drawable left = null, right = null, top = null, bottom = null;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableCompatTextView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = a.getDrawable(1);
                right = a.getDrawable(2);
                bottom = a.getDrawable(0);
                top = a.getDrawable(3);
            } else {
                int leftId = a.getResourceId(1, -1);
                int rightId =  a.getResourceId(2, -1);
                int bottomId = a.getResourceId(0, -1);
                int topId = a.getResourceId(3, -1);

                if (leftId != -1) {
                    left = AppCompatResources.getDrawable(context, leftId);
                }
                if (rightId != -1) {
                    right = AppCompatResources.getDrawable(context, rightId);
                }
                if (bottomId != -1) {
                    bottom = AppCompatResources.getDrawable(context, bottomId);
                }
                if (topId != -1) {
                    top = AppCompatResources.getDrawable(context, topId);
                }
            }

            // All four sides are set at once, so any side not found here is cleared, including
            // drawables set through the standard attributes by the superclass constructor.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

            a.recycle();
        }
    }

}
