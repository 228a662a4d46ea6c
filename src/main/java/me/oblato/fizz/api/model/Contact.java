package me.oblato.fizz.api.model;

import android.databinding.BaseObservable;

/**
 * A person as the server sends one: a follow, an order counterpart, a comment author. The getters
 * under other names (userId, userName, iconUrl, sex, ...) read the same fields. Setters fire
 * notifyChange(), because the bindings give these properties different ids.
 */
public class Contact extends BaseObservable {
    int id;
    String nickname;
    String avatar;
    /** 0 male, 1 female. */
    int gender;
    /** Seconds. */
    long birthday;
    String phone;
    String intro;
    String remark;
    String stateText;
    int orderCount;
    int skillCount;
    /** Seconds. */
    long lastActiveTime;
    /** Seconds. */
    long timestamp;

    public Contact() {
    }

    /** Copies the fields of another contact, e.g. the account into an editable profile. */
    public Contact(Contact c) {
        id = c.id;
        nickname = c.nickname;
        avatar = c.avatar;
        gender = c.gender;
        birthday = c.birthday;
        phone = c.phone;
        intro = c.intro;
        remark = c.remark;
        stateText = c.stateText;
        orderCount = c.orderCount;
        skillCount = c.skillCount;
        lastActiveTime = c.lastActiveTime;
        timestamp = c.timestamp;
    }

    public int getId() { return id; }
    public int getUserId() { return id; }
    /** The contact's user: the contact itself. */
    public Contact getUser() { return this; }

    public String getNickname() { return nickname; }
    public String getName() { return nickname; }
    public String getUserName() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; notifyChange(); }

    public String getAvatar() { return avatar; }
    public String getAvatarUrl() { return avatar; }
    public String getIconUrl() { return avatar; }
    public String getImgUrl() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; notifyChange(); }

    public int getGender() { return gender; }
    public int getSex() { return gender; }
    public void setGender(int gender) { this.gender = gender; notifyChange(); }

    public long getBirthday() { return birthday; }
    public void setBirthday(long birthday) { this.birthday = birthday; notifyChange(); }

    public String getPhone() { return phone; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; notifyChange(); }
    public String getRemark() { return remark; }
    public String getStateText() { return stateText; }
    public int getOrderCount() { return orderCount; }
    public int getSkillCount() { return skillCount; }
    public int getUserSkillCount() { return skillCount; }
    public long getLastActiveTime() { return lastActiveTime; }
    public long getTimestamp() { return timestamp; }
}
