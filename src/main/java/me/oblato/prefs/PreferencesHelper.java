package me.oblato.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import me.oblato.device.ContextHolder;

/** Shared preference files by name; "foundation" holds the app-wide flags (e.g. "once"). */
public class PreferencesHelper {
    private static final String FOUNDATION = "foundation";

    public static SharedPreferences getNamedPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getFoundationPrefs() {
        return getNamedPrefs(ContextHolder.getContext(), FOUNDATION, Context.MODE_PRIVATE);
    }
}
