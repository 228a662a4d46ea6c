// Stand-in for the jarvis MVP framework's base presenter (me.ele.jarvis_core.framework.c_decoration.DecorationPresenter):
// holds the host screen and runs the lifecycle the host drives; each obfuscated hook calls its
// readable twin, so subclasses may override either name.
package me.ele.jarvis_core.framework.c_decoration;

import android.app.Activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.CompletableSubject;
import me.ele.jarvis_core.framework.z_base.JarvisView;

public class DecorationPresenter {
    private Activity activity;
    private JarvisView view;
    private final CompletableSubject destroyEvent = CompletableSubject.create();

    /** Called by the host before j_(). */
    public final void attachHost(Activity activity, JarvisView view) {
        this.activity = activity;
        this.view = view;
    }

    /** Disposes {@code d} when the presenter is destroyed (at once if it already is). */
    public final void disposeOnDestroy(Disposable d) {
        destroyEvent.subscribe(d::dispose);
    }

    public final boolean lifecycleEnded() {
        return destroyEvent.hasComplete();
    }

    public void j_() {
        onCreate();
    }

    public void onCreate() {
    }

    public void i_() {
        onPostCreate();
    }

    public void onPostCreate() {
    }

    public void b() {
        onDestroy();
        destroyEvent.onComplete();
    }

    public void onDestroy() {
    }

    /** The host activity. */
    public Activity q() {
        return activity;
    }

    public Activity getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The host view: title, loading, error, finish. */
    public JarvisView r() {
        return view;
    }

    public JarvisView getView() {
        return view;
    }
}
