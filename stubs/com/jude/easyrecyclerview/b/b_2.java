// Stand-in for EasyRecyclerView's SpaceDecoration under the obfuscated name the code calls:
// new b_2(space) puts equal gaps of `space` px between data cells and at the list's edges
// (grid, staggered grid or linear); header and footer rows of an e_2 adapter get none.
package com.jude.easyrecyclerview.b;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.a.e_2;

public class b_2 extends RecyclerView.ItemDecoration {
    private final int space;

    public b_2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int first = 0;
        if (parent.getAdapter() instanceof e_2) {
            e_2 adapter = (e_2) parent.getAdapter();
            first = adapter.f();
            if (position < first || position >= first + adapter.k()) return;
        }
        int spans = 1, column = 0, size = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spans = ((GridLayoutManager) lm).getSpanCount();
            column = Math.max(0, lp.getSpanIndex());
            size = lp.getSpanSize();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spans = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = Math.max(0, lp.getSpanIndex());
            size = lp.isFullSpan() ? spans : 1;
        }
        outRect.left = space - column * space / spans;
        outRect.right = (column + size) * space / spans;
        outRect.top = position - first < spans ? space : 0; // first row (approximate for mixed spans)
        outRect.bottom = space;
    }
}
