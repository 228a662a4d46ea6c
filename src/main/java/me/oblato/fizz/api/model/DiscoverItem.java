/*
 * Carries one short video entry so it can go into a list adapter and also through a Parcel. accept
 * routes it to the LayoutMapper's DiscoverItem overload. writeToParcel writes the whole object as
 * a single Gson JSON string, and CREATOR, a GsonParcel for this class, parses that string back.
 * Fields, including the nested cover, therefore round-trip without a hand-written field order.
 */
package me.oblato.fizz.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/**
 * A short video (GET info/seeds). Binding names: name = nickname, detailImage = cover,
 * image = avatarUrl, likeCount/visitCount = playCount.
 */
public class DiscoverItem implements VisitableItem, Parcelable {
    int id;
    int userId;
    String nickname;
    String avatarUrl;
    DiscoverImage cover;
    String videoUrl;
    String title;
    int playCount;
    /** Seconds. */
    long createTime;

    public int getId() { return id; }
    public int getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getName() { return nickname; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getImage() { return avatarUrl; }
    public DiscoverImage getCover() { return cover; }
    public DiscoverImage getDetailImage() { return cover; }
    public String getVideoUrl() { return videoUrl; }
    public String getTitle() { return title; }
    public int getPlayCount() { return playCount; }
    public int getLikeCount() { return playCount; }
    public int getVisitCount() { return playCount; }
    public long getCreateTime() { return createTime; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { GsonParcel.write(this, dest); }

    /**
     * Must stay public, static and named CREATOR, because Android looks it up by that name when
     * unparcelling.
     */
    public static final Creator<DiscoverItem> CREATOR = new GsonParcel<>(DiscoverItem.class);
}
