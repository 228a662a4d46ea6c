// Plain stand-in for the BiliShare SDK's BiliShareConfiguration (and its Builder) under the
// obfuscated name the code calls: it keeps the app ids it is given.
package com.bilibili.socialize.share.core;

import android.content.Context;

public final class b_2 {
    final Context context;
    final String qqAppId;
    final String weixinAppId;
    final String sinaAppKey;

    private b_2(a_2 builder) {
        context = builder.context;
        qqAppId = builder.qqAppId;
        weixinAppId = builder.weixinAppId;
        sinaAppKey = builder.sinaAppKey;
    }

    /** Builder */
    public static final class a_2 {
        private final Context context;
        private String qqAppId;
        private String weixinAppId;
        private String sinaAppKey;

        public a_2(Context context) { this.context = context.getApplicationContext(); }

        /** qq(appId) */
        public a_2 a(String appId) { qqAppId = appId; return this; }

        /** weixin(appId) */
        public a_2 b(String appId) { weixinAppId = appId; return this; }

        /** sina(appKey, redirectUrl, scope) */
        public a_2 a(String appKey, String redirectUrl, String scope) { sinaAppKey = appKey; return this; }

        /** build() */
        public b_2 a() { return new b_2(this); }
    }
}
