// Stand-in for the router library's injector base under the obfuscated name the generated
// injectors extend (com.jude.a.a.a.a_2). Hands on to ParamEncoder, RouteRequest and ResultLauncher:
// a(Activity) = the started activity's route params, a(Map, Activity) = set them as its result,
// a(Class, String) = decode, a(Class, Object) = encode.
package com.jude.a.a.a;

import android.app.Activity;
import android.content.Intent;

import com.jude.router.binding.data.ParamEncoder;
import com.jude.router.binding.request.RouteRequest;
import com.jude.router.binding.request.result.ResultLauncher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static Map<String, String> a(Activity activity) {
        Intent intent = activity.getIntent();
        Serializable data = intent == null ? null : intent.getSerializableExtra("request_data");
        if (data instanceof RouteRequest) return new HashMap<>(((RouteRequest) data).getParams());
        return data == null ? new HashMap<String, String>() : RouteRequest.parseData(data.toString()).getParams();
    }

    public static void a(Map<String, String> result, Activity activity) {
        RouteRequest.Builder builder = new RouteRequest.Builder().target("");
        for (Map.Entry<String, String> e : result.entrySet()) builder.param(e.getKey(), e.getValue());
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ResultLauncher.RESULT_DATA, builder.build().toString()));
    }

    public static <T> T a(Class<T> type, String text) {
        return ParamEncoder.decode(type, text);
    }

    public static String a(Class<?> type, Object value) {
        return ParamEncoder.encode(type, value);
    }
}
