/*
 * Clips a RecyclerView's item drawing to a rounded rectangle the size of the list and draws a 1dp
 * line in the gray_light colour under each attached child except the last. The clip path is built
 * once, on the first global layout after construction, from the measured size and the radii set at
 * that moment. setCornerRadius therefore changes the shape only if called before that pass. onDraw
 * also depends on that pass, since clipBounds and clipPath stay null until it runs.
 */
package me.oblato.fizz.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;

public class RoundedCornerDecoration extends RecyclerView.ItemDecoration {

    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private int bottomLeftRadius = 0;
    private RectF clipBounds;
    private Path clipPath;
    private ColorDrawable divider;

    public RoundedCornerDecoration(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clipBounds = new RectF(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                clipPath = new Path();
                clipPath.reset();
                // Radii go in as x,y pairs clockwise from the top-left corner, the order
                // Path.addRoundRect takes.
                clipPath.addRoundRect(
                        clipBounds,
                        new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius},
                        Path.Direction.CCW);
                // With the listener removed, later size changes leave the clip as first measured.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        divider = new ColorDrawable(ContextCompat.getColor(recyclerView.getContext(), R.color.gray_light));
    }

    public void setCornerRadius(int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.clipRect(clipBounds);
        canvas.clipPath(clipPath);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int childCount = parent.getChildCount();
        final int width = parent.getWidth();
        int size = ScreenUtils.dpToPx(1);
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            final int top = child.getBottom();
            final int bottom = top + size;
            divider.setBounds(0, top, width, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

}
