/*
 * Process-wide singleton that keeps the Activity last passed to setActivity behind a
 * WeakReference, so holding it does not keep that activity alive.
 */
package me.oblato.fizz.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有当前的 activity 实例
 */

public class ActivityHolder {


    private static ActivityHolder instance = new ActivityHolder();
    private WeakReference<Activity> activityRef;

    private ActivityHolder() {

    }

    public static ActivityHolder getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        // Null before the first setActivity call, or after the activity has been
        // garbage-collected.
        return activityRef != null ? activityRef.get() : null;
    }

}
