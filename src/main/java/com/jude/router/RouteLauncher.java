/*
 * Turns a route URL into an Intent and starts it. The route table supplies the Intent, the data
 * parsed from the URL rides along under "request_data", and ResultLauncher is used only when a
 * result handler is present and the context is a j.
 */
package com.jude.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.j;

import com.jude.router.binding.request.RouteRequest;
import com.jude.router.binding.request.result.ResultHandler;
import com.jude.router.binding.request.result.ResultLauncher;

public class RouteLauncher {
    private static Intent buildIntent(Context context, String url){
        Intent intent = RouteTable.find(url).createIntent(context,url);
        intent.putExtra("request_data", RouteRequest.parseData(url));
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
    private static void startIntent(Context context,Intent intent, ResultHandler resultHandler){
        // A null handler, or a context that is not a j, falls back to a plain startActivity, so no
        // result is ever delivered.
        if(context instanceof j && resultHandler != null){
            ResultLauncher.startForResult((Activity) context,intent,resultHandler);
        }else {
            context.startActivity(intent);
        }
    }
    public static void launch(Context context, String url, ResultHandler resultHandler){
        startIntent(context, buildIntent(context, url), resultHandler);
    }
}
