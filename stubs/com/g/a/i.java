// Stand-in for Orhanobut Logger's Printer (as returned by Logger.t) under an obfuscated name; hands on to com.orhanobut.logger.Printer.
package com.g.a;

import com.orhanobut.logger.Printer;

public class i {
    private final Printer printer;

    i(Printer printer) { this.printer = printer; }

    /** d(String, Object...) */
    public void a(String message, Object... args) { printer.d(message, args); }
}
