/*
 * On each hide or show, after the base handling, passes the hidden flag to c().setServerChecked.
 */
package me.oblato.fizz.presentation.user;

public class MineFragment extends me.ele.jarvis_core.framework.z_base.b_2<MinePresenter> {

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        c().setServerChecked(hide);
    }
}
