/*
 * Models one catalogue skill kind with its option lists and exposes it to several views. Many
 * getters read the same field under another name. Most fields have a plain setter so an entry can
 * be rebuilt or adjusted locally. The class does not extend BaseObservable, so those setters
 * notify nothing. accept routes the entry to the LayoutMapper's OrderSummary overload.
 */
package me.oblato.fizz.api.model;

import java.util.List;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/**
 * A skill kind of the catalogue (GET info/skill), cached in PreferenceStore's skill table. The
 * getters under other names read the same fields: certificateOptions/tags = level,
 * coverExampleUrl/hint = demo, prices = price, discounts = discount, labels = label,
 * rankLimits = rank, categoryId = type, imageUrl = avatar, applyState = status. state is the
 * user's audit state (0 auditing, 1 owned, 2 refused), set locally; -1 = not applied.
 */
public class OrderSummary implements VisitableItem {
    int id;
    String avatar;
    String name;
    String intro;
    int type;
    int voice;
    List<String> level;
    /**
     * The getters hand out these same list objects, so changes a caller makes to a returned list
     * show up in this entry.
     */
    List<Integer> price;
    String unit;
    List<String> label;
    String coverTips;
    String voiceTips;
    String categoryName;
    String categoryIcon;
    List<Integer> discount;
    List<String> evaluate;
    String demo;
    List<Integer> rank;
    int status;
    /**
     * OrderSummary has a no-arg constructor, so Gson runs this initializer when deserializing.
     * state stays -1 unless the JSON or setState supplies another value.
     */
    int state = -1;

    public OrderSummary() {
    }

    /**
     * Builds a minimal entry with only id and name. Every list is null and state is -1, so callers
     * reading prices, labels or ranks must check for null.
     */
    public OrderSummary(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAvatar() { return avatar; }
    public String getImageUrl() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIntro() { return intro; }
    public String getSummary() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public int getType() { return type; }
    public int getCategoryId() { return type; }
    public void setType(int type) { this.type = type; }
    public int getVoice() { return voice; }
    public List<String> getLevel() { return level; }
    public List<String> getCertificateOptions() { return level; }
    public List<String> getTags() { return level; }
    public void setLevel(List<String> level) { this.level = level; }
    public List<Integer> getPrice() { return price; }
    public List<Integer> getPrices() { return price; }
    public void setPrice(List<Integer> price) { this.price = price; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public List<String> getLabel() { return label; }
    public List<String> getLabels() { return label; }
    public void setLabel(List<String> label) { this.label = label; }
    public String getCoverTips() { return coverTips; }
    /**
     * getTitle and getSubtitle return coverTips and voiceTips, not the name or intro; getName and
     * getSummary give those.
     */
    public String getTitle() { return coverTips; }
    public void setCoverTips(String coverTips) { this.coverTips = coverTips; }
    public String getVoiceTips() { return voiceTips; }
    public String getSubtitle() { return voiceTips; }
    public void setVoiceTips(String voiceTips) { this.voiceTips = voiceTips; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCategoryIcon() { return categoryIcon; }
    public void setCategoryIcon(String categoryIcon) { this.categoryIcon = categoryIcon; }
    public List<Integer> getDiscount() { return discount; }
    public List<Integer> getDiscounts() { return discount; }
    public void setDiscount(List<Integer> discount) { this.discount = discount; }
    public List<String> getEvaluate() { return evaluate; }
    public String getDemo() { return demo; }
    public String getCoverExampleUrl() { return demo; }
    public String getHint() { return demo; }
    public void setDemo(String demo) { this.demo = demo; }
    public List<Integer> getRank() { return rank; }
    public List<Integer> getRankLimits() { return rank; }
    public void setRank(List<Integer> rank) { this.rank = rank; }
    public int getStatus() { return status; }
    public int getApplyState() { return status; }
    public void setStatus(int status) { this.status = status; }
    /**
     * getAuditStatus reads state, while getStatus and getApplyState read the separate server field
     * status; setState and setStatus each write only their own field.
     */
    public int getAuditStatus() { return state; }
    public void setState(int state) { this.state = state; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
