// Stand-in for win.himike's ImageFormat: the same values as win.himike.a.a.a_2 under this name.
package win.himike.image.model;

public final class ImageFormat {
    public static final win.himike.a.a.a_2 webp = win.himike.a.a.a_2.webp;

    private ImageFormat() {}
}
