package me.oblato.fizz.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which system the device runs, for the status bar code: MIUI (by its version name), Flyme (by
 * the display id) and EMUI 3.x (by its version), read from the system properties.
 */
public class SystemUiUtils {

    private static String property(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String miuiVersion() {
        return property("ro.miui.ui.version.name");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(miuiVersion());
    }

    public static boolean isMiuiV6() { return "V6".equals(miuiVersion()); }
    public static boolean isMiuiV7() { return "V7".equals(miuiVersion()); }
    public static boolean isMiuiV8() { return "V8".equals(miuiVersion()); }
    public static boolean isMiuiV9() { return "V9".equals(miuiVersion()); }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /** EMUI 3.0/3.1 on Lollipop draws its own translucent bar and ignores a status bar colour. */
    public static boolean isTranslucentStatusRom() {
        String emui = property("ro.build.version.emui");
        return emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI_3.1");
    }

    /** KitKat can only make the status bar translucent, not colour it. */
    public static boolean isLegacyTranslucentStatusRom() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** MIUI and Flyme have their own dark status bar text switch. */
    public static boolean hasCustomStatusBar() {
        return isMiui() || isFlyme();
    }

    /** Below Marshmallow, stock Android cannot draw dark status bar text. */
    public static boolean lacksLightStatusBar() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !hasCustomStatusBar();
    }
}
