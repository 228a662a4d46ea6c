/*
 * Receives swipe and reorder events as adapter positions.
 */
package me.oblato.fizz.widget;

public interface SwipeMoveListener {
    void onItemSwiped(int position);

    void onItemMove(int fromPosition, int toPosition);
}
