/*
 * Supplies two indicator drawables to the superclass b_2: a() returns one built from normalColor
 * and b() one built from selectedColor. Both are GradientDrawables whose corner radius and size
 * come from d_2.a with 3.0F and 6.0F, so the two differ only in color. Each call builds a new
 * drawable.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.b.b_2;
import com.jude.rollviewpager.d_2;

public class DotIndicator extends b_2 {
    private int normalColor;
    private int selectedColor;

    public DotIndicator(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public Drawable a() {
        GradientDrawable indicatorNormal = new GradientDrawable();
        indicatorNormal.setColor(normalColor);
        indicatorNormal.setCornerRadius(d_2.a(getContext(), 3.0F));
        indicatorNormal.setSize(d_2.a(getContext(), 6.0F), d_2.a(getContext(), 6.0F));
        return indicatorNormal;
    }

    @Override
    public Drawable b() {
        GradientDrawable indicatorNormal = new GradientDrawable();
        indicatorNormal.setColor(selectedColor);
        indicatorNormal.setCornerRadius(d_2.a(getContext(), 3.0F));
        indicatorNormal.setSize(d_2.a(getContext(), 6.0F), d_2.a(getContext(), 6.0F));
        return indicatorNormal;
    }
}
