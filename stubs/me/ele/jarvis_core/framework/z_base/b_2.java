// Stand-in for the jarvis MVP framework's presenter fragment (me.ele.jarvis_core.framework.z_base.b_2):
// a support Fragment that creates its presenter from its type argument, inflates the presenter's
// binding inside a frame the registered decoration draws into, and drives the lifecycle.
package me.ele.jarvis_core.framework.z_base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.ele.jarvis_core.framework.c_decoration.h;

@SuppressWarnings({"unchecked", "rawtypes"})
public class b_2<P extends JarvisPresenter> extends Fragment {
    private P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        presenter = (P) me.ele.jarvis_core.a_2.create(
                me.ele.jarvis_core.a_2.typeArgument(getClass(), JarvisPresenter.class));
        FrameLayout frame = new FrameLayout(inflater.getContext());
        h.a_2 factory = me.ele.jarvis_core.a_2.decorationFactory();
        h decoration = factory != null ? factory.create(activity, frame) : null;
        presenter.attachHost(activity, new JarvisView(activity, decoration));
        Class<? extends ViewDataBinding> type =
                me.ele.jarvis_core.a_2.typeArgument(presenter.getClass(), ViewDataBinding.class);
        if (type != null) {
            ViewDataBinding binding = me.ele.jarvis_core.a_2.inflate(type, inflater, frame);
            me.ele.jarvis_core.a_2.bindPresenter(binding, presenter);
            frame.addView(binding.getRoot());
            presenter.attachBinding(binding, this);
        }
        presenter.j_();
        return frame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.i_();
        presenter.onHostReady();
    }

    @Override
    public void onDestroyView() {
        presenter.b();
        super.onDestroyView();
    }

    /** The presenter. */
    public P c() {
        return presenter;
    }
}
