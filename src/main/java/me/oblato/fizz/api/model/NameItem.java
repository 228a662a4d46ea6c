/*
 * Wraps a single section title so it can sit in a list with other items; accept routes it to the
 * LayoutMapper's NameItem overload.
 */
package me.oblato.fizz.api.model;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/** A section title (user_item_category). */
public class NameItem implements VisitableItem {
    String name;

    public NameItem(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
