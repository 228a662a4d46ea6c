// Stand-in for Orhanobut Logger's PrettyFormatStrategy (and its Builder) under the obfuscated name the code calls; hands on to com.orhanobut.logger.PrettyFormatStrategy.
package com.g.a;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

public class h implements FormatStrategy {
    private final PrettyFormatStrategy real;

    h(PrettyFormatStrategy real) { this.real = real; }

    /** newBuilder() */
    public static a_2 a() { return new a_2(); }

    @Override
    public void log(int priority, String tag, String message) { real.log(priority, tag, message); }

    /** PrettyFormatStrategy.Builder */
    public static class a_2 {
        private final PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();

        /** tag(String) */
        public a_2 a(String tag) { builder.tag(tag); return this; }

        /** build() */
        public h a() { return new h(builder.build()); }
    }
}
