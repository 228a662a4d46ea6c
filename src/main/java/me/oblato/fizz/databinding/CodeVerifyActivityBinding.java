/*
 * Connects the code_verify_activity layout to a CodeVerifyPresenter. The constructor maps the
 * three views and schedules a full bind. setPresenter, or a change in the presenter's phone field,
 * marks a dirty bit and requests a rebind; executeBindings later reads the field and writes
 * phoneText. The phone field is registered again on each bind, so replacing the presenter moves
 * the change listener to the new presenter's field. pinEntry gets no bound value, so callers reach
 * it through the public field, and instances come from the bind and inflate factories.
 */
package me.oblato.fizz.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.user.CodeVerifyPresenter;
import me.oblato.fizz.presentation.user.PinEntryEditText;

/**
 * Binds code_verify_activity: phoneText shows presenter.phoneObservable; pinEntry is exposed for
 * the presenter's pin listener. Flags: 0x1 phone, 0x2 presenter, 0x4 initial.
 */
public class CodeVerifyActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // pin_entry is found by its id at index 2. root and phoneText carry binding tags instead,
        // which is why only they get setTag(null) in the constructor.
        viewsWithIds.put(R.id.pin_entry, 2);
    }
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    public final PinEntryEditText pinEntry;
    private CodeVerifyPresenter presenter;
    /**
     * Starts nonzero; the constructor's invalidateAll replaces it with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public CodeVerifyActivityBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable: local field 0 is presenter.phoneObservable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[1];
        this.phoneText.setTag(null);
        this.pinEntry = (PinEntryEditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing is enough here, since 0x4 alone passes the 0x7 test
            // in executeBindings and every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((CodeVerifyPresenter) variable);
            return true;
        }
        // Any other variable id returns false, which tells the data binding caller that this
        // layout has no such variable.
        return false;
    }

    public void setPresenter(@Nullable CodeVerifyPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the phone field registered in executeBindings, reporting a change of
        // all its properties marks 0x1. Returning true makes the library request a rebind.
        if (localFieldId == 0 && fieldId == me.oblato.fizz.BR._all) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.ObservableField<String> phone = presenter != null ? presenter.phoneObservable : null;
            // Registering the current field (or null) as local field 0 swaps the observed field
            // when the presenter changes.
            updateRegistration(0, phone);
            String phoneValue = phone != null ? phone.get() : null;
            // Example: a phone value of 123 shows the fixed prefix followed by 123. A null
            // presenter, field or value clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(phoneText,
                    phoneValue != null ? "验证码已发送至 " + phoneValue : null);
        }
    }

    @NonNull
    public static CodeVerifyActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CodeVerifyActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.code_verify_activity, null, false), bindingComponent);
    }
    @NonNull
    public static CodeVerifyActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CodeVerifyActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CodeVerifyActivityBinding) android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.code_verify_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CodeVerifyActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name code_verify_activity, before any view is
        // cast.
        if (!"layout/code_verify_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodeVerifyActivityBinding(bindingComponent, view);
    }
}
