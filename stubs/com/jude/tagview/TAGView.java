// Stand-in for Jude95's TAGView: a small rounded tag with an optional icon before its text.
// setBackgroundColor sets the tag colour: filled when the stroke width is 0, otherwise a border
// of that width in that colour.
package com.jude.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TAGView extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int color = Color.GRAY;
    private int strokeWidth;

    public TAGView(Context context) {
        this(context, null);
    }

    public TAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = (int) (2 * density);
        addView(iconView, iconParams);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine();
        addView(textView);
        setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        background.setCornerRadius(2 * density);
        super.setBackground(background);
        paint();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Icon before the text; 0 hides it. */
    public void setIcon(int res) {
        if (res == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageResource(res);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /** The tag colour (see the class comment). */
    @Override
    public void setBackgroundColor(int color) {
        // Unlike View.setBackgroundColor, which replaces the background with a plain colour
        // drawable, this keeps the rounded drawable and only recolours it.
        this.color = color;
        paint();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        paint();
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
        invalidate();
    }

    private void paint() {
        if (background == null) return; // during the super constructor
        if (strokeWidth == 0) {
            background.setColor(color);
            background.setStroke(0, Color.TRANSPARENT);
        } else {
            background.setColor(Color.TRANSPARENT);
            background.setStroke(strokeWidth, color);
        }
        invalidate();
    }
}
