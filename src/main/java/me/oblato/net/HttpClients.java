package me.oblato.net;

import android.os.Build;

import c.y;

import me.oblato.device.ContextHolder;

/** The HTTP client and User-Agent of the library code (upgrade check, downloads). */
public class HttpClients {
    private static y debugClient;

    public static String userAgent() {
        return "Fizz/" + ContextHolder.getVersionCode() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** One shared client that sends userAgent() on every request. */
    public static synchronized y getDebugClient() {
        if (debugClient == null) {
            debugClient = new y.a_2()
                    .b(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent()).build()))
                    .b();
        }
        return debugClient;
    }
}
