// Plain stand-in for the QQ SDK's Tencent client: there is no QQ app and no account here, so the
// session is never valid and login tells its listener onCancel (on the main looper).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) { token = new QQToken(appId); }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public boolean isSessionValid() { return false; }

    /** No account can sign in: the listener is told onCancel. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        cancelLater(listener);
        return 0;
    }

    public void setOpenId(String openId) { token.setOpenId(openId); }

    public void setAccessToken(String accessToken, String expiresIn) { token.setAccessToken(accessToken, expiresIn); }

    public QQToken getQQToken() { return token; }

    /** No QQ screen was started, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Tells the listener onCancel on the main looper. */
    public static void cancelLater(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() { listener.onCancel(); }
        });
    }
}
