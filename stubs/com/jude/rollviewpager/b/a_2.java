// Stand-in for RollViewPager's ColorPointHintView under the obfuscated name the code calls:
// round dots, new a_2(context, focusColor, normalColor).
package com.jude.rollviewpager.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.d_2;

/**
 * Builds round dots 6 dp wide, in focusColor for the current page and normalColor for the others.
 */
public class a_2 extends b_2 {
    private final int focusColor;
    private final int normalColor;

    public a_2(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    private Drawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        int size = d_2.a(getContext(), 6);
        dot.setSize(size, size);
        return dot;
    }

    @Override
    public Drawable a() {
        return dot(focusColor);
    }

    @Override
    public Drawable b() {
        return dot(normalColor);
    }
}
