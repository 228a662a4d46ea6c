/*
 * Binds the about screen's three views: it inflates or wraps the about_activity layout, then on
 * each binding pass sets a click listener on the icon from the current AboutPresenter and writes a
 * fixed version string into the text view. markDirty and setPresenter record what changed as bits
 * in dirtyFlags, and c() takes those bits and updates only the views they cover. Bit 1 marks a new
 * presenter and bit 2 the initial pass. One PresenterClickListener per binding is created lazily
 * and retargeted on later passes.
 */
package me.oblato.fizz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.oblato.fizz.R;
import me.oblato.fizz.presentation.other.AboutPresenter;

public class AboutActivityBinding extends android.a.n  {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView iconView;
    private final LinearLayout rootLayout;
    private final TextView versionText;

    private AboutPresenter presenter;
    private PresenterClickListener presenterListener;
    /**
     * Starts with every bit set, but the constructor's markDirty call replaces it with 2, so the
     * first pass covers both the version text and the listener.
     */
    private long dirtyFlags = -1L;

    public AboutActivityBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root layout, 1 the icon and 2 the version text, and each is
        // tagged null below.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        versionText = (TextView) bindings[2];
        versionText.setTag(null);
        a(root);
        markDirty();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // leaves its bit in the field for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final AboutPresenter presenter = this.presenter;
        PresenterClickListener presenterJavaLangObjectNullPresenterListener = null;

        // A new presenter (bit 1) or the initial pass (bit 2) rebuilds the listener; with a null
        // presenter the local stays null, so the icon's click listener is cleared.
        if ((dirtyFlags & 3L) != 0L && presenter != null) {
            if (presenterListener == null) {
                presenterListener = new PresenterClickListener();
            }
            presenterJavaLangObjectNullPresenterListener = presenterListener.withPresenter(presenter);
        }
        if ((dirtyFlags & 3L) != 0L) {
            iconView.setOnClickListener(presenterJavaLangObjectNullPresenterListener);
        }
        // Only markDirty sets bit 2, so the version string is written on the initial pass and not
        // on presenter changes.
        if ((dirtyFlags & 2L) != 0) {
            android.a.a.e_2.a(versionText, "v1.0.1");
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    /**
     * Assigns rather than ORs, so a pending presenter bit is replaced; the listener is still
     * rebound because mask 3 also covers bit 2.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        f();
    }
    public void setPresenter(AboutPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(14);
        super.f();
    }
    public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }
    public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (AboutActivityBinding) android.a.e_2.inflate(inflater, me.oblato.fizz.R.layout.about_activity, root, attachToRoot, bindingComponent);
    }
    public static AboutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.a.e_2.a());
    }
    public static AboutActivityBinding inflate(LayoutInflater inflater, android.a.d_2 bindingComponent) {
        return bind(inflater.inflate(me.oblato.fizz.R.layout.about_activity, null, false), bindingComponent);
    }
    public static AboutActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a view carrying the about_activity layout tag can be wrapped; any other tag,
        // including null, throws.
        if (!"layout/about_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutActivityBinding(bindingComponent, view);
    }

    public static class PresenterClickListener implements View.OnClickListener {
        private AboutPresenter presenter;
        /**
         * Returns null for a null presenter so no listener is attached; otherwise it returns
         * itself, so the same instance is reused with a new target.
         */
        public PresenterClickListener withPresenter(AboutPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards each click on the icon to the presenter's onRapidTap with the clicked view.
            this.presenter.onRapidTap(view);
        }
    }
}
