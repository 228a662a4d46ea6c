// Plain stand-in for UMeng analytics' MobclickAgent under the obfuscated name the code calls.
// Records nothing outside the process: it only keeps the last state it was told.
package com.l.a;

import android.content.Context;

public final class b_2 {
    private static a_2 scenario = a_2.E_UM_NORMAL;
    private static String profileProvider;
    private static String profileId;
    private static Context resumed;

    private b_2() {}

    /** Scenario types (MobclickAgent.EScenarioType). */
    public enum a_2 { E_UM_NORMAL }

    /** setScenarioType */
    public static void a(Context context, a_2 type) { scenario = type; }

    /** setCatchUncaughtExceptions: nothing is caught or sent here. */
    public static void a(boolean enabled) {}

    /** onPause */
    public static void a(Context context) { if (resumed == context) resumed = null; }

    /** onResume */
    public static void b(Context context) { resumed = context; }

    /** onProfileSignIn(puid) */
    public static void a(String puid) { a("_adhoc", puid); }

    /** onProfileSignIn(provider, puid) */
    public static void a(String provider, String puid) { profileProvider = provider; profileId = puid; }
}
