// Stand-in for EasyRecyclerView's DividerDecoration: a line of the given colour and size after
// each data row (below it in vertical lists, right of it in horizontal ones), inset by the
// left/right padding; header and footer rows of an e_2 adapter get none.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.a.e_2;

/**
 * Draws a divider of the given size after each data row, using the orientation of a
 * LinearLayoutManager and treating any other layout manager as vertical.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final ColorDrawable drawable;
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    private static boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private static boolean isDataRow(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) return false;
        if (!(parent.getAdapter() instanceof e_2)) return true;
        e_2 adapter = (e_2) parent.getAdapter();
        return position >= adapter.f() && position < adapter.f() + adapter.k();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isDataRow(parent, parent.getChildAdapterPosition(view))) return;
        if (vertical(parent)) outRect.bottom = height;
        else outRect.right = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = vertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isDataRow(parent, parent.getChildAdapterPosition(child))) continue;
            if (vertical) {
                int top = child.getBottom();
                drawable.setBounds(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingRight, top + height);
            } else {
                int left = child.getRight();
                drawable.setBounds(left, parent.getPaddingTop() + paddingLeft,
                        left + height, parent.getHeight() - parent.getPaddingBottom() - paddingRight);
            }
            drawable.draw(c);
        }
    }
}
