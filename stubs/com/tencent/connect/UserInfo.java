// Plain stand-in for the QQ SDK's UserInfo request: no account is signed in, so getUserInfo tells
// its listener onCancel (on the main looper).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) { this.token = token; }

    public void getUserInfo(IUiListener listener) { Tencent.cancelLater(listener); }
}
