/*
 * Fills a profile header from an Order3 userInfo. skillTags gets a gender icon and an age string
 * from TextFormatter.calculateAge, subtitle gets the name and intro gets the intro text. tagView
 * gets the skills' titles joined by TextFormatter.joinWithSpaces and is made INVISIBLE when that
 * text is empty. setUserInfo registers the object in observable slot 0, so its property changes
 * reach onChangeUserInfo, which sets a separate dirty bit per field id. executeBindings then
 * recomputes only the values whose masks hit the set bits, with 0x1 (new object) and 0x20 (full
 * refresh) covering all of them.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.ViewBinders;

public class UserMineHeaderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids to slots 5 to 8 for rollViewPager, tvAddress, apply_skill_hint and apply_skill,
     * which are exposed but never bound.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.roll_view_pager, 5);
        viewsWithIds.put(R.id.tv_address, 6);
        viewsWithIds.put(R.id.apply_skill_hint, 7);
        viewsWithIds.put(R.id.apply_skill, 8);
    }
    // views
    @NonNull
    public final TextView apply_skill;
    @NonNull
    public final TextView apply_skill_hint;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView subtitle;
    @NonNull
    private final com.jude.tagview.TAGView tagView;
    @NonNull
    private final android.widget.TextView intro;
    @NonNull
    public final com.jude.tagview.TAGView skillTags;
    @NonNull
    public final com.jude.rollviewpager.RollPagerView rollViewPager;
    @NonNull
    public final android.widget.TextView tvAddress;
    // variables
    private Order3 userInfo;
    private long mDirtyFlags = -1L;

    public UserMineHeaderBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds the current userInfo.
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 4 come from binding tags and 5 to 8 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.skillTags = ((com.jude.tagview.TAGView) bindings[2]);
        this.skillTags.setTag(null);
        this.apply_skill = ((android.widget.TextView) bindings[8]);
        this.apply_skill_hint = ((android.widget.TextView) bindings[7]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.subtitle = ((android.widget.TextView) bindings[1]);
        this.subtitle.setTag(null);
        this.tagView = ((com.jude.tagview.TAGView) bindings[3]);
        this.tagView.setTag(null);
        this.intro = ((android.widget.TextView) bindings[4]);
        this.intro.setTag(null);
        this.rollViewPager = ((com.jude.rollviewpager.RollPagerView) bindings[5]);
        this.tvAddress = ((android.widget.TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 lies inside every mask that executeBindings tests (0x3f, 0x25, 0x21, 0x31,
                // 0x29 and 0x23), so a full refresh sets every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted and cast to Order3; any other id returns false.
        if (19 == variableId) {
            setUserInfo((Order3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable Order3 userInfo) {
        // Registering before storing moves the listener from the old object to the new one, or
        // removes it when userInfo is null.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((Order3) object, fieldId);
        }
        return false;
    }
    /**
     * Sets one bit per field id: BR._all gives 0x1, 11 gives 0x2, 2 gives 0x4, 9 gives 0x8 and 8
     * gives 0x10. For example, id 11 sets only 0x2, so only the 0x23 block runs and only the
     * subtitle text is reset. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeUserInfo(Order3 UserInfo, int fieldId) {
        if (fieldId == me.oblato.fizz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userInfoGender = 0;
        int tagViewVisibility = 0;
        long userInfoBirthday = 0L;
        java.lang.String userInfoName = null;
        java.lang.String userInfoIntro = null;
        java.lang.String userInfoSkills = null;
        Order3 userInfo = this.userInfo;
        boolean userInfoGenderEq0 = false;
        boolean userInfoSkillsEmpty = false;
        int genderIcon = 0;
        java.lang.String ageText = null;

        // Any of the low six bits means some value must be recomputed; each inner block then
        // checks its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Runs for a new object, a change to field id 2, or a full refresh. A null userInfo
            // leaves birthday at 0, which is still passed to calculateAge.
            if ((dirtyFlags & 0x25L) != 0) {

                if (userInfo != null) {
                    // read userInfo.birthday
                    userInfoBirthday = userInfo.getBirthday();
                }

                // read TextFormatter.calculateAge(userInfo.birthday) + ""
                ageText = "" + TextFormatter.calculateAge(userInfoBirthday);
            }
            // Gender 0 picks ic_male and any other value picks ic_female; only a new object or a
            // full refresh recomputes it.
            if ((dirtyFlags & 0x21L) != 0) {

                if (userInfo != null) {
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                }

                // read userInfo.gender == 0
                userInfoGenderEq0 = (userInfoGender) == (0);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(userInfoGenderEq0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read userInfo.gender == 0 ? @drawable/ic_male : @drawable/ic_female
                        genderIcon = ((userInfoGenderEq0) ? (R.drawable.ic_male) : (R.drawable.ic_female));
            }
            // Null userInfo leaves the intro null, which clears the intro view's text.
            if ((dirtyFlags & 0x31L) != 0) {

                if (userInfo != null) {
                    // read userInfo.intro
                    userInfoIntro = userInfo.getIntro();
                }
            }
            // A null skills list gives null; otherwise each MainServer's title is collected in
            // list order and joined by joinWithSpaces.
            if ((dirtyFlags & 0x29L) != 0) {

                if (userInfo != null) {
                    // read userInfo.skills
                    userInfoSkills = userInfo.getSkills() == null ? null : me.oblato.fizz.util.TextFormatter.joinWithSpaces(userInfo.getSkills().stream().map(me.oblato.fizz.api.model.MainServer::getTitle).collect(java.util.stream.Collectors.toList()));
                }
                // read TextUtils.isEmpty(userInfo.skills)
                userInfoSkillsEmpty = TextUtils.isEmpty(userInfoSkills);
                if((dirtyFlags & 0x29L) != 0) {
                    if(userInfoSkillsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read TextUtils.isEmpty(userInfo.skills) ? View.INVISIBLE : View.VISIBLE
                tagViewVisibility = ((userInfoSkillsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The name is read for a new object, a change to field id 11, or a full refresh; a
            // null userInfo gives null.
            if ((dirtyFlags & 0x23L) != 0) {

                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The gender icon and the age text both go to skillTags, each only when its own mask
            // is dirty.
            ViewBinders.setTagIcon(this.skillTags, genderIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ViewBinders.setTagText(this.skillTags, ageText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, userInfoName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Visibility and text are set together because both come from the same joined skills
            // string.
            this.tagView.setVisibility(tagViewVisibility);
            ViewBinders.setTagText(this.tagView, userInfoSkills);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.intro, userInfoIntro);
        }
    }
    @NonNull
    public static UserMineHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserMineHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_mine_header, null, false), bindingComponent);
    }
    @NonNull
    public static UserMineHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserMineHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserMineHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.user_mine_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserMineHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag belongs to another layout, so a binding is never built over
        // the wrong view tree.
        if (!"layout/user_mine_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserMineHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): userInfo.name
        flag 2 (0x4L): userInfo.birthday
        flag 3 (0x8L): userInfo.skills
        flag 4 (0x10L): userInfo.intro
        flag 5 (0x20L): null
        flag 6 (0x40L): userInfo.gender == 0 ? @drawable/ic_male : @drawable/ic_female == false
        flag 7 (0x80L): userInfo.gender == 0 ? @drawable/ic_male : @drawable/ic_female == true
        flag 8 (0x100L): TextUtils.isEmpty(userInfo.skills) ? View.INVISIBLE : View.VISIBLE == false
        flag 9 (0x200L): TextUtils.isEmpty(userInfo.skills) ? View.INVISIBLE : View.VISIBLE == true
    flag mapping end*/
}
