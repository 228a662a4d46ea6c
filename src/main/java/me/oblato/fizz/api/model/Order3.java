package me.oblato.fizz.api.model;

import java.util.List;

/**
 * A user's profile (GET account/user/{id}): the contact fields plus school, company, residence,
 * followers, photos and the skills the user offers.
 */
public class Order3 extends Contact {
    String school;
    String company;
    String residence;
    int followerCount;
    List<MainServer> skills;
    List<String> photos;

    public Order3() {
    }

    /** An editable copy of a profile, e.g. of the account. */
    public Order3(Contact c) {
        super(c);
        if (c instanceof Order3) {
            Order3 o = (Order3) c;
            school = o.school;
            company = o.company;
            residence = o.residence;
            followerCount = o.followerCount;
            skills = o.skills;
        }
    }

    public String getImage() { return avatar; }
    public String getSubtitle() { return intro; }
    public String getSchool() { return school; }
    public void setSchool(String school) { this.school = school; notifyChange(); }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; notifyChange(); }
    public String getResidence() { return residence; }
    public void setResidence(String residence) { this.residence = residence; notifyChange(); }
    public int getFollowerCount() { return followerCount; }
    public List<MainServer> getSkills() { return skills; }
    public List<String> getPhotos() { return photos; }
}
