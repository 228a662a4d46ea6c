// Stand-in for the BQMM sticker SDK's Emoji bean: one sticker of a package, with the fields
// EmojiPackageLoader fills.
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

public class Emoji {
    private String guid;
    private String emoText;
    private String emoCode;
    private String thumbail;
    private String mainImage;
    private String packageId;
    private boolean isEmoji;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setEmoText(String emoText) {
        this.emoText = emoText;
    }

    public void setEmoCode(String emoCode) {
        this.emoCode = emoCode;
    }

    public void setThumbail(String thumbail) {
        this.thumbail = thumbail;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setIsEmoji(boolean isEmoji) {
        this.isEmoji = isEmoji;
    }
}
