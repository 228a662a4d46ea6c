/*
 * Binds a list row to a UserCollectItemPresenter: the Contact held by the presenter's observable
 * field a supplies the row's title, avatar, gender and age tag, remark tag, intro, relative date
 * and order-count text. Changes arrive through a(int, Object, int), which routes field id 0 to
 * onChangeItem and field id 1 to onChangeItemObservable. Those handlers and setPresenter OR bits
 * into dirtyFlags, while markAllDirty assigns 0x100. c() takes the bits, recomputes only the
 * values whose mask overlaps them and writes the views through ViewBinders and e_2.a. A tap on the
 * row goes to the presenter's onChatClick through a cached ItemClickListener.
 */
package me.oblato.fizz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.tagview.TAGView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.presentation.user.UserCollectItemPresenter;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.ViewBinders;

public class UserCollectItemBinding extends android.a.n {

    private static final b_2 includes = null;
    /**
     * Maps R.id.status to slot 8, so the status view arrives as bindings[8] even though c() never
     * writes to it.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status, 8);
    }

    public final TAGView genderTag;
    public final ImageView avatar;
    public final TextView titleText;
    public final TextView statusText;
    private final RelativeLayout clickArea;
    private final TAGView remarkTag;
    private final TextView timeText;
    private final TextView orderCountText;
    private final TextView dateText;
    private ItemClickListener clickHandler;
    private UserCollectItemPresenter presenter;
    // One bit per observed source; set bits are rebound on the next c() pass.
    private long dirtyFlags = -1L;

    /**
     * Reads a nine-slot array whose slot 0 is the RelativeLayout root. Every view that c() writes
     * has its tag cleared; statusText is not written and its tag is left as it is.
     */
    public UserCollectItemBinding(android.a.d_2 component, View view) {
        super(component, view, 2);
        Object[] bindings = a(component, view, 9, includes, viewsWithIds);
        genderTag = (TAGView) bindings[3];
        genderTag.setTag(null);
        avatar = (ImageView) bindings[1];
        avatar.setTag(null);
        clickArea = (RelativeLayout) bindings[0];
        clickArea.setTag(null);
        remarkTag = (TAGView) bindings[4];
        remarkTag.setTag(null);
        timeText = (TextView) bindings[5];
        timeText.setTag(null);
        orderCountText = (TextView) bindings[6];
        orderCountText.setTag(null);
        dateText = (TextView) bindings[7];
        dateText.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        statusText = (TextView) bindings[8];
        a(view);
        markAllDirty();
    }

    /**
     * Rejects a root whose tag is not exactly "layout/user_collect_item_0", including a null tag,
     * by throwing RuntimeException.
     */
    public static UserCollectItemBinding bind(View view, android.a.d_2 component) {
        if (!"layout/user_collect_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserCollectItemBinding(component, view);
    }

    /**
     * Property 0 sets 0x2. Property 9 sets 0x40, the same bit that onChangeItem uses for property
     * 9, so a notice from either source refreshes the remark tag.
     */
    private boolean onChangeItemObservable(android.a.i<Contact> observable, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Property 0 sets 0x1, which every view mask in c() includes. Each other handled id sets one
     * bit that c() tests in a single view mask: 1 sets 0x8 for the avatar (0x10f), 11 sets 0x10
     * for the title (0x117), 2 sets 0x20 for the age (0x127), 9 sets 0x40 for the remark (0x147)
     * and 8 sets 0x80 for timeText (0x187).
     */
    private boolean onChangeItem(Contact contact, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    public static UserCollectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }

    /**
     * Inflates without a parent and passes the result through bind, so the layout tag is checked.
     */
    public static UserCollectItemBinding inflate(LayoutInflater inflater, android.a.d_2 component) {
        return bind(inflater.inflate(R.layout.user_collect_item, null, false), component);
    }

    public static UserCollectItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, android.a.e_2.a());
    }

    public static UserCollectItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, android.a.d_2 component) {
        return (UserCollectItemBinding) android.a.e_2.inflate(inflater, R.layout.user_collect_item, group, attachToParent, component);
    }

    /**
     * Field id 0 carries the Contact and field id 1 carries the observable wrapping it; unknown
     * ids return false.
     */
    @Override
    protected boolean a(int fieldId, Object value, int propertyId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                changed = onChangeItem((Contact) value, propertyId);
                break;
            case 1:
                changed = onChangeItemObservable((android.a.i) value, propertyId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Each view mask is 0x107 (0x100 first bind, 0x4 presenter, 0x2 observable, 0x1 contact) plus
     * at most one property bit. For example, bit 0x20 alone passes only the 0x127 test, so only
     * the age text is rewritten.
     */
    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserCollectItemPresenter presenter = this.presenter;
        // orderCount is overwritten only for a non-null contact, so a null contact keeps 0 and the
        // row shows the no_order string.
        int orderCount = 0;
        String ageText;
        String timeString;
        String titleString;
        int genderIcon;
        String remarkString;
        int remarkVisibility;
        int noOrders;
        ItemClickListener clickListener;
        String avatarUrl;
        String timeValue;
        // 0x1ff covers every bit the handlers and setters set. When none of them is set, each
        // value stays null or 0 and no view is written, because every write below tests a narrower
        // mask.
        if ((0x1ffL & dirtyFlags) != 0) {
            // The listener is prepared only when bit 0x4 (presenter) or bit 0x100 (first bind) is
            // set. A null presenter yields null, and that null clears the root's click listener
            // below.
            if ((0x104L & dirtyFlags) != 0 && presenter != null) {
                ItemClickListener listener;
                if (clickHandler == null) {
                    listener = new ItemClickListener();
                    clickHandler = listener;
                } else {
                    listener = clickHandler;
                }
                clickListener = listener.withPresenter(presenter);
            } else {
                clickListener = null;
            }
            android.a.i<Contact> observable;
            if (presenter != null) {
                observable = presenter.a;
            } else {
                observable = null;
            }
            // Rereads presenter.a and passes it under field id 1, then passes its value under id
            // 0. These are the same ids the override routes to the two change handlers.
            a(1, observable);
            Contact contact;
            if (observable != null) {
                contact = observable.b();
            } else {
                contact = null;
            }
            a(0, contact);
            if ((0x117L & dirtyFlags) != 0 && contact != null) {
                titleString = contact.getName();
            } else {
                titleString = null;
            }
            if ((0x147L & dirtyFlags) != 0) {
                if (contact != null) {
                    remarkString = contact.getRemark();
                } else {
                    remarkString = null;
                }
                // A null or empty remark gives visibility 4 (View.INVISIBLE), so the tag keeps its
                // space in the layout; otherwise the visibility is 0 (View.VISIBLE).
                boolean remarkEmpty = TextUtils.isEmpty(remarkString);
                if ((0x147L & dirtyFlags) != 0) {
                    if (remarkEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                remarkVisibility = remarkEmpty ? 4 : 0;
            } else {
                remarkVisibility = 0;
                remarkString = null;
            }
            if ((0x127L & dirtyFlags) != 0) {
                // A null contact passes 0L to calculateAge. The int result becomes a String
                // through string concatenation.
                ageText = "" + TextFormatter.calculateAge(contact != null ? contact.getBirthday() : 0L);
            } else {
                ageText = null;
            }
            if ((0x107L & dirtyFlags) != 0) {
                long timestamp;
                int gender;
                if (contact != null) {
                    timestamp = contact.getTimestamp();
                    gender = contact.getGender();
                    orderCount = contact.getOrderCount();
                } else {
                    timestamp = 0L;
                    gender = 0;
                }
                timeString = TextFormatter.formatRelativeTime(timestamp);
                int isMale;
                // Gender 0 selects R.drawable.ic_male and any other value selects ic_female. A
                // null contact counts as gender 0.
                if (gender == 0) {
                    isMale = 1;
                } else {
                    isMale = 0;
                }
                // These bits go only into the local copy, so they steer this pass and vanish after
                // it. For example, orderCount 3 sets 0x800 and the text becomes order_num_format
                // formatted with 3. orderCount 0 sets 0x1000 instead.
                if (orderCount == 0) {
                    noOrders = 1;
                } else {
                    noOrders = 0;
                }
                if ((0x107L & dirtyFlags) != 0) {
                    if (isMale != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((0x107L & dirtyFlags) != 0) {
                    if (noOrders != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (isMale != 0) {
                    genderIcon = R.drawable.ic_male;
                } else {
                    genderIcon = R.drawable.ic_female;
                }
            } else {
                timeString = null;
                noOrders = 0;
                genderIcon = 0;
            }
            if ((0x10fL & dirtyFlags) != 0 && contact != null) {
                avatarUrl = contact.getAvatar();
            } else {
                avatarUrl = null;
            }
            if ((0x187L & dirtyFlags) != 0 && contact != null) {
                timeValue = contact.getIntro();
            } else {
                timeValue = null;
            }
        } else {
            timeString = null;
            titleString = null;
            genderIcon = 0;
            remarkString = null;
            remarkVisibility = 0;
            noOrders = 0;
            ageText = null;
            clickListener = null;
            avatarUrl = null;
            timeValue = null;
        }
        // The order of these steps matters. The formatted count is built only if 0x800 was set
        // above, and the no_order string then replaces it when noOrders is 1.
        String orderCountString = null;
        if ((0x800L & dirtyFlags) != 0) {
            orderCountString = String.format(orderCountText.getResources().getString(R.string.order_num_format), orderCount);
        }
        if ((0x107L & dirtyFlags) != 0) {
            if (noOrders != 0) {
                orderCountString = orderCountText.getResources().getString(R.string.no_order);
            }
        } else {
            orderCountString = null;
        }
        // The gender icon, order count and relative date depend on the 0x107 base bits alone,
        // because no property handler sets a bit for timestamp, gender or order count.
        if ((0x107L & dirtyFlags) != 0) {
            ViewBinders.setTagIcon(genderTag, genderIcon);
            android.a.a.e_2.a(orderCountText, orderCountString);
            android.a.a.e_2.a(dateText, timeString);
        }
        if ((0x127L & dirtyFlags) != 0) {
            ViewBinders.setTagText(genderTag, ageText);
        }
        if ((0x10fL & dirtyFlags) != 0) {
            ViewBinders.loadImage(avatar, avatarUrl);
        }
        // Reinstalled only on a presenter change or on the first bind. A property change leaves
        // the existing listener in place.
        if ((0x104L & dirtyFlags) != 0) {
            clickArea.setOnClickListener(clickListener);
        }
        if ((0x147L & dirtyFlags) != 0) {
            remarkTag.setVisibility(remarkVisibility);
            ViewBinders.setTagText(remarkTag, remarkString);
        }
        if ((0x187L & dirtyFlags) != 0) {
            android.a.a.e_2.a(timeText, timeValue);
        }
        if ((0x117L & dirtyFlags) != 0) {
            android.a.a.e_2.a(titleText, titleString);
        }
    }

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
     * Assigns 0x100, dropping any pending bits; 0x100 is part of every view mask, so the next pass
     * rewrites all bound views.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        f();
    }

    /**
     * Writes the presenter before setting bit 0x4 under the lock, so the c() pass that takes the
     * bit also sees the new presenter.
     */
    public void setPresenter(UserCollectItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(14);
        super.f();
    }

    /**
     * A single instance is kept in clickHandler and rebound to the current presenter whenever c()
     * prepares a listener. withPresenter returns null for a null presenter, so the caller clears
     * the click listener instead of installing one.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private UserCollectItemPresenter presenter;

        public ItemClickListener withPresenter(UserCollectItemPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            presenter.onChatClick(view);
        }
    }
}
