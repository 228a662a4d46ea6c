package me.oblato.fizz.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

/**
 * Shows one tab's fragment at a time inside a container: each fragment is created once (by
 * createFragment), then hidden and shown, so a tab keeps its state and gets onHiddenChanged.
 */
public abstract class TabPagerAdapter {
    private final FragmentManager fragmentManager;
    private Fragment current;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    /** Shows the first tab. */
    public void init(FrameLayout container, int position) {
        switchTo(container, position);
    }

    /** Shows the tab at {@code position} in {@code container}, creating its fragment the first time. */
    public void switchTo(FrameLayout container, int position) {
        String tag = "tab:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && fragment == current) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) transaction.hide(current);
        if (fragment == null) {
            fragment = createFragment(position);
            transaction.add(container.getId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        current = fragment;
        transaction.commitNowAllowingStateLoss();
    }

    public Fragment getCurrent() {
        return current;
    }
}
