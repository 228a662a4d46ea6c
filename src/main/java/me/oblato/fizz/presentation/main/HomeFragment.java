/*
 * Each time the fragment is shown again, it calls refreshIfStale on the object c() returns.
 */
package me.oblato.fizz.presentation.main;

public class HomeFragment extends me.ele.jarvis_core.framework.z_base.b_2<HomePresenter> {
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            c().refreshIfStale();
        }
    }
}
