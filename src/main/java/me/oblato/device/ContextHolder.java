package me.oblato.device;

import android.content.Context;
import android.content.pm.PackageManager;

import me.oblato.fizz.base.AppContextHolder;

/**
 * The application context for code that has no context of its own: the one FizzApplication
 * stores in AppContextHolder when the process starts.
 */
public class ContextHolder {

    public static Context getContext() {
        return new AppContextHolder().getAppContext();
    }

    /** The installed app's versionCode; 0 when unknown. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        Context c = getContext();
        if (c == null) {
            return 0;
        }
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
