/*
 * Binds a profile-setup screen: an avatar image, a nickname field, a gender radio group, birthday
 * text, a save button and an agreement link, all fed from the presenter's observable user.
 * setPresenter, j() and the change handlers set bits in dirtyFlags under the object lock. c()
 * takes a snapshot, clears the flags, and touches only the views whose masks match. Edits also
 * flow back: textWatcher writes the nickname into the user, and a(int, View), the callback this
 * class implements, asks the presenter to show the agreement. Only the 0x40 initial-pass bit
 * installs the watcher, the agreement text and its listener.
 */
package me.oblato.fizz.databinding;

import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserInfoEditPresenter;

public class UserInfoEditActivityBinding extends android.a.n implements android.a.b.a.a_2.a_3 {
 private static final android.a.n.b_2 includes = null;
 private static final SparseIntArray viewIds = new SparseIntArray();
 static {
  // Only the two radio buttons are found by id, at slots 7 and 8. Slots 0-6 hold the views whose
  // tags the constructor clears.
  viewIds.put(R.id.male, 7);
  viewIds.put(R.id.female, 8);
 }
 /**
  * Bits: 0x1 user, 0x2 its holder, 0x4 presenter, 0x8 avatar, 0x10 nickname, 0x20 birthday, 0x40
  * initial pass. 0x80/0x100 (gender) and 0x200/0x400 (birthday) are only set on c()'s local copy
  * to pick a branch. The -1 start value is replaced by j() in the constructor.
  */
 private long dirtyFlags = -1L;
 public final TextView tvAgreement;
 private final LinearLayout llContainer;
 private final ImageView ivAvatar;
 private final EditText etNickname;
 private final RadioGroup rgGender;
 public final RadioButton rbMale;
 public final RadioButton rbFemale;
 private final TextView tvBirthday;
 private final AppCompatButton btnSave;
  private UserInfoEditPresenter presenter;
  private BirthdayClickListener birthdayClickListener;
  private AvatarClickListener avatarClickListener;
  private SubmitClickListener submitClickListener;

  /**
   * Built in the constructor with this binding and id 1. It is attached to tvAgreement only in the
   * 0x40 pass.
   */
  private final View.OnClickListener clickListener;

  /**
   * The root must yield 9 slots, and casts fail on a different layout. clickListener is final and
   * assigned here, ahead of j(), whose 0x40 bit is what makes c() attach it to tvAgreement.
   */
  public UserInfoEditActivityBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = a(bindingComponent, root, 9, includes, viewIds);
    this.tvAgreement = (TextView) bindings[6];
    this.tvAgreement.setTag(null);
    this.rbFemale = (RadioButton) bindings[8];
    this.rbMale = (RadioButton) bindings[7];
    this.llContainer = (LinearLayout) bindings[0];
    this.llContainer.setTag(null);
    this.ivAvatar = (ImageView) bindings[1];
    this.ivAvatar.setTag(null);
    this.etNickname = (EditText) bindings[2];
    this.etNickname.setTag(null);
    this.rgGender = (RadioGroup) bindings[3];
    this.rgGender.setTag(null);
    this.tvBirthday = (TextView) bindings[4];
    this.tvBirthday.setTag(null);
    this.btnSave = (AppCompatButton) bindings[5];
    this.btnSave.setTag(null);
    a(root);
    this.clickListener = new android.a.b.a.a_2(this, 1);
    j();
  }
  public static UserInfoEditActivityBinding bind(View view, android.a.d_2 bindingComponent) {
    // The root's tag must equal this layout's name exactly. Any other tag, including null, throws.
    if (!"layout/user_info_edit_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UserInfoEditActivityBinding(bindingComponent, view);
  }
  /**
   * Handles changes to the user's holder (local field 1). Id 0 sets 0x2, which reaches every
   * user-derived mask. Id 2 sets only the birthday bit 0x20. Other ids return false.
   */
  private boolean onUserObservableChanged(android.a.i<me.oblato.fizz.api.model.Contact> UserObservable, int fieldId) {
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
  private boolean onUserChanged(me.oblato.fizz.api.model.Contact User, int fieldId) {
    boolean changed = true;
    // Id 0 marks the whole user. The others map 1 to avatar 0x8, 11 to nickname 0x10 and 2 to
    // birthday 0x20. Gender has no bit of its own, so the radio group refreshes only on 0x1, 0x2,
    // 0x4 or 0x40.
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
    else {
      changed = false;
    }
    return changed;
  }
    // Writes the edited nickname back into the presenter's user.
    private android.a.g textWatcher = new android.a.g() {
        @Override
        public void a() {
                // Walks from the presenter to the holder to the user and stops silently at the
                // first null. Typing before a user is loaded therefore changes nothing.
                java.lang.String EtNicknameGetTextToString = android.a.a.e_2.a(UserInfoEditActivityBinding.this.etNickname);
                UserInfoEditPresenter presenter = UserInfoEditActivityBinding.this.presenter;
                if (presenter != null) {
                    android.a.i<me.oblato.fizz.api.model.Contact> userObservable = presenter.user;
                    if (userObservable != null) {
                        me.oblato.fizz.api.model.Contact user = userObservable.b();
                        if (user != null) {
                            user.setNickname(EtNicknameGetTextToString);
                        }
                    }
                }
        }
    };

  @Override
  protected void c() {
    long dirtyFlags;
    // Taking the snapshot and clearing under one lock keeps bits set during this pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    java.lang.String EtNicknameGetTextToString = null;
    UserInfoEditPresenter presenter = this.presenter;
    long actionBarBirthdayGetLong0 = 0L;
    java.lang.String birthdayText = null;
    java.lang.String ActionBarAvatarGet0 = null;
    boolean javaLangStringActionBarBirthdayGetLong0Int1;
    int genderId;
    SubmitClickListener presenterSubmitProfileAndroidViewViewOnClickListener;
    AvatarClickListener presenterToAvatarAndroidViewViewOnClickListener;
    BirthdayClickListener presenterToBirthdayAndroidViewViewOnClickListener;

    if ((dirtyFlags & 0x7fL) != 0L) {
        // Listeners are rebuilt only on a presenter change or the initial pass. With no presenter
        // all three are null, which removes click handling.
        if ((dirtyFlags & 0x44L) != 0L && presenter != null) {
            // read presenter::pickBirthday
            presenterToBirthdayAndroidViewViewOnClickListener = (((birthdayClickListener == null) ? (birthdayClickListener = new BirthdayClickListener()) : birthdayClickListener).setValue(presenter));
            // read presenter::pickAvatar
            presenterToAvatarAndroidViewViewOnClickListener = (((avatarClickListener == null) ? (avatarClickListener = new AvatarClickListener()) : avatarClickListener).setValue(presenter));
            // read presenter::submitProfile
            presenterSubmitProfileAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setValue(presenter));
        } else {
            presenterToBirthdayAndroidViewViewOnClickListener = null;
            presenterToAvatarAndroidViewViewOnClickListener = null;
            presenterSubmitProfileAndroidViewViewOnClickListener = null;
        }
        android.a.i<me.oblato.fizz.api.model.Contact> userObservable;
        if (presenter != null) {
            // read presenter.user
            userObservable = presenter.user;
        } else {
            userObservable = null;
        }
        a(1, userObservable);
        me.oblato.fizz.api.model.Contact user;
        if (userObservable != null) {
            user = userObservable.b();
        } else {
            user = null;
        }
        a(0, user);
        if ((dirtyFlags & 0x57L) != 0L && user != null) {
            EtNicknameGetTextToString = user.getNickname();
        }
        // A birthday of 0 or below counts as unset. The branch is recorded on the local flags
        // only, as 0x400 when set and 0x200 when unset.
        if ((dirtyFlags & 0x67L) != 0L) {
            if (user != null) {
                // read presenter.user.birthday
                actionBarBirthdayGetLong0 = user.getBirthday();
            }
            javaLangStringActionBarBirthdayGetLong0Int1 = actionBarBirthdayGetLong0 > 0L;
            if ((dirtyFlags & 0x67L) != 0L) {
                if (javaLangStringActionBarBirthdayGetLong0Int1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            javaLangStringActionBarBirthdayGetLong0Int1 = false;
        }
        // A null user counts as gender 0 and so checks the male button; any nonzero gender checks
        // the female one. Example: gender 1 sets local bit 0x80 and selects R.id.female.
        if ((dirtyFlags & 0x47L) != 0L) {
            // read presenter.user.gender == 0
            boolean isMale = ((user != null) ? user.getGender() : 0) == 0;
            if ((dirtyFlags & 0x47L) != 0L) {
                if (isMale) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            genderId = isMale ? R.id.male : R.id.female;
        } else {
            genderId = 0;
        }
        if ((dirtyFlags & 0x4fL) != 0L && user != null) {
            // read presenter.user.avatar
            ActionBarAvatarGet0 = user.getAvatar();
        }
    } else {
        javaLangStringActionBarBirthdayGetLong0Int1 = false;
        presenterToAvatarAndroidViewViewOnClickListener = null;
        EtNicknameGetTextToString = null;
        genderId = 0;
        presenterSubmitProfileAndroidViewViewOnClickListener = null;
        actionBarBirthdayGetLong0 = 0L;
        presenterToBirthdayAndroidViewViewOnClickListener = null;
    }
    // formatDate runs only on the 0x400 branch. Example: a birthday of 0 sets 0x200, nothing is
    // formatted, and tvBirthday shows the your_birthday string resource. A positive value shows
    // the formatted date.
    java.lang.String formattedBirthday = ((dirtyFlags & 0x400L) != 0L) ? me.oblato.fizz.util.TextFormatter.formatDate(actionBarBirthdayGetLong0) : null;
    if ((dirtyFlags & 0x67L) != 0L) {
        birthdayText = !javaLangStringActionBarBirthdayGetLong0Int1 ? this.tvBirthday.getResources().getString(R.string.your_birthday) : formattedBirthday;
    }
    // Runs only when 0x40 is set, which j() does. It attaches clickListener, fills the agreement
    // text by parsing a string resource as HTML, and passes textWatcher along with the nickname
    // field.
    if ((dirtyFlags & 0x40L) != 0L) {
                this.tvAgreement.setOnClickListener(clickListener);
                String resAgreementDone = tvAgreement.getResources().getString(R.string.agreement_done);
                android.a.a.e_2.a(this.tvAgreement, Html.fromHtml(resAgreementDone));
                android.a.a.e_2.a(this.etNickname, (android.a.a.e_2.b_2)null, (android.a.a.e_2.c_2)null, (android.a.a.e_2.a_2)null, textWatcher);
    }
    // The avatar goes to pickAvatar, the birthday text to pickBirthday and the save button to
    // submitProfile, or to null when there is no presenter.
    if ((dirtyFlags & 0x44L) != 0L) {
        this.ivAvatar.setOnClickListener(presenterToAvatarAndroidViewViewOnClickListener);
                this.tvBirthday.setOnClickListener(presenterToBirthdayAndroidViewViewOnClickListener);
                this.btnSave.setOnClickListener(presenterSubmitProfileAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x4fL) != 0L) {
        me.oblato.fizz.widget.ViewBinders.loadImageIfPresent(this.ivAvatar, ActionBarAvatarGet0);
    }
    if ((dirtyFlags & 0x57L) != 0L) {
        android.a.a.e_2.a(this.etNickname, EtNicknameGetTextToString);
    }
    if ((dirtyFlags & 0x47L) != 0L) {
            // genderId is one of the two radio button ids found at slots 7 and 8.
            android.a.a.d_2.a(this.rgGender, genderId);
    }
    if ((dirtyFlags & 0x67L) != 0L) {
        android.a.a.e_2.a(this.tvBirthday, birthdayText);
    }
  }
  // Listener Stub Implementations
  public static class SubmitClickListener implements android.view.View.OnClickListener{
    /**
     * Each stub keeps the last presenter from setValue. For a null presenter, setValue returns
     * null, so the view gets no stub.
     */
    private UserInfoEditPresenter presenter;
    public SubmitClickListener setValue(UserInfoEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.submitProfile(arg0);
    }
  }
  public static class AvatarClickListener implements android.view.View.OnClickListener{
    private UserInfoEditPresenter presenter;
    public AvatarClickListener setValue(UserInfoEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.pickAvatar(arg0);
    }
  }
  public static class BirthdayClickListener implements android.view.View.OnClickListener{
    private UserInfoEditPresenter presenter;
    public BirthdayClickListener setValue(UserInfoEditPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      presenter.pickBirthday(arg0);
    }
  }
  @Override
  public final void a(int sourceId , android.view.View callbackArg_0) {
    // presenter
    UserInfoEditPresenter presenter = this.presenter;
    // presenter != null
    boolean presenter1 = presenter != null;
    if (presenter1) {
      presenter.showUserAgreement();
    }
  }
  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserChanged((me.oblato.fizz.api.model.Contact) object, fieldId);
      case 1 :
        return onUserObservableChanged((android.a.i<me.oblato.fizz.api.model.Contact>) object, fieldId);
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
   * Replaces the flags with 0x40, which lies in every view mask, so the next pass rebuilds
   * listeners, texts and the nickname watcher.
   */
  public void j() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    f();
  }

  /**
   * Overloads without a component use android.a.e_2.a(). The parentless overload inflates without
   * a root and checks the tag through bind.
   */
  public static UserInfoEditActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.a.e_2.a());
  }
  public static UserInfoEditActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
    return (UserInfoEditActivityBinding)android.a.e_2.inflate(inflater, R.layout.user_info_edit_activity, root, attachToRoot, bindingComponent);
  }
  public static UserInfoEditActivityBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.a.e_2.a());
  }
  public static UserInfoEditActivityBinding inflate(android.view.LayoutInflater inflater, android.a.d_2 bindingComponent) {
    return bind(inflater.inflate(R.layout.user_info_edit_activity, null, false), bindingComponent);
  }
  /**
   * Assigns the presenter before flagging 0x4. Since every mask contains 0x4, listeners and all
   * user-derived views are recomputed on the next pass.
   */
  public void setPresenter(UserInfoEditPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    a(14);
    super.f();
  }
}
