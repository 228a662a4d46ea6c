// Stand-in for the jarvis MVP framework's presenter activity (me.ele.jarvis_core.framework.z_base.a_2):
// inflates the binding named by the presenter's type argument, sets the presenter on it and shows
// it; also the two action-bar calls the app's toolbar screens make.
package me.ele.jarvis_core.framework.z_base;

import android.databinding.ViewDataBinding;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class a_2<P extends JarvisPresenter> extends me.ele.jarvis_core.framework.c_decoration.a_2<P> {

    @Override
    protected void onCreatePresenterContent(P presenter) {
        Class<? extends ViewDataBinding> type =
                me.ele.jarvis_core.a_2.typeArgument(presenter.getClass(), ViewDataBinding.class);
        if (type == null) return;
        ViewDataBinding binding = me.ele.jarvis_core.a_2.inflate(type, getLayoutInflater(),
                (ViewGroup) findViewById(android.R.id.content));
        me.ele.jarvis_core.a_2.bindPresenter(binding, presenter);
        setContentView(binding.getRoot());
        presenter.attachBinding(binding, null);
    }

    @Override
    protected void onPresenterReady(P presenter) {
        presenter.onHostReady();
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar, under the short names the app calls. */
    public Bar b() {
        return new Bar(getSupportActionBar());
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** setDisplayShowTitleEnabled */
        public void b(boolean show) {
            if (bar != null) bar.setDisplayShowTitleEnabled(show);
        }

        /** setDisplayHomeAsUpEnabled */
        public void a(boolean up) {
            if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
        }

        /** setElevation */
        public void a(float elevation) {
            if (bar != null) bar.setElevation(elevation);
        }
    }
}
