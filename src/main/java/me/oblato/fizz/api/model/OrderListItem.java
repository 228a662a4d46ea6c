/*
 * Models a listed skill offer, with constructors for building one by hand or from an OrderDetail.
 * The other argument constructors all funnel through the first one, then set image or unit where
 * their source has one. accept routes the item to the LayoutMapper's OrderListItem overload.
 */
package me.oblato.fizz.api.model;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/**
 * A provider's skill as listed (info/server, home lists) and as handed to order creation and
 * payment. id is the provider's skill (MainServer) id; userId the provider, whose profile order
 * creation loads.
 */
public class OrderListItem implements VisitableItem {
    int id;
    int userId;
    String name;
    String image;
    String title;
    String tag;
    String unit;
    int price;
    /** Percent; 100 = no discount. */
    int discount;
    int skillCount;

    public OrderListItem() {
    }

    public OrderListItem(int id, int userId, String name, int price, int discount, String title, String tag) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.price = price;
        this.discount = discount;
        this.title = title;
        this.tag = tag;
    }

    /**
     * userId is passed as 0 here; setTargetId can fill it in later.
     */
    public OrderListItem(int id, String name, String image, int price, int discount, String title, String tag) {
        this(id, 0, name, price, discount, title, tag);
        this.image = image;
    }

    /**
     * Prefers cover over avatar for the image: when cover is null the avatar URL is used. tag
     * stays null.
     */
    public OrderListItem(int id, String name, String avatar, String title, String cover, int price, int discount) {
        this(id, 0, name, price, discount, title, null);
        this.image = cover != null ? cover : avatar;
    }

    /**
     * Takes the provider's id and name from detail.user, falling back to 0 and null when user is
     * null; image comes from cover, and unit from the detail.
     */
    public OrderListItem(OrderDetail detail) {
        this(detail.id, detail.user != null ? detail.user.getId() : 0,
                detail.user != null ? detail.user.getName() : null,
                detail.price, detail.discount, detail.title, detail.category);
        this.image = detail.cover;
        this.unit = detail.unit;
    }

    public int getId() { return id; }
    public int getUserId() { return userId; }
    /**
     * Writes userId, the same field getUserId reads.
     */
    public void setTargetId(int userId) { this.userId = userId; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getImageUrl() { return image; }
    public String getTitle() { return title; }
    public String getTag() { return tag; }
    public String getSubtitle() { return tag; }
    public String getUnit() { return unit; }
    public int getPrice() { return price; }
    public int getDiscount() { return discount; }
    public int getSkillCount() { return skillCount; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
