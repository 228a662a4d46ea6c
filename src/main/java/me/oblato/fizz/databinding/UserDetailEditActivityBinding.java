/*
 * Binds a user-detail editing screen. The constructor pulls eleven views out of the inflated root.
 * c() then copies school, birthday, residence, company and avatar from the presenter's observable
 * user into those views, and hooks five clickable rows to presenter methods. All state is shared
 * through one dirtyFlags bit set: setPresenter, j() and the two change handlers set bits under the
 * object lock, and c() takes a snapshot, clears it, and updates only the views whose mask overlaps
 * that snapshot. Each click listener is a small holder of the presenter that is created once and
 * reused on later passes.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.exgridview.PieceViewGroup;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserDetailEditPresenter;
import me.oblato.fizz.widget.SquareImageView;

public class UserDetailEditActivityBinding extends android.a.n {
 private static final android.a.n.b_2 includes = null;
 /**
  * Maps a view id to its slot in the bindings array. The single entry puts pvGroup at slot 10,
  * while slots 0-9 are the views whose tags the constructor clears.
  */
 private static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.pvGroup, 10);
 }
 /**
  * Bit set of pending updates: 0x1 is the user, 0x2 its observable holder, 0x4 the presenter,
  * 0x8/0x10/0x20/0x40/0x80 are single user fields, and 0x100 is the initial full pass. 0x200 and
  * 0x400 are only ever set on c()'s local copy, to pick the birthday branch. The -1 start value is
  * replaced by j() inside the constructor.
  */
 private long dirtyFlags = -1L;
 private final LinearLayout llContainer;
 private final SquareImageView ivAvatar;
 private final LinearLayout llFirst;
 private final TextView tvFirst;
 private final LinearLayout llSecond;
 private final TextView tvSecond;
 private final LinearLayout llThird;
 private final TextView tvThird;
 private final LinearLayout llFourth;
 private final TextView tvFourth;
 public final PieceViewGroup pvGroup;
  /**
   * Read once at the top of c(). Replacing it through setPresenter sets 0x4, which lies in every
   * view mask, so all listeners and texts are recomputed on the next pass.
   */
  private UserDetailEditPresenter presenter;
  /**
   * These listeners are created on the first pass that has a presenter and reused afterwards;
   * later passes only swap the presenter held inside them.
   */
  private ResidenceClickListener residenceClickListener;
  private AvatarClickListener avatarClickListener;
  private BirthdayClickListener birthdayClickListener;
  private CompanyClickListener companyClickListener;
  private SchoolClickListener schoolClickListener;

  /**
   * The root must yield 11 binding slots. Slots 0-9 are cast to their view types and have their
   * tags cleared, and slot 10 comes from the viewIds entry. A root from another layout fails here
   * with a ClassCastException.
   */
  public UserDetailEditActivityBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = a(bindingComponent, root, 11, includes, viewIds);
    this.llContainer = (LinearLayout) bindings[0];
    this.llContainer.setTag(null);
    this.ivAvatar = (SquareImageView) bindings[1];
    this.ivAvatar.setTag(null);
    this.llFirst = (LinearLayout) bindings[2];
    this.llFirst.setTag(null);
    this.tvFirst = (TextView) bindings[3];
    this.tvFirst.setTag(null);
    this.llSecond = (LinearLayout) bindings[4];
    this.llSecond.setTag(null);
    this.tvSecond = (TextView) bindings[5];
    this.tvSecond.setTag(null);
    this.llThird = (LinearLayout) bindings[6];
    this.llThird.setTag(null);
    this.tvThird = (TextView) bindings[7];
    this.tvThird.setTag(null);
    this.llFourth = (LinearLayout) bindings[8];
    this.llFourth.setTag(null);
    this.tvFourth = (TextView) bindings[9];
    this.tvFourth.setTag(null);
    this.pvGroup = (PieceViewGroup) bindings[10];
    a(root);
    // Sets the flags to 0x100, so the first c() pass sets every listener and text.
    j();
  }
  public static UserDetailEditActivityBinding bind(View view, android.a.d_2 bindingComponent) {
    // The root's tag must equal this layout's name exactly. A null tag or another layout's tag
    // throws before any view is read.
    if (!"layout/user_detail_edit_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UserDetailEditActivityBinding(bindingComponent, view);
  }
  /**
   * Handles changes to the user's holder (local field 1). Id 0 sets 0x2, which lies in every
   * user-derived mask. Id 2 sets only the birthday bit 0x20. Any other id flags nothing and
   * returns false.
   */
  private boolean onUserObservableChanged(android.a.i<me.oblato.fizz.api.model.Order3> UserObservable, int fieldId) {
    boolean changed = true;
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
    }
    else if (fieldId == 2) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
    }
    else {
      changed = false;
    }
    return changed;
  }
  // Marks the bindings that depend on the changed user property as dirty.
  private boolean onUserChanged(me.oblato.fizz.api.model.Order3 User, int fieldId) {
    boolean changed = true;
    // Id 0 marks the whole user (0x1). The rest map one field to one bit: 1 avatar 0x8, 11 school
    // 0x10, 2 birthday 0x20, 8 residence 0x40, 9 company 0x80. For example, id 8 matches only the
    // 0x147 mask below, so only tvThird is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 1) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
    }
    else if (fieldId == 11) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
    }
    else if (fieldId == 2) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
    }
    else if (fieldId == 8) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
    }
    else if (fieldId == 9) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
    }
    else {
      changed = false;
    }
    return changed;
  }

  @Override
  protected void c() {
    long dirtyFlags;
    // The snapshot and clear happen under one lock, so bits set by another thread during this pass
    // stay in the field for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ResidenceClickListener residenceListener = null;
    String school = null;
    UserDetailEditPresenter presenter = this.presenter;
    String company = null;
    long birthday = 0L;
    SchoolClickListener schoolListener;
    CompanyClickListener companyListener;
    boolean hasBirthday;
    String avatar;
    BirthdayClickListener birthdayListener;
    String residence;
    AvatarClickListener avatarListener;

    // 0x1ff covers every input bit. When none is set, the locals stay null, false or 0, and no
    // view mask below matches.
    if ((dirtyFlags & 0x1ffL) != 0L) {
        // Listeners are rebuilt only on a presenter change or the initial pass. With a null
        // presenter all five are null, so the rows lose their click handling.
        if ((dirtyFlags & 0x104L) != 0L && presenter != null) {
            residenceListener = ((residenceClickListener == null) ? (residenceClickListener = new ResidenceClickListener()) : residenceClickListener).setValue(presenter);
            avatarListener = ((avatarClickListener == null) ? (avatarClickListener = new AvatarClickListener()) : avatarClickListener).setValue(presenter);
            birthdayListener = ((birthdayClickListener == null) ? (birthdayClickListener = new BirthdayClickListener()) : birthdayClickListener).setValue(presenter);
            companyListener = ((companyClickListener == null) ? (companyClickListener = new CompanyClickListener()) : companyClickListener).setValue(presenter);
            schoolListener = ((schoolClickListener == null) ? (schoolClickListener = new SchoolClickListener()) : schoolClickListener).setValue(presenter);
        } else {
            residenceListener = null;
            avatarListener = null;
            birthdayListener = null;
            companyListener = null;
            schoolListener = null;
        }
        android.a.i<me.oblato.fizz.api.model.Order3> userObservable;
        if (presenter != null) {
            // read presenter.user
            userObservable = presenter.user;
        } else {
            userObservable = null;
        }
        // Local ids 1 and 0 used here match the cases in a(int, Object, int), which route to
        // onUserObservableChanged and onUserChanged.
        a(1, userObservable);
        me.oblato.fizz.api.model.Order3 user;
        if (userObservable != null) {
            user = userObservable.b();
        } else {
            user = null;
        }
        a(0, user);
        if ((dirtyFlags & 0x117L) != 0L && user != null) {
            school = user.getSchool();
        }
        if ((dirtyFlags & 0x187L) != 0L && user != null) {
            company = user.getCompany();
        }
        // A birthday of 0 or below counts as missing. The chosen branch is recorded as 0x400
        // (present) or 0x200 (absent), only on the local copy and never in the field.
        if ((dirtyFlags & 0x127L) != 0L) {
            if (user != null) {
                birthday = user.getBirthday();
            }
            hasBirthday = birthday > 0L;
            if ((dirtyFlags & 0x127L) != 0L) {
                if (hasBirthday) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasBirthday = false;
        }
        if ((dirtyFlags & 0x10fL) != 0L && user != null) {
            avatar = user.getAvatar();
        } else {
            avatar = null;
        }
        if ((dirtyFlags & 0x147L) != 0L && user != null) {
            residence = user.getResidence();
        } else {
            residence = null;
        }
    } else {
        residence = null;
        avatar = null;
        companyListener = null;
        schoolListener = null;
        hasBirthday = false;
        avatarListener = null;
        school = null;
        birthday = 0L;
        company = null;
        birthdayListener = null;
    }
    // formatDate runs only on the 0x400 branch. Example: a birthday of 0 gives hasBirthday false
    // and bit 0x200, so nothing is formatted and tvSecond gets an empty string. A positive value
    // instead shows the formatted date.
    String birthdayText = ((dirtyFlags & 0x400L) != 0L) ? me.oblato.fizz.util.TextFormatter.formatDate(birthday) : null;
    if ((dirtyFlags & 0x127L) != 0L) {
        if (!hasBirthday) {
            birthdayText = "";
        }
    } else {
        birthdayText = null;
    }
    // Mapping of views to presenter methods: the avatar image goes to toAvatar, the first row to
    // school, the second to birthday, the third to residence and the fourth to company.
    if ((dirtyFlags & 0x104L) != 0L) {
                this.ivAvatar.setOnClickListener(avatarListener);
                this.llFirst.setOnClickListener(schoolListener);
                this.llSecond.setOnClickListener(birthdayListener);
                this.llThird.setOnClickListener(residenceListener);
                this.llFourth.setOnClickListener(companyListener);
    }
    if ((dirtyFlags & 0x10fL) != 0L) {
        me.oblato.fizz.widget.ViewBinders.loadImageIfPresent(this.ivAvatar, avatar);
    }
    if ((dirtyFlags & 0x117L) != 0L) {
        android.a.a.e_2.a(this.tvFirst, school);
    }
    if ((dirtyFlags & 0x127L) != 0L) {
        android.a.a.e_2.a(this.tvSecond, birthdayText);
    }
    if ((dirtyFlags & 0x147L) != 0L) {
        android.a.a.e_2.a(this.tvThird, residence);
    }
    if ((dirtyFlags & 0x187L) != 0L) {
        android.a.a.e_2.a(this.tvFourth, company);
    }
  }
  // Listener Stub Implementations
  public static class SchoolClickListener implements android.view.View.OnClickListener{
    private UserDetailEditPresenter presenter;
    public SchoolClickListener setValue(UserDetailEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.editSchool(arg0);
    }
  }
  public static class CompanyClickListener implements android.view.View.OnClickListener{
    private UserDetailEditPresenter presenter;
    public CompanyClickListener setValue(UserDetailEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.editCompany(arg0);
    }
  }
  public static class BirthdayClickListener implements android.view.View.OnClickListener{
    private UserDetailEditPresenter presenter;
    public BirthdayClickListener setValue(UserDetailEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.pickBirthday(arg0);
    }
  }
  public static class AvatarClickListener implements android.view.View.OnClickListener{
    private UserDetailEditPresenter presenter;
    public AvatarClickListener setValue(UserDetailEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.toAvatar(arg0);
    }
  }
  public static class ResidenceClickListener implements android.view.View.OnClickListener{
    private UserDetailEditPresenter presenter;
    public ResidenceClickListener setValue(UserDetailEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.editResidence(arg0);
    }
  }
  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserChanged((me.oblato.fizz.api.model.Order3) object, fieldId);
      case 1 :
        return onUserObservableChanged((android.a.i<me.oblato.fizz.api.model.Order3>) object, fieldId);
    }
    return false;
  }


  @Override
  public boolean d() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces the flags with 0x100 rather than ORing it in, which drops other pending bits. This
   * loses nothing, because 0x100 is part of every view mask and the next pass refreshes
   * everything.
   */
  public void j() {
    synchronized(this) {
        dirtyFlags = 0x100L;
    }
    f();
  }

  /**
   * The overloads without a component use the one returned by android.a.e_2.a(). The overload
   * without a parent inflates with no root and then checks the tag through bind.
   */
  public static UserDetailEditActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.a.e_2.a());
  }
  public static UserDetailEditActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
    return (UserDetailEditActivityBinding)android.a.e_2.inflate(inflater, R.layout.user_detail_edit_activity, root, attachToRoot, bindingComponent);
  }
  public static UserDetailEditActivityBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.a.e_2.a());
  }
  public static UserDetailEditActivityBinding inflate(android.view.LayoutInflater inflater, android.a.d_2 bindingComponent) {
    return bind(inflater.inflate(R.layout.user_detail_edit_activity, null, false), bindingComponent);
  }
  /**
   * Stores the presenter before flagging 0x4, so a later pass reads the new value. Since 0x4 is in
   * every mask, listeners and all user-derived text are recomputed.
   */
  public void setPresenter(UserDetailEditPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    a(14);
    super.f();
  }
}
