// Stand-in for the router library's route table (not served; the first commit holds its callers
// and com.jude.binding.ActivityRegistry). Finds the activity class a route URL names.
package com.jude.router;

import android.content.Context;
import android.content.Intent;

import com.jude.binding.ActivityRegistry;
import com.jude.router.binding.request.RouteRequest;

public class RouteTable {
    private static ActivityRegistry registry;
    private final Class<?> target;

    private RouteTable(Class<?> target) {
        this.target = target;
    }

    // Unknown targets throw NoSuchElementException (ActivityRegistry).
    public static synchronized RouteTable find(String url) {
        if (registry == null) registry = new ActivityRegistry();
        return new RouteTable(registry.getActivityClass(RouteRequest.parseData(url).getTarget()));
    }

    public Intent createIntent(Context context, String url) {
        return new Intent(context, target);
    }
}
