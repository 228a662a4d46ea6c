// Part of the stand-in for the jarvis MVP framework: the host view a presenter's r()/getView()
// returns. It hands title, loading, error and finish to the registered decoration (c_decoration.h),
// or to the activity when none is registered.
package me.ele.jarvis_core.framework.z_base;

import android.app.Activity;

import me.ele.jarvis_core.framework.c_decoration.h;

public class JarvisView {
    private final Activity activity;
    private final h decoration;

    public JarvisView(Activity activity, h decoration) {
        this.activity = activity;
        this.decoration = decoration;
    }

    public void a(String title) {
        if (decoration != null) decoration.a(title);
        else activity.setTitle(title);
    }

    public void setTitle(String title) {
        a(title);
    }

    /** Shows loading. */
    public void b() {
        if (decoration != null) decoration.b();
    }

    /** Hides loading. */
    public void c() {
        if (decoration != null) decoration.c();
    }

    public void showError() {
        if (decoration != null) decoration.e();
    }

    public void hideError() {
        if (decoration != null) decoration.f();
    }

    /** Finishes the screen. */
    public void g() {
        if (decoration != null) decoration.g();
        else activity.finish();
    }

    public void finish() {
        g();
    }

    public Activity h() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
