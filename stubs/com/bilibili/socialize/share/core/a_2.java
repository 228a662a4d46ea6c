// Plain stand-in for the BiliShare SDK's BiliShare under the obfuscated name the code calls. No
// share app is installed here: COPY puts the link (or text) on the clipboard and reports success;
// every other target reports a plain failure. Results reach the listener on the main looper.
package com.bilibili.socialize.share.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private static final a_2 GLOBAL = new a_2();
    private b_2 config;

    private a_2() {}

    /** global() */
    public static a_2 a() { return GLOBAL; }

    /** config(configuration) */
    public void a(b_2 configuration) { config = configuration; }

    /** share(activity, media, params, listener) */
    public void a(final Activity activity, final e_2 media, final com.bilibili.socialize.share.core.d.a_2 params,
                  final d_2.a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (media == e_2.COPY) {
                    String text = params.c != null ? params.c : params.b;
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(params.a, text));
                    if (listener != null) listener.a(media);
                } else if (listener != null) {
                    listener.a(media, d_2.CODE_FAILED,
                            new UnsupportedOperationException(media + " sharing is not available (stand-in)"));
                }
            }
        });
    }
}
