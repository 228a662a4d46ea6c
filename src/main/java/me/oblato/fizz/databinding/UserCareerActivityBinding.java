/*
 * Connects user_career_activity, a LinearLayout with a toolbar, a title text and two
 * EasyRecyclerViews, exposing those views as fields. A presenter can be stored through
 * setPresenter or setVariable, but there are no dirty flags and executeBindings does nothing, so
 * no view ever changes through binding.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.UserCareerPresenter;

/**
 * Binds user_career_activity. Nothing is bound from the presenter; it fills the two lists itself.
 */
public class UserCareerActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the constructor reads slots
     * 1 to 4 in this order.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.category_list, 1);
        viewsWithIds.put(R.id.career_list, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final EasyRecyclerView categoryList;
    @NonNull
    public final EasyRecyclerView careerList;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView title;
    private UserCareerPresenter presenter;

    public UserCareerActivityBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the tagged root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag; the other views are found by id and need no
        // clearing.
        this.root.setTag(null);
        this.categoryList = (EasyRecyclerView) bindings[1];
        this.careerList = (EasyRecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.title = (android.widget.TextView) bindings[4];
        // No invalidateAll follows, as executeBindings has nothing to apply.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no state exists that could mark a binding stale.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The generic setter for this layout's one variable; any other id returns false so callers
        // know it was not accepted.
        if (BR.presenter == variableId) {
            // A value that is not a UserCareerPresenter throws ClassCastException here.
            setPresenter((UserCareerPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable UserCareerPresenter presenter) {
        this.presenter = presenter;
        // Tells observers the variable changed; no rebind is requested because no expression reads
        // it.
        notifyPropertyChanged(BR.presenter);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static UserCareerActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCareerActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_career_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UserCareerActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCareerActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserCareerActivityBinding) android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.user_career_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserCareerActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views from any other layout lack this tag and are rejected.
        if (!"layout/user_career_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserCareerActivityBinding(bindingComponent, view);
    }
}
