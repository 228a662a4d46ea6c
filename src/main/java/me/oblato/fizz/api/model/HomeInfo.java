package me.oblato.fizz.api.model;

import java.util.List;

/** The home page (GET info/index): banners, hot items and recommended items. */
public class HomeInfo {
    List<BannerItem> banners;
    List<OrderListItem> hotItems;
    List<OrderListItem> recommendItems;

    public List<BannerItem> getBanners() { return banners; }
    public List<OrderListItem> getHotItems() { return hotItems; }
    public List<OrderListItem> getRecommendItems() { return recommendItems; }
}
