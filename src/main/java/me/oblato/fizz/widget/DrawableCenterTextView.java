/*
 * Text view that centers its text and a compound drawable together as one group, shifting the
 * canvas before the normal TextView drawing runs. The drawables come from DrawableCompatTextView.
 * This class adds an optional tint read from attributes and recomputes the offsets on every draw.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;

import me.oblato.fizz.R;

public class DrawableCenterTextView extends DrawableCompatTextView {

    int tintColor;
    int drawablePadding, drawableHeight;
    float drawableWidth, textWidth;
    double textHeight;

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes, including the tint color, into fields.
     */
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.DrawableCenterTextView);
        try {
            // -1 marks an unset tint; onDraw checks for it before any tinting.
            tintColor = a.getColor(0, -1);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();

        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            if (tintColor != -1) {
                // Wrapping and mutating keep the tint off other users of the same drawable state.
                drawableLeft = DrawableCompat.wrap(drawableLeft);
                DrawableCompat.setTint(drawableLeft.mutate(), tintColor);
            }

            /* center text */
            textWidth = getPaint().measureText(getText().toString());
            drawablePadding = getCompoundDrawablePadding();
            drawableWidth = drawableLeft.getIntrinsicWidth();

            // Shifts the drawing right by half the free width. Example: a 300px view with 100px of
            // text, a 24px drawable and 8px of padding gives a 132px body and an 84px shift.
            // CENTER_VERTICAL gravity keeps the TextView from also centering horizontally.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        // Index 1 of getCompoundDrawables is the top drawable. The text and drawable stack is
        // centered vertically in the same way, with CENTER_HORIZONTAL gravity so the content
        // starts at the top. If both drawables exist, the two translations add up.
        Drawable drawableBottom = drawables[1];
        if (drawableBottom != null) {
            if (tintColor != -1) {
                drawableBottom = DrawableCompat.wrap(drawableBottom);
                DrawableCompat.setTint(drawableBottom.mutate(), tintColor);
            }

            /* center text */
            textHeight = Math.ceil(getPaint().descent() - getPaint().ascent());
            drawablePadding = getCompoundDrawablePadding();
            drawableHeight = drawableBottom.getIntrinsicHeight();

            double bodyHeight = textHeight + drawableHeight + drawablePadding;
            canvas.translate(0, (getHeight() - (float) bodyHeight) / 2);

            setGravity(Gravity.CENTER_HORIZONTAL);
        }

        super.onDraw(canvas);
    }
}
