/*
 * Holds the build mode, set to TESTING here; isProduction is true only when getMode returns
 * PRODUCTION.
 */
package me.oblato.config;

import java.util.ArrayList;
import java.util.List;

public class Config {
    private static BuildMode mode = BuildMode.TESTING;

    private static List<Object> extras = new ArrayList<>();

    public static BuildMode getMode() {
        return mode;
    }

    public static boolean isProduction() {
        return getMode() == BuildMode.PRODUCTION;
    }
}
