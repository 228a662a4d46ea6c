// Plain stand-in for the BiliShare SDK's BaseShareParam under the obfuscated name the code calls:
// title, content and target link of a share.
package com.bilibili.socialize.share.core.d;

public abstract class a_2 {
    public final String a;
    public final String b;
    public final String c;

    protected a_2(String title, String content, String targetUrl) {
        a = title;
        b = content;
        c = targetUrl;
    }
}
