/*
 * Lets RecyclerView items be reordered by long-press drag and forwards each move's from and to
 * adapter positions to a SwipeMoveListener. Swiping from the item view is switched off.
 */
package me.oblato.fizz.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeMoveCallback extends ItemTouchHelper.Callback {

    private final SwipeMoveListener listener;

    public SwipeMoveCallback(SwipeMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 2 is ACTION_STATE_DRAG and 3 is UP | DOWN, so items can only be dragged vertically.
        return makeFlag(2, 3);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts each move, after the listener has received both positions.
        return true;
    }
}
