package me.oblato.fizz.base;

import android.content.Context;

public class AppContextHolder {

    /**
     * Assigned in FizzApplication.onCreate and null before that runs.
     */
    static Context appContext;

    // note: no setter method here.

    public Context getAppContext() {
        return appContext;
    }
}
