/*
 * Holds a name and an image URL for one list cell; accept hands the item to the LayoutMapper's
 * AvatarItem overload of layoutFor and returns its int.
 */
package me.oblato.fizz.api.model;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/** An icon with a name (view_holder_classify_category). */
public class AvatarItem implements VisitableItem {
    String name;
    String avatarUrl;

    public AvatarItem(String name, String avatarUrl) {
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getName() { return name; }
    public String getAvatarUrl() { return avatarUrl; }

    /**
     * Overloads are picked at compile time, so subclasses such as CategoryItem reach the
     * AvatarItem overload unless they override accept.
     */
    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
