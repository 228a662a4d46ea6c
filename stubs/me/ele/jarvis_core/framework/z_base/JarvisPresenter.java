// Stand-in for the jarvis MVP framework's presenter (me.ele.jarvis_core.framework.z_base.JarvisPresenter):
// a DecorationPresenter with a data binding B, inflated by its host from the type argument.
package me.ele.jarvis_core.framework.z_base;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import me.ele.jarvis_core.framework.c_decoration.DecorationPresenter;

public class JarvisPresenter<B extends ViewDataBinding> extends DecorationPresenter {
    private B binding;
    private Fragment fragment;

    /** Called by the host after inflating the binding, before j_(). */
    public void attachBinding(B binding, Fragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /** The binding. */
    public B s() {
        return binding;
    }

    public B getBinding() {
        return binding;
    }

    /** The host fragment, or null when the host is an activity. */
    public Fragment getFragment() {
        return fragment;
    }

    /** Hook run by the host after i_(); list presenters load their first page here. */
    public void onHostReady() {
    }
}
