// Stand-in for RollViewPager's ShapeHintView under the obfuscated name the code calls: a row of
// dots at the bottom of the pager, one per page; subclasses give a() = the current page's
// drawable and b() = the other pages' drawable.
package com.jude.rollviewpager.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.d_2;

public abstract class b_2 extends LinearLayout {
    private Drawable focus;
    private Drawable normal;
    private int current = -1;

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Drawable of the current page's dot. */
    public abstract Drawable a();

    /** Drawable of the other dots. */
    public abstract Drawable b();

    /** Rebuilds the dots for count pages (none for a single page). */
    public void initView(int count) {
        removeAllViews();
        current = -1;
        if (count <= 1) return;
        focus = a();
        normal = b();
        int gap = d_2.a(getContext(), 4);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, gap * 2, gap, gap * 2);
            dot.setImageDrawable(normal);
            addView(dot, lp);
        }
        setCurrent(0);
    }

    public void setCurrent(int position) {
        if (position < 0 || position >= getChildCount() || position == current) return;
        if (current >= 0 && current < getChildCount()) ((ImageView) getChildAt(current)).setImageDrawable(normal);
        ((ImageView) getChildAt(position)).setImageDrawable(focus);
        current = position;
    }
}
