/*
 * Binds the account screen layout to a UserMinePresenter, where only actionText is driven: its
 * click goes to onLogoutClick through one reused UserMineClickListener. recycler, title and
 * toolbar are found by id and exposed as public fields, but no binding touches them. setPresenter
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits under the
 * lock before setting or clearing the click listener.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;

public class UserMineActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 2, 3 and 4, so mapBindings can place views that have no
     * binding tag into those array entries.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recycler, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final com.jude.easyrecyclerview.EasyRecyclerView recycler;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private me.oblato.fizz.presentation.user.UserMinePresenter presenter;
    private UserMineClickListener clickListener;
    private long mDirtyFlags = -1L;

    public UserMineActivityBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // Five slots in all: 0 and 1 come from binding tags (root and actionText), and 2 to 4 come
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.actionText = ((android.widget.TextView) bindings[1]);
        this.actionText.setTag(null);
        // The id-found views are not binding-tagged, so their tags are left alone, unlike root and
        // actionText.
        this.recycler = ((com.jude.easyrecyclerview.EasyRecyclerView) bindings[2]);
        this.title = ((android.widget.TextView) bindings[4]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full refresh re-sets the click listener.
                mDirtyFlags = 0x2L;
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
        // Only BR.presenter is accepted; the cast is unchecked, and any other id returns false
        // without side effects.
        if (BR.presenter == variableId) {
            setPresenter((me.oblato.fizz.presentation.user.UserMinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable me.oblato.fizz.presentation.user.UserMinePresenter presenter) {
        // Bit 0x1 makes the next pass rebuild the logout listener for this presenter, or clear it
        // when the presenter is null.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never cause a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.oblato.fizz.presentation.user.UserMinePresenter presenter = this.presenter;

        UserMineClickListener javaLangObjectNull = null;

        if (((dirtyFlags & 0x3L) != 0) && (presenter != null)) {

                    // read presenter::onLogoutClick
                    if (this.clickListener == null) {
                        this.clickListener = new UserMineClickListener();
                    }
                    // The listener object is reused and only re-pointed, so older references to it
                    // follow the new presenter.
                    javaLangObjectNull = this.clickListener.withPresenter(presenter);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionText.setOnClickListener(((android.view.View.OnClickListener) javaLangObjectNull));
        }
    }
    @NonNull
    public static UserMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_mine_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UserMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserMineActivityBinding)android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.user_mine_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserMineActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root view's tag belongs to another layout.
        if (!"layout/user_mine_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserMineActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class UserMineClickListener implements android.view.View.OnClickListener{
        /**
         * Set by withPresenter; a null value makes withPresenter return null so that no listener
         * is installed.
         */
        private me.oblato.fizz.presentation.user.UserMinePresenter value;
        public UserMineClickListener withPresenter(me.oblato.fizz.presentation.user.UserMinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the clicked view to onLogoutClick on the stored presenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }
}
