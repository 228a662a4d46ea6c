/*
 * Copies the "title" and "url" extras from the source activity into a WebActivity's fields.
 * injectExtrasEmpty instead passes an empty map to a(extras, source) and sets no fields.
 */
package me.oblato.fizz.presentation.main;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class WebActivityExtras extends com.jude.a.a.a.a_2 {

    public static void injectExtras(WebActivity target, Activity source) {
        Map<String, String> extras = a(source);
        target.title = a(String.class, extras.get("title"));
        target.url = a(String.class, extras.get("url"));
    }


    public static void injectExtrasEmpty(WebActivity target, Activity source) {
        Map<String, String> extras = new HashMap<>();
        a(extras, source);
    }
}
