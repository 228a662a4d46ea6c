/*
 * Binds a skill setting row to an OrderRequest, an int count and an OrderSummary user. The three
 * setters, markDirty and property changes of the OrderRequest, routed through a(int, Object, int)
 * to onChangeSetting, set bits in dirtyFlags; c() takes and clears them and recomputes and writes
 * only the views whose mask matches. Bit 1 is a new setting, 2 the count, 4 the user, 8, 16, 32
 * and 64 the OrderRequest field ids 12, 15, 7 and 10, and 128 the initial pass. Bits from 0x100 up
 * are set inside c() to carry the progress, enabled and labels decisions forward.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;

public class SkillItemSettingBinding extends android.a.n  {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout firstRow;
    private final TextView userNameText;
    public final LinearLayout secondRow;
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final TextView valueText;
    private final TextView countText;
    private final TextView labelList;
    public final Switch toggleSwitch;

    private OrderRequest setting;
    private int count;
    private OrderSummary user;
    private long dirtyFlags = -1L;

    public SkillItemSettingBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine slots: index 0 is the root layout and the rest are the two rows, the switch and
        // five text views, each tagged null below.
        final Object[] bindings = a(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        final LinearLayout firstRow = (LinearLayout) bindings[7];
        final LinearLayout secondRow = (LinearLayout) bindings[2];
        final Switch toggleSwitch = (Switch) bindings[1];

        final TextView userNameText = (TextView) bindings[3];
        final TextView valueText = (TextView) bindings[4];
        final TextView subtitleText = (TextView) bindings[5];
        final TextView countText = (TextView) bindings[6];
        final TextView labelList = (TextView) bindings[8];
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.firstRow = firstRow;
        this.firstRow.setTag(null);
        this.secondRow = secondRow;
        this.secondRow.setTag(null);
        this.countText = countText;
        this.countText.setTag(null);
        this.labelList = labelList;
        this.labelList.setTag(null);
        this.subtitleText = subtitleText;
        this.subtitleText.setTag(null);
        this.toggleSwitch = toggleSwitch;
        this.toggleSwitch.setTag(null);
        this.userNameText = userNameText;
        this.userNameText.setTag(null);
        this.valueText = valueText;
        this.valueText.setTag(null);

        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);

        a(root);
        markDirty();
    }

    /**
     * Each tracked OrderRequest field id gets its own bit: 0 gives 1, 12 gives 8, 15 gives 0x10, 7
     * gives 0x20 and 10 gives 0x40. Any other id marks nothing and returns false.
     */
    private boolean onChangeSetting(OrderRequest setting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Only local index 0 is tracked, the index setSetting passes the new OrderRequest under;
        // other indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSetting((OrderRequest) object, fieldId);
        }
        return false;
    }


    @Override
    protected void c() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String countString = null;
        int progressVisibility = 0;
        int countValue = count;
        OrderRequest setting = this.setting;
        boolean showNoLabelHint = false;
        boolean settingToggleSwitchState = false;
        String userNameString = null;
        String userSubtitleText = null;
        OrderSummary user = this.user;
        String valueTextString = null;
        // The count text refreshes only on setCount (bit 2) or the initial pass.
        if ((dirtyFlags & 0x82L) != 0) {
            countString = String.format(countText.getResources().getString(R.string.money_int_format), Integer.valueOf(countValue));
        }
        boolean labelsMissing;
        int rowVisibility;
        List<String> settingLabels;
        // 0xf9 means any setting bit: a new setting, one of its four tracked fields or the initial
        // pass; each value below then checks its own narrower mask.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                // A null setting formats a price of 0; the price follows field 15 (bit 0x10).
                int price = setting != null ? setting.getPrice() : 0;
                valueTextString = String.format(valueText.getResources().getString(R.string.money_int_format), Integer.valueOf(price));
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                // Only a progress of exactly 100 counts as done, which makes valueText and
                // subtitleText invisible (4) while keeping their space.
                boolean done = (setting != null ? setting.getProgress() : 0) == 100;
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (done) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                progressVisibility = done ? 4 : 0;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (setting != null) {
                    settingToggleSwitchState = setting.isEnabled();
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (settingToggleSwitchState) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Enabled shows both rows (0); disabled hides them and frees their space (8). With
                // a null setting the switch state stays false, so both rows are hidden.
                rowVisibility = settingToggleSwitchState ? 0 : 8;
            } else {
                rowVisibility = 0;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (setting != null) {
                    settingLabels = setting.getLabels();
                } else {
                    settingLabels = null;
                }
                // Null labels and an empty list both end in the no-label hint: null sets
                // labelsMissing here, and an empty list yields size 0 below.
                labelsMissing = settingLabels == null;
                // When labels exist, bit 0x400 asks for their size below
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (labelsMissing) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                labelsMissing = false;
                settingLabels = null;
            }
        } else {
            progressVisibility = 0;
            labelsMissing = false;
            settingToggleSwitchState = false;
            settingLabels = null;
            rowVisibility = 0;
            valueTextString = null;
        }
        // User name and summary refresh on setUser or the initial pass; a null user leaves both
        // null.
        if ((dirtyFlags & 0x84L) != 0 && user != null) {
            userNameString = user.getName();
            userSubtitleText = user.getSummary();
        }
        boolean labelsEmpty;
        if ((dirtyFlags & 0x400L) != 0) {
            labelsEmpty = (settingLabels != null ? settingLabels.size() : 0) == 0;
        } else {
            labelsEmpty = false;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (labelsMissing) {
                labelsEmpty = true;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (labelsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            showNoLabelHint = labelsEmpty;
        }
        // Label text is read only when the list proved non-empty (bit 0x1000). Example: labels
        // ["a"] set 0x400, size 1 sets 0x1000 and getLabelText() is used, while [] sets 0x2000 and
        // the hint string replaces it.
        String labelTextString = (dirtyFlags & 0x1000L) != 0 && setting != null ? setting.getLabelText() : null;
        // Outside the labels mask the text is nulled, and labelList is not written either.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (showNoLabelHint) {
                labelTextString = labelList.getResources().getString(R.string.no_label_hint);
            }
        } else {
            labelTextString = null;
        }
        // Both rows and the switch share the enabled state, so they change together on field 12, a
        // new setting or the initial pass.
        if ((dirtyFlags & 0x89L) != 0) {
            firstRow.setVisibility(rowVisibility);
            secondRow.setVisibility(rowVisibility);
            android.a.a.a_2.a(toggleSwitch, settingToggleSwitchState);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.a.a.e_2.a(userNameText, userNameString);
            android.a.a.e_2.a(toggleSwitch, userSubtitleText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.a.a.e_2.a(valueText, valueTextString);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            valueText.setVisibility(progressVisibility);
            subtitleText.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.a.a.e_2.a(countText, countString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.a.a.e_2.a(labelList, labelTextString);
        }
    }
    @Override
    public boolean d() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces the constructor's -1 with bit 128, which every mask in c() includes, so the
            // first pass writes all views.
            dirtyFlags = 128L;
        }
        f();
    }
    /**
     * The count has no change tracking of its own; only this setter marks bit 2.
     */
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        a(16);
        super.f();
    }
    public void setUser(OrderSummary user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        a(18);
        super.f();
    }
    public void setSetting(OrderRequest setting) {
        // The new setting goes to a(0, ...) under local index 0, the index a(int, Object, int)
        // routes to onChangeSetting, before the field is stored and bit 1 is set.
        a(0, setting);
        this.setting = setting;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(20);
        super.f();
    }
    public static SkillItemSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static SkillItemSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (SkillItemSettingBinding) android.a.e_2.inflate(inflater, me.oblato.fizz.R.layout.skill_item_setting, root, attachToRoot, bindingComponent);
    }
    public static SkillItemSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static SkillItemSettingBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(me.oblato.fizz.R.layout.skill_item_setting, null, false), bindingComponent);
    }
    public static SkillItemSettingBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a view carrying the skill_item_setting layout tag can be wrapped; any other tag,
        // including null, throws.
        if (!"layout/skill_item_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillItemSettingBinding(bindingComponent, view);
    }
}
