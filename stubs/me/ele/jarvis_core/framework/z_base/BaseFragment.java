// Stand-in for the jarvis MVP framework's presenter fragment under its readable name
// (me.ele.jarvis_core.framework.z_base.BaseFragment); same as b_2.
package me.ele.jarvis_core.framework.z_base;

public class BaseFragment<P extends JarvisPresenter> extends b_2<P> {
}
