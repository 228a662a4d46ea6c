package me.oblato.fizz.api.model;

/** A home banner: image, title and the page it opens. */
public class BannerItem {
    String image;
    String title;
    String url;

    public String getImage() { return image; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
