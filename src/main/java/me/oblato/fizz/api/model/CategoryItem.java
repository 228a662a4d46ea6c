package me.oblato.fizz.api.model;

/** A skill category header in the classify grid: an AvatarItem of the category name and icon. */
public class CategoryItem extends AvatarItem {
    public CategoryItem(String name, String icon) {
        super(name, icon);
    }
}
