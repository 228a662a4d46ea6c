/*
 * Collapsing toolbar layout whose height is forced to equal its measured width. Children are
 * measured first with the original height spec, and only this view's own measured height is
 * replaced afterward.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

public class SquareCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public SquareCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SquareCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
