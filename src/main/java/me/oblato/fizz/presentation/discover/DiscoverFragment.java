/*
 * Declares the discover fragment with no members of its own, typed by BaseFragment to
 * DiscoverPresenter.
 */
package me.oblato.fizz.presentation.discover;

import me.ele.jarvis_core.framework.z_base.BaseFragment;

public class DiscoverFragment extends BaseFragment<DiscoverPresenter> {
}
