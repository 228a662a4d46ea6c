package me.oblato.fizz.api.model;

/** A video cover: its URL and pixel size. */
public class DiscoverImage {
    String url;
    int width;
    int height;

    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
