// Stand-in for the win.himike image-format option (a Glide extension's format value), under the
// obfuscated name the code calls. The same value is reachable as
// win.himike.image.model.ImageFormat.webp and win.himike.common.res.Drawables.webp.
package win.himike.a.a;

public enum a_2 {
    webp
}
