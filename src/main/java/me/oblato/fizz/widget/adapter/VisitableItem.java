package me.oblato.fizz.widget.adapter;

/**
 * An item that reports its own view type through a {@link LayoutMapper}.
 */
public interface VisitableItem {
  /**
   * Returns this item's view type. HomeAdapter calls it for every position.
   */
  int accept(LayoutMapper visitor);
}
