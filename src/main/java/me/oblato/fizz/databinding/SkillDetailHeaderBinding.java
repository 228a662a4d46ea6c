/*
 * Binds the header of a skill detail screen to an OrderDetail and to the Contact returned by its
 * getUser(). setDetail, markDirty and property changes of that Contact, routed through a(int,
 * Object, int) to onChangeStats, set bits in dirtyFlags; c() takes and clears them, derives
 * display values only for the groups whose bits are set, then writes just those views. Bit 2 is a
 * new detail, bits 1, 4, 8 and 16 are Contact changes for field ids 0, 1, 11 and 2, and bit 32 is
 * the initial pass. Higher bits are set inside c() to carry decisions from the derivation step to
 * the writing step.
 */
package me.oblato.fizz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.tagview.TAGView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.OrderDetail;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.ScoreView;
import me.oblato.fizz.widget.ViewBinders;

public class SkillDetailHeaderBinding extends android.a.n  {

    private static final android.a.n.b_2 sIncludes = null;
    /**
     * Maps four layout ids to binding indexes 19 to 22; those views are held in public fields but
     * are neither tagged null nor written by c().
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_real_price, 19);
        sViewsWithIds.put(R.id.play_voice, 20);
        sViewsWithIds.put(R.id.tv_intro, 21);
        sViewsWithIds.put(R.id.comment_header, 22);
    }

    public final ImageView imageView;
    public final TextView introText;
    public final TextView playVoiceText;
    public final TextView titleText;
    public final TextView introLabel;
    public final TextView realPriceText;
    private final LinearLayout rootLayout;
    private final TAGView tagsView;
    private final TextView emptyHint;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView orderCountText;
    private final ScoreView scoreView;
    private final TextView ratingText;
    private final TextView descriptionText;
    private final ImageView coverImage;
    private final ImageView badgeImage;
    private final TextView levelText;
    private final TAGView skillTags;
    private final TAGView categoryTags;
    public final TextView countText;
    public final TextView userSkillCount;
    private final TextView skillCountText;

    private OrderDetail detail;
    private long dirtyFlags = -1L;

    public SkillDetailHeaderBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 23 slots: index 0 is the root layout, 1 to 18 are the views c() writes, and 19 to 22 are
        // the id-only views from sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        final TextView countText = (TextView) bindings[12];
        final TextView descriptionText = (TextView) bindings[18];
        final TAGView handledTagsView = (TAGView) bindings[10];
        final ImageView coverImage = (ImageView) bindings[6];
        final TextView emptyHint = (TextView) bindings[11];
        final ImageView badgeImage = (ImageView) bindings[7];
        final TextView skillCountText = (TextView) bindings[5];
        final TextView ratingText = (TextView) bindings[17];
        final TextView levelText = (TextView) bindings[8];
        final TextView nameText = (TextView) bindings[13];
        final TAGView categoryTags = (TAGView) bindings[9];
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        final TAGView skillTags = (TAGView) bindings[3];
        final TextView priceText = (TextView) bindings[14];
        final TextView orderCountText = (TextView) bindings[15];
        final ScoreView scoreView = (ScoreView) bindings[16];
        final TextView userSkillCount = (TextView) bindings[4];
        final TextView realPriceText = (TextView) bindings[19];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        final TextView introLabel = (TextView) bindings[21];
        final TextView introText = (TextView) bindings[2];
        final TextView playVoiceText = (TextView) bindings[20];
        final TextView titleText = (TextView) bindings[22];
        this.countText = countText;
        this.countText.setTag(null);
        this.descriptionText = descriptionText;
        this.descriptionText.setTag(null);
        this.emptyHint = emptyHint;
        this.emptyHint.setTag(null);
        this.introLabel = introLabel;
        this.introText = introText;
        this.introText.setTag(null);
        this.nameText = nameText;
        this.nameText.setTag(null);
        this.orderCountText = orderCountText;
        this.orderCountText.setTag(null);
        this.playVoiceText = playVoiceText;
        this.priceText = priceText;
        this.priceText.setTag(null);
        this.ratingText = ratingText;
        this.ratingText.setTag(null);
        this.realPriceText = realPriceText;
        this.scoreView = scoreView;
        this.scoreView.setTag(null);
        this.skillCountText = skillCountText;
        this.skillCountText.setTag(null);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        this.tagsView = handledTagsView;
        this.tagsView.setTag(null);
        this.coverImage = coverImage;
        this.coverImage.setTag(null);
        this.badgeImage = badgeImage;
        this.badgeImage.setTag(null);
        this.levelText = levelText;
        this.levelText.setTag(null);
        this.categoryTags = categoryTags;
        this.categoryTags.setTag(null);
        this.skillTags = skillTags;
        this.skillTags.setTag(null);
        this.userSkillCount = userSkillCount;
        this.userSkillCount.setTag(null);
        a(root);
        markDirty();
    }

    /**
     * Each tracked Contact field id gets its own dirty bit: 0 gives 1, 1 gives 4, 11 gives 8 and 2
     * gives 16. Any other id marks nothing and returns false.
     */
    private boolean onChangeStats(Contact stats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Only local index 0 is tracked, the index under which c() passes the detail's user to
        // a(0, ...); other indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStats((Contact) object, fieldId);
        }
        return false;
    }


    @Override
    protected void c() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock keeps a bit set by a concurrent setter for the next
        // pass instead of dropping it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String badgeUrl = null;
        long time = 0L;
        String unit = null;
        String level = null;
        int score = 0;
        String category = null;
        OrderDetail detail = this.detail;
        String description = null;
        int progress = 0;
        String coverUrl = null;
        int orderCount = 0;
        boolean done;
        String ratingString;
        int halfScore;
        int tagsVisibility;
        String unitText;
        int sexIcon;
        int categoryVisibility;
        String orderCountString;
        String timeString;
        String intro;
        int emptyHintVisibility;
        String skillCountString;
        String age;
        String userSkillCountString;
        String avatar;
        // 0x3f covers every input bit; with none set, the else branch leaves all derived values at
        // null or zero.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Detail-derived values need bit 2 (new detail) or 32 (initial pass). A null detail
            // keeps the defaults above: zero time, score, progress and order count, and null
            // strings.
            if ((dirtyFlags & 0x22L) != 0) {
                if (detail != null) {
                    badgeUrl = detail.getBadge();
                    time = detail.getTime();
                    unit = detail.getUnit();
                    level = detail.getLevel();
                    score = detail.getScore();
                    category = detail.getCategory();
                    description = detail.getDescription();
                    progress = detail.getProgress();
                    coverUrl = detail.getCover();
                    orderCount = detail.getOrderCount();
                }
                timeString = TextFormatter.formatRelativeTime(time);
                unitText = "/" + unit;
                // Integer halving for the stars: a score of 7 gives 3 to setScore, while
                // ratingString below divides as a float and reads "3.5".
                halfScore = score / 2;
                float scoreValue = score;
                boolean categoryEmpty = TextUtils.isEmpty(category);
                // Only a progress of exactly 100 counts as done; 99 keeps the tags and the empty
                // hint visible and shows the count label.
                done = progress == 100;
                orderCountString = String.format(orderCountText.getResources().getString(R.string.order_num_format), Integer.valueOf(orderCount));
                if ((dirtyFlags & 0x22L) != 0) {
                    if (categoryEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // When not done, bit 0x100 asks for the count text below
                if ((dirtyFlags & 0x22L) != 0) {
                    if (done) {
                        dirtyFlags = 0x8000L | (0x200L | dirtyFlags | 0x2000L);
                    } else {
                        dirtyFlags = 0x4000L | (0x100L | dirtyFlags | 0x1000L);
                    }
                }
                // These values follow the platform's View visibility constants: 8 hides a view and
                // frees its space, 4 hides it but keeps its space, and 0 shows it. A done detail
                // hides the tags fully and the empty hint invisibly, and an empty or null category
                // hides the category tags.
                categoryVisibility = categoryEmpty ? 8 : 0;
                tagsVisibility = done ? 8 : 0;
                emptyHintVisibility = done ? 4 : 0;
                ratingString = "" + scoreValue / 2.0F;
            } else {
                done = false;
                timeString = null;
                ratingString = null;
                halfScore = 0;
                unitText = null;
                emptyHintVisibility = 0;
                orderCountString = null;
                tagsVisibility = 0;
                categoryVisibility = 0;
            }
            // The user is read from the current detail on every pass with any input bit set and
            // passed to a(0, ...) under local index 0, the index a(int, Object, int) routes to
            // onChangeStats; a null detail passes null.
            Contact statsUser;
            if (detail != null) {
                statsUser = detail.getUser();
            } else {
                statsUser = null;
            }
            a(0, statsUser);
            // 0x23 adds bit 1, a whole-Contact change, to the detail bits. With a null user both
            // counts are 0 and sex is 0, which selects the male icon.
            if ((dirtyFlags & 0x23L) != 0) {
                int sex;
                int userSkillTotal;
                int skillTotal;
                if (statsUser != null) {
                    sex = statsUser.getSex();
                    userSkillTotal = statsUser.getUserSkillCount();
                    skillTotal = statsUser.getSkillCount();
                } else {
                    skillTotal = 0;
                    userSkillTotal = 0;
                    sex = 0;
                }
                boolean male = sex == 0;
                userSkillCountString = String.format(userSkillCount.getResources().getString(R.string.user_skill_count_format), Integer.valueOf(userSkillTotal));
                skillCountString = String.format(skillCountText.getResources().getString(R.string.skill_count_format), Integer.valueOf(skillTotal));
                if ((dirtyFlags & 0x23L) != 0) {
                    if (male) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                sexIcon = male ? R.drawable.ic_male : R.drawable.ic_female;
            } else {
                userSkillCountString = null;
                skillCountString = null;
                sexIcon = 0;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                // Age also refreshes on Contact field 2 (bit 16); a null user passes a birthday of
                // 0L to calculateAge.
                age = "" + TextFormatter.calculateAge(statsUser != null ? statsUser.getBirthday() : 0L);
            } else {
                age = null;
            }
            // Intro follows Contact field 11 (bit 8) and avatar follows field 1 (bit 4), each also
            // on a new detail, a whole-Contact change or the initial pass.
            if ((dirtyFlags & 0x2bL) != 0 && statsUser != null) {
                intro = statsUser.getIntro();
            } else {
                intro = null;
            }
            if ((dirtyFlags & 0x27L) != 0 && statsUser != null) {
                avatar = statsUser.getAvatar();
            } else {
                avatar = null;
            }
        } else {
            userSkillCountString = null;
            emptyHintVisibility = 0;
            age = null;
            done = false;
            intro = null;
            orderCountString = null;
            ratingString = null;
            avatar = null;
            halfScore = 0;
            sexIcon = 0;
            categoryVisibility = 0;
            skillCountString = null;
            tagsVisibility = 0;
            timeString = null;
            unitText = null;
        }
        String statsLabel;
        // The count label is built only when the not-done bit 0x100 was set above, e.g. progress
        // 50 and count 3 give "3". A done detail turns it into "", and without bit 2 or 32 it
        // stays null.
        if ((dirtyFlags & 0x100L) != 0) {
            statsLabel = "" + (detail != null ? detail.getCount() : 0);
        } else {
            statsLabel = null;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if (done) {
                statsLabel = "";
            }
        } else {
            statsLabel = null;
        }
        // The avatar loads on bits 1, 2, 4 or 32, so a change of the user's field 1 reloads it
        // without touching the other views.
        if ((dirtyFlags & 0x27L) != 0) {
            ViewBinders.loadImageCropped(this.imageView, avatar);
        }
        // All detail-derived views are written together on a new detail or the initial pass,
        // including countText, so the count label is never rewritten by Contact bits alone.
        if ((dirtyFlags & 0x22L) != 0) {
            tagsView.setVisibility(tagsVisibility);
            emptyHint.setVisibility(emptyHintVisibility);
            android.a.a.e_2.a(this.nameText, unitText);
            android.a.a.e_2.a(this.priceText, timeString);
            android.a.a.e_2.a(this.orderCountText, orderCountString);
            ViewBinders.setScore(this.scoreView, halfScore);
            android.a.a.e_2.a(this.ratingText, ratingString);
            android.a.a.e_2.a(this.descriptionText, description);
            ViewBinders.loadImage(this.coverImage, coverUrl);
            ViewBinders.loadImageIfPresent(this.badgeImage, badgeUrl);
            android.a.a.e_2.a(this.levelText, level);
            categoryTags.setVisibility(categoryVisibility);
            ViewBinders.setTagText(this.categoryTags, category);
            android.a.a.e_2.a(this.countText, statsLabel);
        }
        // The sex icon and both counts follow the detail and whole-Contact bits; the age text goes
        // to the same skillTags view under its own wider mask 0x33.
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBinders.setTagIcon(this.skillTags, sexIcon);
            android.a.a.e_2.a(this.skillCountText, skillCountString);
            android.a.a.e_2.a(this.userSkillCount, userSkillCountString);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            ViewBinders.setTagText(this.skillTags, age);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            android.a.a.e_2.a(this.introText, intro);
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
            // Sets only bit 32, replacing the constructor's -1; since every mask in c() includes
            // 0x20, the first pass fills every view group.
            dirtyFlags = 32L;
        }
        f();
    }
    /**
     * Bit 2 is part of every mask in c(), so a new detail refreshes all groups, including those
     * that read the new detail's user.
     */
    public void setDetail(OrderDetail detail) {
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        a(5);
        super.f();
    }
    public OrderDetail getDetail() {
        return detail;
    }
    public static SkillDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static SkillDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (SkillDetailHeaderBinding) android.a.e_2.inflate(inflater, me.oblato.fizz.R.layout.skill_detail_header, root, attachToRoot, bindingComponent);
    }
    public static SkillDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static SkillDetailHeaderBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(me.oblato.fizz.R.layout.skill_detail_header, null, false), bindingComponent);
    }
    public static SkillDetailHeaderBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a view carrying the skill_detail_header layout tag can be wrapped; any other tag,
        // including null, throws.
        if (!"layout/skill_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillDetailHeaderBinding(bindingComponent, view);
    }
}
