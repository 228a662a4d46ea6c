// Stand-in for Orhanobut Logger's Logger under the obfuscated name the code calls; hands on to com.orhanobut.logger.Logger.
package com.g.a;

import com.orhanobut.logger.Logger;

public final class f_2 {
    private f_2() {}

    /** addLogAdapter */
    public static void a(a_2 adapter) { Logger.addLogAdapter(adapter); }

    /** t(tag): a one-shot tagged printer */
    public static i a(String tag) { return new i(Logger.t(tag)); }

    /** d(Object); also takes Throwables */
    public static void a(Object message) { Logger.d(message); }

    /** e(String, Object...) */
    public static void a(String message, Object... args) { Logger.e(message, args); }

    /** i(String, Object...) */
    public static void b(String message, Object... args) { Logger.i(message, args); }
}
