/*
 * Draws a solid-colour divider after visible RecyclerView items: below each item in a vertical
 * layout, or to its right in a horizontal one, inset by the list padding plus the start and end
 * paddings. For an e_2 adapter, it reads a leading count (headCount) and an item count from the
 * adapter, so the content range can be told apart from rows before or after it. Content rows
 * before the last always get a divider, the last content row only when drawLast is set, and rows
 * outside the range only when drawExtra is set.
 */
package me.oblato.fizz.widget;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.a.e_2;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable divider;
    private int dividerSize;
    private int startPadding;
    private int endPadding;
    /**
     * With these defaults, the last content row gets a divider and rows outside the content range
     * do not.
     */
    private boolean drawLast = true;
    private boolean drawExtra = false;

    public ItemDividerDecoration(int dividerColor, int dividerSize, int startPadding, int endPadding) {
        divider = new ColorDrawable(dividerColor);
        this.dividerSize = dividerSize;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() != null) {
            int headCount = 0;
            int adapterCount;
            if (parent.getAdapter() instanceof e_2) {
                headCount = ((e_2) parent.getAdapter()).f();
                ((e_2) parent.getAdapter()).g();
                adapterCount = ((e_2) parent.getAdapter()).k();
            } else {
                adapterCount = parent.getAdapter().getItemCount();
            }

            // total is one past the last content position: with headCount 2 and 5 items, content
            // spans positions 2 to 6 and total is 7.
            int total = adapterCount + headCount;

            // Other layout managers keep 0, which is LinearLayoutManager.HORIZONTAL, so their
            // dividers go to the right of items.
            int orientation = 0;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            }

            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;

            if (orientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft() + startPadding;
                right = parent.getWidth() - parent.getPaddingRight() - endPadding;
            } else {
                top = parent.getPaddingTop() + startPadding;
                bottom = parent.getHeight() - parent.getPaddingBottom() - endPadding;
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                // A child with no adapter position reports NO_POSITION (-1). That value is below
                // any headCount of 0 or more, so the child gets a divider only when drawExtra is
                // set.
                int position = parent.getChildAdapterPosition(child);
                // With headCount 2 and total 7: positions 2 to 5 always get a divider, 6 only with
                // drawLast, and 0, 1 and 7 onward only with drawExtra.
                if (position >= headCount && position < total - 1
                        || position == total - 1 && drawLast
                        || (position < headCount || position >= total) && drawExtra) {
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The divider starts just past the child's bottom margin and is
                        // dividerSize thick.
                        top = child.getBottom() + params.bottomMargin;
                        bottom = top + dividerSize;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    } else { // RecyclerView.HORIZONTAL
                        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        left = child.getRight() + params.rightMargin;
                        right = left + dividerSize;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                }
            }
        }
    }

}
