/*
 * Adjusts the status bar colour and switches its icons to a dark style on different system builds.
 * setStatusBarColor either asks for a translucent bar on builds that SystemUiUtils flags, or, from
 * Lollipop on, draws the content under the bar and paints a colour. setLightStatusBar tries
 * setMiuiLightStatusBar, then setMeizuLightStatusBar, then the Marshmallow light-status flag, and
 * remembers in darkModeType which route was taken, so later calls skip the probing. Reflection
 * errors are caught and reported only as a false result.
 */
package me.oblato.fizz.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * status bar color helper
 */
public class StatusBarUtil {

    public static float lightAlpha = -1f;
    public static float darkAlpha = -1f;

    /**
     * Copies the listed layout and fullscreen flags from the decor view's current visibility into
     * flags, so that setting the light flag does not clear them. For example, if the current flags
     * include HIDE_NAVIGATION, passing LIGHT_STATUS_BAR returns LIGHT_STATUS_BAR|HIDE_NAVIGATION.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int buildDarkModeFlags(Window window, int flags) {
        int newFlags = 0;
        newFlags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        newFlags = addFlagIfSet(window, newFlags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        newFlags = addFlagIfSet(window, newFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        newFlags = addFlagIfSet(window, newFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        newFlags = addFlagIfSet(window, newFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        newFlags = addFlagIfSet(window, newFlags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return newFlags;
    }

    /**
     * flagToSet is added only when all of its bits are already set on the decor view. Otherwise
     * flags is returned unchanged.
     */
    public static int addFlagIfSet(Window window, int flags, int flagToSet) {
        int existingFlags = window.getDecorView().getSystemUiVisibility();
        return ((existingFlags & flagToSet) == flagToSet) ? flags | flagToSet : flags;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // On these builds only the translucent flag is set, and statusColor is ignored.
        if (SystemUiUtils.isTranslucentStatusRom() || SystemUiUtils.isLegacyTranslucentStatusRom()) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Lets the layout extend under the status bar while keeping the system insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // When isStockAndroid() holds on Marshmallow or later, the bar is made transparent and
            // statusColor is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStockAndroid()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }
        }
    }

    public static boolean isStockAndroid() {
        return !SystemUiUtils.hasCustomStatusBar() && !SystemUiUtils.lacksLightStatusBar();
    }

    private static int initType = -1;
    /**
     * Records which route worked: 0 not yet chosen, 1 setMiuiLightStatusBar, 2
     * setMeizuLightStatusBar, 3 system UI flags. It is static, so the choice is shared by every
     * activity for the life of the process.
     */
    private static int darkModeType = 0;

    public static boolean setLightStatusBar(Activity activity) {
        if (SystemUiUtils.lacksLightStatusBar()) {
            return false;
        }
        if (darkModeType != 0) {
            return applyDarkMode(activity, darkModeType);
        }
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The first route that succeeds wins. Route 3 is recorded whenever the SDK is M or
            // later, since setMarshmallowLightStatusBar always returns true.
            if (isCustomRom() &&
                    setMiuiLightStatusBar(activity.getWindow(), true)) {
                result = true;
                darkModeType = 1;
            } else if (setMeizuLightStatusBar(activity.getWindow(), true)) {
                result = true;
                darkModeType = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = setMarshmallowLightStatusBar(activity.getWindow(), true);
                darkModeType = 3;
            }
        }
        return result;
    }

    /**
     * Reads the flag value from a class looked up by name and calls setExtraFlags(value, mask) on
     * the window. dark sets the bit, and false clears it through the mask. Any missing class,
     * field or method leaves the result false.
     */
    public static boolean setMiuiLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private static boolean isCustomRom() {
        return SystemUiUtils.isMiuiV6() ||
                SystemUiUtils.isMiuiV7() ||
                SystemUiUtils.isMiuiV8() ||
                SystemUiUtils.isMiuiV9();
    }

    private static boolean applyDarkMode(Activity activity, int type) {
        if (type == 1) {
            return setMiuiLightStatusBar(activity.getWindow(), true);
        } else if (type == 2) {
            return setMeizuLightStatusBar(activity.getWindow(), true);
        } else if (type == 3) {
            return setMarshmallowLightStatusBar(activity.getWindow(), true);
        }
        return false;
    }

    public static boolean setMeizuLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is read from a static field, while meizuFlags is read from this
                // window's LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed LayoutParams only take effect once they are passed back to the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setMarshmallowLightStatusBar(Window window, boolean dark) {
        // When dark is false, only LAYOUT_STABLE is passed, which drops the light-status flag
        // while the preserved flags are kept.
        int flags = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int newFlags = buildDarkModeFlags(window, flags);
        window.getDecorView().setSystemUiVisibility(newFlags);
        return true;
    }
}
