/*
 * Holds one career category from JSON: a title, its list of career names and a selected flag the
 * UI can toggle; accept routes it to the LayoutMapper's CareerItem overload.
 */
package me.oblato.fizz.api.model;

import java.util.List;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/** A career category of res/raw/career ({"title": .., "careers": [..]}); selected = highlighted. */
public class CareerItem implements VisitableItem {
    String title;
    List<String> careers;
    boolean selected;

    public String getTitle() { return title; }
    public List<String> getCareers() { return careers; }
    /**
     * isHighlighted reads the same selected flag that setSelected writes; the field has no
     * initializer, so it starts false.
     */
    public boolean isHighlighted() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
