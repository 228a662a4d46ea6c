// Stand-in for the jarvis MVP framework's decoration host activity (me.ele.jarvis_core.framework.c_decoration.a_2):
// a FragmentActivity (android.support.v4.a.j) that creates its presenter from its type argument,
// gives it the registered decoration and drives its lifecycle.
package me.ele.jarvis_core.framework.c_decoration;

import android.os.Bundle;

import me.ele.jarvis_core.framework.z_base.JarvisView;

public abstract class a_2<P extends DecorationPresenter> extends android.support.v4.a.j {
    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> type = me.ele.jarvis_core.a_2.typeArgument(getClass(), DecorationPresenter.class);
        presenter = (P) me.ele.jarvis_core.a_2.create(type != null ? type : DecorationPresenter.class);
        h.a_2 factory = me.ele.jarvis_core.a_2.decorationFactory();
        h decoration = factory != null ? factory.create(this, null) : null;
        presenter.attachHost(this, new JarvisView(this, decoration));
        onCreatePresenterContent(presenter);
        presenter.j_();
    }

    /** Hook for hosts that inflate a view for the presenter; runs before the presenter's j_(). */
    protected void onCreatePresenterContent(P presenter) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.i_();
        onPresenterReady(presenter);
    }

    /** Hook run after the presenter's i_(). */
    protected void onPresenterReady(P presenter) {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.b();
        super.onDestroy();
    }

    public P h() {
        return presenter;
    }

    public P getPresenter() {
        return presenter;
    }
}
