/*
 * Binds a detail screen to a UserDetailPresenter whose user observable holds an Order3. That value
 * supplies the name (shown in two text views), the age tag with a gender icon, the remark tag, the
 * intro text, two labels whose visibility depends on the follower count, and the handlers for the
 * follow and message buttons. a(int, Object, int) routes field id 0 to onChangeUser and field id 1
 * to onChangeUserObservable; both OR property bits into dirtyFlags, alongside setPresenter's 0x4
 * and markAllDirty's 0x80. c() takes and clears the bits, recomputes only the values whose mask
 * they touch and writes those views. The views listed in viewsWithIds are exposed as fields and
 * never written here.
 */
package me.oblato.fizz.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.tagview.TAGView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.presentation.user.UserDetailPresenter;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.SquareCollapsingToolbarLayout;
import me.oblato.fizz.widget.ViewBinders;

public class UserDetailActivityBinding extends android.a.n {

    private static final b_2 includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Places ten ids in slots 10 to 19 of the 20-slot bindings array. Slots 0 to 9 hold the
        // root and the nine views that c() writes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.collapsing_toolbar_layout, 10);
        viewsWithIds.put(R.id.roll_view_pager, 11);
        viewsWithIds.put(R.id.ll_user, 12);
        viewsWithIds.put(R.id.ll_tag, 13);
        viewsWithIds.put(R.id.ll_header_bottom, 14);
        viewsWithIds.put(R.id.iv_online, 15);
        viewsWithIds.put(R.id.tv_online, 16);
        viewsWithIds.put(R.id.iv_collect, 17);
        viewsWithIds.put(R.id.toolbar, 18);
        viewsWithIds.put(R.id.recycler, 19);
    }

    public final SquareCollapsingToolbarLayout collapsingToolbar;
    public final ImageView collectIcon;
    public final ImageView onlineIcon;
    public final LinearLayout headerBottom;
    public final LinearLayout tagContainer;
    public final LinearLayout userContainer;
    public final TextView nameText;
    public final RecyclerView recycler;
    public final RollPagerView rollPager;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView bottomLabel;
    public final TextView introText;
    public final TextView onlineText;
    private final CoordinatorLayout coordinator;
    private final TAGView ageTag;
    private final TAGView remarkTag;
    private final TextView genderLabel;
    private final DrawableCenterTextView followButton;
    private final AppCompatTextView messageButton;
    private MessageClickListener messageClickListener;
    private FollowClickListener followClickListener;
    private UserDetailPresenter presenter;
    // One bit per observed source; set bits are rebound on the next c() pass.
    private long dirtyFlags = -1L;

    /**
     * The slot indices here must agree with viewsWithIds; for example, bindings[19] is the
     * RecyclerView because R.id.recycler maps to 19. Only the root and the views that c() writes
     * have their tags cleared.
     */
    public UserDetailActivityBinding(android.a.d_2 component, View view) {
        super(component, view, 2);
        Object[] bindings = a(component, view, 20, includes, viewsWithIds);
        collapsingToolbar = (SquareCollapsingToolbarLayout) bindings[10];
        collectIcon = (ImageView) bindings[17];
        onlineIcon = (ImageView) bindings[15];
        headerBottom = (LinearLayout) bindings[14];
        tagContainer = (LinearLayout) bindings[13];
        userContainer = (LinearLayout) bindings[12];
        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);
        ageTag = (TAGView) bindings[2];
        ageTag.setTag(null);
        remarkTag = (TAGView) bindings[3];
        remarkTag.setTag(null);
        genderLabel = (TextView) bindings[5];
        genderLabel.setTag(null);
        followButton = (DrawableCenterTextView) bindings[8];
        followButton.setTag(null);
        messageButton = (AppCompatTextView) bindings[9];
        messageButton.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        recycler = (RecyclerView) bindings[19];
        rollPager = (RollPagerView) bindings[11];
        subtitleText = (TextView) bindings[7];
        subtitleText.setTag(null);
        toolbar = (Toolbar) bindings[18];
        bottomLabel = (TextView) bindings[6];
        bottomLabel.setTag(null);
        introText = (TextView) bindings[4];
        introText.setTag(null);
        onlineText = (TextView) bindings[16];
        a(view);
        markAllDirty();
    }

    /**
     * Throws RuntimeException unless the root's tag is exactly "layout/user_detail_activity_0",
     * including when the tag is null.
     */
    public static UserDetailActivityBinding bind(View view, android.a.d_2 component) {
        if (!"layout/user_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserDetailActivityBinding(component, view);
    }

    /**
     * Property 0 sets 0x2. Properties 9 and 11 set the same bits as in onChangeUser (0x20 for the
     * remark, 0x8 for the name), so a notice from either source refreshes those views.
     */
    private boolean onChangeUserObservable(android.a.i<Order3> observable, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Property 0 sets 0x1, which every view mask includes. The other handled ids each map to one
     * view mask: 11 sets 0x8 for the name (0x8f), 2 sets 0x10 for the age (0x97), 9 sets 0x20 for
     * the remark (0xa7) and 8 sets 0x40 for the intro (0xc7).
     */
    private boolean onChangeUser(Order3 user, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    public static UserDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    public static UserDetailActivityBinding inflate(LayoutInflater inflater, android.a.d_2 component) {
        return bind(inflater.inflate(R.layout.user_detail_activity, null, false), component);
    }

    public static UserDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, android.a.e_2.a());
    }

    public static UserDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, android.a.d_2 component) {
        return (UserDetailActivityBinding) android.a.e_2.inflate(inflater, R.layout.user_detail_activity, group, attachToParent, component);
    }

    /**
     * Field id 0 carries the Order3 and field id 1 carries the observable wrapping it; unknown ids
     * return false.
     */
    @Override
    protected boolean a(int fieldId, Object value, int propertyId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                changed = onChangeUser((Order3) value, propertyId);
                break;
            case 1:
                changed = onChangeUserObservable((android.a.i) value, propertyId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Snapshot and clear happen under the lock, so bits set by another thread during this pass
     * wait for the next pass. Every view mask is the base 0x87 (0x80 first bind, 0x4 presenter,
     * 0x2 observable, 0x1 user) plus at most one property bit.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserDetailPresenter presenter = this.presenter;
        String ageText;
        int labelVisibility;
        String introString;
        int remarkVisibility;
        String nameString;
        int genderIcon;
        FollowClickListener followListener;
        String remarkString;
        MessageClickListener messageListener;
        // 0xff covers every bit the handlers and setters set. If none is set, all values stay null
        // or 0 and no view is written.
        if ((0xffL & dirtyFlags) != 0) {
            // Both listeners are prepared only on bit 0x4 or 0x80. A null presenter makes both
            // null, and those nulls clear the two buttons' click listeners below.
            if ((0x84L & dirtyFlags) != 0 && presenter != null) {
                MessageClickListener messageHolder;
                if (messageClickListener == null) {
                    messageHolder = new MessageClickListener();
                    messageClickListener = messageHolder;
                } else {
                    messageHolder = messageClickListener;
                }
                messageListener = messageHolder.withPresenter(presenter);
                FollowClickListener followHolder;
                if (followClickListener == null) {
                    followHolder = new FollowClickListener();
                    followClickListener = followHolder;
                } else {
                    followHolder = followClickListener;
                }
                followListener = followHolder.withPresenter(presenter);
            } else {
                messageListener = null;
                followListener = null;
            }
            android.a.i<Order3> observable;
            if (presenter != null) {
                observable = presenter.user;
            } else {
                observable = null;
            }
            // The observable is passed under field id 1 and its value under id 0, matching the ids
            // the override routes to the two handlers.
            a(1, observable);
            Order3 user;
            if (observable != null) {
                user = observable.b();
            } else {
                user = null;
            }
            a(0, user);
            if ((0x8fL & dirtyFlags) != 0 && user != null) {
                nameString = user.getName();
            } else {
                nameString = null;
            }
            if ((0xa7L & dirtyFlags) != 0) {
                if (user != null) {
                    remarkString = user.getRemark();
                } else {
                    remarkString = null;
                }
                // A null or empty remark gives visibility 4 (View.INVISIBLE); otherwise the
                // visibility is 0 (View.VISIBLE).
                boolean remarkEmpty = TextUtils.isEmpty(remarkString);
                if ((0xa7L & dirtyFlags) != 0) {
                    if (remarkEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                remarkVisibility = remarkEmpty ? 4 : 0;
            } else {
                remarkVisibility = 0;
                remarkString = null;
            }
            if ((0x97L & dirtyFlags) != 0) {
                // A null user passes 0L to calculateAge, and the int result becomes a String
                // through string concatenation.
                ageText = "" + TextFormatter.calculateAge(user != null ? user.getBirthday() : 0L);
            } else {
                ageText = null;
            }
            if ((0x87L & dirtyFlags) != 0) {
                int gender;
                int followerCount;
                if (user != null) {
                    followerCount = user.getFollowerCount();
                    gender = user.getGender();
                } else {
                    followerCount = 0;
                    gender = 0;
                }
                int hasFollowers;
                // For example, followerCount 5 gives hasFollowers 1, so both labels get visibility
                // 0. A count of 0 or below, or a null user, gives 4. The 0x1000 and 0x2000 bits go
                // only into the local copy.
                if (followerCount > 0) {
                    hasFollowers = 1;
                } else {
                    hasFollowers = 0;
                }
                int isMale;
                // Gender 0, which includes the null-user case, selects R.drawable.ic_male; any
                // other value selects ic_female.
                if (gender == 0) {
                    isMale = 1;
                } else {
                    isMale = 0;
                }
                if ((0x87L & dirtyFlags) != 0) {
                    if (hasFollowers != 0) {
                        dirtyFlags = 0x2000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x1000L | dirtyFlags;
                    }
                }
                if ((0x87L & dirtyFlags) != 0) {
                    if (isMale != 0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (isMale != 0) {
                    genderIcon = R.drawable.ic_male;
                } else {
                    genderIcon = R.drawable.ic_female;
                }
                if (hasFollowers != 0) {
                    labelVisibility = 0;
                } else {
                    labelVisibility = 4;
                }
            } else {
                labelVisibility = 0;
                genderIcon = 0;
            }
            if ((0xc7L & dirtyFlags) != 0 && user != null) {
                introString = user.getIntro();
            } else {
                introString = null;
            }
        } else {
            labelVisibility = 0;
            ageText = null;
            remarkString = null;
            messageListener = null;
            followListener = null;
            nameString = null;
            genderIcon = 0;
            introString = null;
            remarkVisibility = 0;
        }
        // The icon and label visibility depend on the base bits 0x87 alone, because no property
        // handler sets a bit for gender or follower count.
        if ((0x87L & dirtyFlags) != 0) {
            ViewBinders.setTagIcon(ageTag, genderIcon);
            genderLabel.setVisibility(labelVisibility);
            bottomLabel.setVisibility(labelVisibility);
        }
        if ((0x97L & dirtyFlags) != 0) {
            ViewBinders.setTagText(ageTag, ageText);
        }
        if ((0xa7L & dirtyFlags) != 0) {
            remarkTag.setVisibility(remarkVisibility);
            ViewBinders.setTagText(remarkTag, remarkString);
        }
        // Reinstalled only on a presenter change or on the first bind, so property changes keep
        // the current listeners.
        if ((0x84L & dirtyFlags) != 0) {
            followButton.setOnClickListener(followListener);
            messageButton.setOnClickListener(messageListener);
        }
        // The same name string goes to nameText and subtitleText, so bit 0x8 updates both at once.
        if ((0x8fL & dirtyFlags) != 0) {
            android.a.a.e_2.a(nameText, nameString);
            android.a.a.e_2.a(subtitleText, nameString);
        }
        if ((0xc7L & dirtyFlags) != 0) {
            android.a.a.e_2.a(introText, introString);
        }
    }

    /**
     * Returns true while any bit is pending, for example 0x80 from markAllDirty before the first
     * c() pass.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Assigns 0x80, which is inside every view mask, so the next pass rewrites every bound view
     * whatever bits were pending before.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        f();
    }

    /**
     * Writes the presenter before setting bit 0x4 under the lock, so the c() pass that takes the
     * bit reads the new presenter.
     */
    public void setPresenter(UserDetailPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(14);
        super.f();
    }

    /**
     * Kept in followClickListener and rebound to the current presenter on each pass that prepares
     * listeners. withPresenter returns null for a null presenter so that the button's listener is
     * cleared.
     */
    public static class FollowClickListener implements View.OnClickListener {
        private UserDetailPresenter presenter;

        public FollowClickListener withPresenter(UserDetailPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onFollowClick(view);
        }
    }

    /**
     * Cached in messageClickListener and rebound the same way as FollowClickListener. A null
     * presenter yields null, which clears the message button's listener.
     */
    public static class MessageClickListener implements View.OnClickListener {
        private UserDetailPresenter presenter;

        public MessageClickListener withPresenter(UserDetailPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onMessageClick(view);
        }
    }
}
