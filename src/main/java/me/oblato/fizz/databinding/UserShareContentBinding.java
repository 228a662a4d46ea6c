/*
 * Binds the share screen. A text view shows the presenter's observable content title, two image
 * views load fixed images, and two image buttons forward clicks to the presenter's back and share
 * handlers. The bits in mDirtyFlags decide how much c() redoes. Bit 0 only rewrites the text, bit
 * 1 also rewires the click listeners, and bit 2, set by j(), additionally reloads both images.
 * Each listener class is created at most once per binding and reused, with withPresenter
 * retargeting it on each pass.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserShareContentPresenter;

public class UserShareContentBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final ImageView topImage;
    private final TextView contentText;
    private final ImageView bottomImage;
    private final ImageView firstButton;
    private final ImageView secondButton;
    private UserShareContentPresenter presenter;
    private ShareTopClickListener mTopListener;
    private ShareBottomClickListener mBottomListener;
    public UserShareContentBinding(android.a.d_2 bindingComponent, View root) {
        // The last argument is 1, and the callback below handles only localFieldId 0, the content
        // title observable.
        super(bindingComponent, root, 1);
        // Six slots, read by index into the six view fields before each tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topImage = (ImageView) bindings[1];
        this.topImage.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.bottomImage = (ImageView) bindings[3];
        this.bottomImage.setTag(null);
        this.firstButton = (ImageView) bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (ImageView) bindings[5];
        this.secondButton.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized(this) {
            // Sets bit 2 alone; it is the only bit that makes c() load the two images.
            mDirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setPresenter(UserShareContentPresenter Presenter) {
        // Stored before bit 1 is raised, so a pass that sees the bit reads this presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(14);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentText((android.a.i<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentText(android.a.i<String> ContentText, int fieldId) {
        // Only fieldId 0 marks bit 0 and reports a change; other ids return false with the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised during this pass are kept for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitleGet = null;
        UserShareContentPresenter presenter = this.presenter;
        ShareTopClickListener PresenterOnBackClickAndroidViewViewOnClickListener = null;
        android.a.i<java.lang.String> presenterContentTitle = null;
        ShareBottomClickListener PresenterOnShareClickAndroidViewViewOnClickListener = null;
        ShareTopClickListener PresenterOnBackClickAndroidViewViewOnClickListener1 = null;
        ShareBottomClickListener PresenterOnShareClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Listeners are fetched only when bit 1 or bit 2 is pending and a presenter
                // exists; otherwise both locals stay null.
                if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                    // The same object stays in mTopListener across passes, and withPresenter
                    // points it at the current presenter, so a button already holding it follows
                    // the new presenter without being reattached.
                    PresenterOnBackClickAndroidViewViewOnClickListener1 = ((mTopListener == null) ? (mTopListener = new ShareTopClickListener()) : mTopListener).withPresenter(presenter);
                    PresenterOnShareClickAndroidViewViewOnClickListener1 = ((mBottomListener == null) ? (mBottomListener = new ShareBottomClickListener()) : mBottomListener).withPresenter(presenter);
                }
                else {
                    PresenterOnBackClickAndroidViewViewOnClickListener1 = null;
                    PresenterOnShareClickAndroidViewViewOnClickListener1 = null;
                }
                // The title observable is read on every pass that reaches this block, including a
                // title-only change where just bit 0 is set.
                presenterContentTitle = (presenter != null) ? presenter.contentTitle : null;
                a(0, presenterContentTitle);


                if (presenterContentTitle != null) {
                    contentTitleGet = presenterContentTitle.b();
                }
            PresenterOnBackClickAndroidViewViewOnClickListener = PresenterOnBackClickAndroidViewViewOnClickListener1;
            PresenterOnShareClickAndroidViewViewOnClickListener = PresenterOnShareClickAndroidViewViewOnClickListener1;
        }
        // The images load only on a full rebind; a new presenter or a new title never reloads
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            me.oblato.fizz.widget.ViewBinders.loadImage(this.topImage, "http://static.cdn.example/share-top-v2.png");
            me.oblato.fizz.widget.ViewBinders.loadImage(this.bottomImage, "http://static.cdn.example/share-bottom-v2.png");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: flags 0x1 update only this text, 0x2 update this text and the listeners,
            // and 0x4 update everything, including the images.
            android.a.a.e_2.a(this.contentText, contentTitleGet);
        }
        // Gated by bits 1 and 2, so a title-only change (flags 0x1) leaves the attached listeners
        // in place even though the local listener variables are null on that path.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(PresenterOnBackClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(PresenterOnShareClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShareTopClickListener implements android.view.View.OnClickListener{
        private UserShareContentPresenter value;
        /**
         * Stores the presenter and returns this listener, or null for a null presenter, in which
         * case c() clears the button's listener.
         */
        public ShareTopClickListener withPresenter(UserShareContentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the presenter stored by the most recent withPresenter call, so the target can
            // change between clicks.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Follows the same pattern as ShareTopClickListener but forwards clicks to the presenter's
     * share handler.
     */
    public static class ShareBottomClickListener implements android.view.View.OnClickListener{
        private UserShareContentPresenter value;
        public ShareBottomClickListener withPresenter(UserShareContentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    // bit 0: content title changed, bit 1: presenter set, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static UserShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static UserShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (UserShareContentBinding)android.a.e_2.inflate(inflater, R.layout.user_share_content_activity, root, attachToRoot, bindingComponent);
    }
    public static UserShareContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static UserShareContentBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        // Inflates with no parent and goes through bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.user_share_content_activity, null, false), bindingComponent);
    }
    public static UserShareContentBinding bind(View view, android.a.d_2 bindingComponent) {
        // Throws for any view not carrying this layout's tag, reporting the tag it found.
        if (!"layout/user_share_content_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserShareContentBinding(bindingComponent, view);
    }
}
