// Stand-in for win.himike's Drawables: the same image-format values as win.himike.a.a.a_2 under this name.
package win.himike.common.res;

public final class Drawables {
    public static final win.himike.a.a.a_2 webp = win.himike.a.a.a_2.webp;

    private Drawables() {}
}
