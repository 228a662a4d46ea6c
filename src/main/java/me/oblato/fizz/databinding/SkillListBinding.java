/*
 * Binds skill_list to a SkillListPresenter through one observed value, the presenter's
 * itemPresenterClass holder. setPresenter, or a change in that holder, marks a dirty bit and
 * requests a rebind. executeBindings then passes the holder's current value, together with
 * recyclerView, to c_2.a. The holder is registered again as local field 0 on each bind, so
 * swapping the presenter also swaps what is observed. dropDownMenu is only located for callers,
 * and nothing is bound to it.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yyydjk.library.DropDownMenu;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.skill.SkillListItemPresenter;
import me.oblato.fizz.presentation.skill.SkillListPresenter;

/**
 * Binds the skill_list layout: hands the presenter's row class to the list and exposes the
 * drop-down menu. Bits: 0x1 item class changed, 0x2 presenter set, 0x4 full refresh.
 */
public class SkillListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block at the end of the class. Static initializers run in source
     * order before any constructor, so the map is filled by the time mapBindings reads it.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final EasyRecyclerView recyclerView;
    public final DropDownMenu dropDownMenu;
    private SkillListPresenter presenter;
    private long mDirtyFlags = -1L;

    public SkillListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are three slots: root 0 and recyclerView 1, found through their binding tags, and
        // dropDownMenu 2, found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.dropDownMenu = (DropDownMenu) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static SkillListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/skill_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillListBinding(bindingComponent, view);
    }

    public static SkillListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_list, null, false), bindingComponent);
    }

    public static SkillListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SkillListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SkillListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                           DataBindingComponent bindingComponent) {
        return (SkillListBinding) DataBindingUtil.inflate(inflater, R.layout.skill_list, root,
                attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of local field 0 with field id 0 sets 0x1. Returning true lets the library
        // request the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during the bind sets
            // new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.i<Class<SkillListItemPresenter>> itemClass =
                    presenter != null ? presenter.itemPresenterClass : null;
            // Registers the current holder (or null) as local field 0, the field that
            // onFieldChange tests.
            updateRegistration(0, itemClass);
            // A null presenter or holder still makes the call, passing null instead of a class.
            me.ele.jarvis_core.expansion.list.c_2.a(this.recyclerView, itemClass != null ? itemClass.get() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 test, so the first bind runs the block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setPresenter(SkillListPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drop_down_menu, 2);
    }
}
