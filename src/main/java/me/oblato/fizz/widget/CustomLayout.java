/*
 * Lays out a TextView and one accessory view side by side, with the accessory placed right after
 * the title and aligned to the title's first text line. onMeasure requires exactly two children
 * with a TextView first. It records the first line's top through measureLines and narrows the
 * title when the two views do not fit. onLayout then reads the measured sizes and lineTop to place
 * both views.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

public class CustomLayout extends ViewGroup {
    private float lineRight;
    private int layoutMode = 1;
    private int lineTop;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a StaticLayout at the given width and keeps the top and right edge of its first line;
     * only lineTop is read, by onLayout.
     */
    private void measureLines(CharSequence text, int firstLineWidth, TextPaint paint) {
        StaticLayout layout = new StaticLayout(text, paint, firstLineWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int count = layout.getLineCount();
        lineTop = layout.getLineTop(0);
        lineRight = layout.getLineRight(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TextView title = (TextView) getChildAt(0);
        View accessory = getChildAt(1);

        int left = title.getMeasuredWidth();
        Logger.d((Object) (left + " " + title.getWidth()));
        title.layout(0, 0, left, title.getMeasuredHeight());
        // The accessory starts at the top of the title's first line. When it is shorter than the
        // space down to the title's bottom padding, it is centered in that space. Example: title
        // bottom 60, bottom padding 4 and lineTop 0 give maxH 56, so a 20px accessory gets top 18.
        int top = lineTop;
        int maxH = title.getBottom() - title.getPaddingBottom() - lineTop;
        if (accessory.getMeasuredHeight() < maxH) {
          top += (maxH - accessory.getMeasuredHeight()) / 2;
        }
        accessory.layout(left,
                top,left + accessory.getMeasuredWidth(),
                top + accessory.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (count != 2) {
            throw new RuntimeException("CustomLayout child count must is 2");
        } else if (getChildAt(0) instanceof TextView) {
            TextView title = (TextView) getChildAt(0);
            // This reads the title's measured width before measureChildren runs in this pass, so
            // the first-line values come from the earlier measurement.
            int firstLineWidth = title.getMeasuredWidth();
            measureLines(title.getText(), firstLineWidth, title.getPaint());
            View subtitle = getChildAt(1);
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            Logger.d(title.getMeasuredWidth());
            if (title.getMeasuredWidth() + subtitle.getMeasuredWidth() <= maxWidth) {
                  setMeasuredDimension(title.getMeasuredWidth() + subtitle.getMeasuredWidth(),
                          Math.max(title.getMeasuredHeight(), subtitle.getMeasuredHeight()));
                  this.layoutMode = 1;
            } else if (title.getMeasuredWidth() + subtitle.getMeasuredWidth() > maxWidth) {
                  ViewGroup.LayoutParams params = title.getLayoutParams();
                  params.width = (maxWidth - subtitle.getMeasuredWidth());
                  title.setLayoutParams(params);
                  setMeasuredDimension(maxWidth, Math.max(title.getMeasuredHeight(), subtitle.getMeasuredHeight()));
                  Logger.d(title.getMeasuredWidth());
            }

        } else {
            throw new RuntimeException("CustomLayout first child view not a TextView");
        }
    }
}
