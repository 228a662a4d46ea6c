/*
 * Assigned in a static block, so wtf is not a compile-time constant.
 */
package me.oblato.config;

public final class Resources {

    public static final class Ids {
        public static final int wtf;
        static {
            wtf = 0x7f0e0004;
        }
    }
}
