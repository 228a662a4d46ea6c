/*
 * Models one offered skill as the server sends it, and can also be built from a listed
 * OrderListItem; accept routes it to the LayoutMapper's MainServer overload.
 */
package me.oblato.fizz.api.model;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/**
 * One skill a provider offers (info/mainServer/{id}, a profile's skills, an order's item).
 * skillId is the skill kind (catalogue id); getCategoryId() reads the same.
 */
public class MainServer implements VisitableItem {
    int id;
    int skillId;
    String title;
    String category;
    int price;
    /** Percent; 100 = no discount. */
    int discount;
    String unit;
    String image;
    int orderCount;
    String url;
    String contact;

    public MainServer() {
    }

    /**
     * Copies only the listing's id, title, tag (as category), price, discount, unit and image.
     * skillId, orderCount, url and contact stay 0 or null, because OrderListItem has no fields for
     * them.
     */
    public MainServer(OrderListItem item) {
        id = item.id;
        title = item.title;
        category = item.tag;
        price = item.price;
        discount = item.discount;
        unit = item.unit;
        image = item.image;
    }

    public int getId() { return id; }
    public int getSkillId() { return skillId; }
    /**
     * Returns skillId, not the category string, which getCategory reads separately.
     */
    public int getCategoryId() { return skillId; }
    public String getTitle() { return title; }
    public String getName() { return title; }
    public String getCategory() { return category; }
    public int getPrice() { return price; }
    public int getDiscount() { return discount; }
    public String getUnit() { return unit; }
    public String getImage() { return image; }
    public String getImageUrl() { return image; }
    public int getOrderCount() { return orderCount; }
    public String getUrl() { return url; }
    public String getContact() { return contact; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
