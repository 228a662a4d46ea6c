// Stand-in for the win.himike Glide extension (static option steps on RequestOptions) under the
// obfuscated name the code calls. The format step records the format as a Glide option (part of
// the cache key); the lock/unlock steps are plain stand-ins that change nothing.
package win.himike.a.a;

import com.bumptech.glide.load.Option;

public final class b_2 {
    /** The requested image format, set on the request's options. */
    public static final Option<String> FORMAT = Option.memory("win.himike.format");

    private b_2() {}

    /** lock step (plain stand-in: no effect) */
    public static void a(com.d.a.g.d_2 options) {}

    /** unlock step (plain stand-in: no effect) */
    public static void b(com.d.a.g.d_2 options) {}

    /** format step */
    public static void a(com.d.a.g.d_2 options, a_2 format) {
        options.set(FORMAT, format.name());
    }
}
