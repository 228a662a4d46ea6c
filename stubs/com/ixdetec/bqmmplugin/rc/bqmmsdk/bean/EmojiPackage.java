// Stand-in for the BQMM sticker SDK's EmojiPackage bean: a sticker package with the fields
// EmojiPackageLoader fills (one setter per parsed JSON key).
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmojiPackage {
    private String guid;
    private String name;
    private String banner;
    private String intro;
    private String copyright;
    private String author;
    private Date createtime;
    private Date updatetime;
    private int displayOrder;
    private List<Emoji> emojis = new ArrayList<>();
    private String type;
    private String chatIcon;
    private String cover;
    private int promotion;
    private boolean is_emoji;
    private String recommend_pic;
    private String md5;
    private String preload;
    private String restrict_region;
    private String isDefaultPackage;
    private String tab_type;
    private String pathofchatIcon;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<Emoji> getEmojis() {
        return emojis;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public void setIs_emoji(boolean is_emoji) {
        this.is_emoji = is_emoji;
    }

    public void setRecommend_pic(String recommend_pic) {
        this.recommend_pic = recommend_pic;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPreload(String preload) {
        this.preload = preload;
    }

    public void setRestrict_region(String restrict_region) {
        this.restrict_region = restrict_region;
    }

    public void setIsDefaultPackage(String isDefaultPackage) {
        this.isDefaultPackage = isDefaultPackage;
    }

    public void setTab_type(String tab_type) {
        this.tab_type = tab_type;
    }

    public void setPathofchatIcon(String pathofchatIcon) {
        this.pathofchatIcon = pathofchatIcon;
    }
}
