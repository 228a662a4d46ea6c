// Stand-in for the jarvis MVP framework's screen decoration (me.ele.jarvis_core.framework.c_decoration.h):
// title, loading and error views and finish for one screen; the app's subclass draws them.
//
// Inside a subclass the nested factory h.a_2 shadows the host class c_decoration.a_2, so the app's
// LoadingErrorDecoration declares its constructor and factory method with h.a_2 parameters. They
// are served as written: the argument is only the factory that made the decoration, and the host
// framework attaches the real host activity and container right after creation (bindHost).
package me.ele.jarvis_core.framework.c_decoration;

import android.app.Activity;
import android.view.ViewGroup;

public class h {
    private Activity host;
    private ViewGroup container;

    public h(h.a_2 factory) {
    }

    /** Called by the framework right after the factory made this decoration; container may be null. */
    public final h bindHost(Activity host, ViewGroup container) {
        this.host = host;
        this.container = container;
        return this;
    }

    /** The host activity. */
    public Activity h() {
        return host;
    }

    /** The view group the decoration adds its views to: the given frame, else the content frame. */
    public ViewGroup i() {
        return container != null ? container : (ViewGroup) host.findViewById(android.R.id.content);
    }

    /** Sets the title. */
    public void a(String title) {
        host.setTitle(title);
    }

    /** Loading shown? */
    public boolean a() {
        return false;
    }

    /** Shows loading. */
    public void b() {
    }

    /** Hides loading. */
    public void c() {
    }

    /** Error shown? */
    public boolean d() {
        return false;
    }

    /** Shows the error view. */
    public void e() {
    }

    /** Hides the error view. */
    public void f() {
    }

    /** Finishes the host. */
    public void g() {
        host.finish();
    }

    /** Factory registered with me.ele.jarvis_core.a_2; one decoration per screen. */
    public abstract static class a_2 {
        public abstract h a(h.a_2 factory);

        /** Makes a decoration for {@code host} drawing into {@code container}. */
        public final h create(Activity host, ViewGroup container) {
            return a(this).bindHost(host, container);
        }
    }
}
