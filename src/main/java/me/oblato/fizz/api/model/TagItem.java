package me.oblato.fizz.api.model;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/** A home section header: a title and a tag label ("HOT", "BEST"). */
public class TagItem implements VisitableItem {
    String name;
    String label;

    public TagItem(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() { return name; }
    public String getLabel() { return label; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
