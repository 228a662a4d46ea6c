package me.oblato.fizz.api.model;

import java.util.List;

/**
 * A provider's skill page (GET info/server/{id}): price, intro, voice sample, stats, the provider
 * and the comments.
 */
public class OrderDetail {
    int id;
    String title;
    String category;
    String cover;
    String badge;
    String unit;
    String level;
    String intro;
    String voiceUrl;
    int price;
    /** Percent; 100 = no discount. */
    int discount;
    int score;
    int orderCount;
    /** Seconds. */
    long updateTime;
    Contact user;
    List<CommentItem> comments;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getCategory() { return category; }
    public String getCover() { return cover; }
    public String getBadge() { return badge; }
    public String getUnit() { return unit; }
    public String getLevel() { return level; }
    public String getIntro() { return intro; }
    public String getDescription() { return intro; }
    public String getVoiceUrl() { return voiceUrl; }
    public int getPrice() { return price; }
    public int getDiscount() { return discount; }
    public int getProgress() { return discount; }
    public int getScore() { return score; }
    public int getOrderCount() { return orderCount; }
    /** The list price, shown struck through beside the real price when discounted. */
    public int getCount() { return price; }
    public long getUpdateTime() { return updateTime; }
    public long getTime() { return updateTime; }
    public Contact getUser() { return user; }
    public List<CommentItem> getComments() { return comments; }
}
