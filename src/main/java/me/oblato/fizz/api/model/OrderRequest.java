package me.oblato.fizz.api.model;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import java.util.List;

/**
 * One of the user's skills (GET skill/skill): its audit status (1 owned, 2 refused, else
 * auditing) and its settings. Entries are keyed by the skill kind, so id and skillId are both the
 * kind id.
 */
public class OrderRequest extends BaseObservable {
    int id;
    int skillId;
    int status;
    int price;
    /** Percent; 100 = no discount. */
    int discount = 100;
    boolean enabled;
    List<String> labels;
    /** The user's rank in this skill; a price whose rank limit is higher is refused. */
    int rank;

    public int getId() { return id; }
    public int getSkillId() { return skillId; }
    public int getStatus() { return status; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; notifyChange(); }
    public int getDiscount() { return discount; }
    public int getProgress() { return discount; }
    public void setDiscount(int discount) { this.discount = discount; notifyChange(); }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; notifyChange(); }
    public List<String> getLabels() { return labels; }
    public void setLabels(List<String> labels) { this.labels = labels; notifyChange(); }
    public String getLabelText() { return labels == null ? "" : TextUtils.join(" ", labels); }
    public int getRank() { return rank; }
}
