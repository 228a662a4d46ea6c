// Plain stand-in for the BiliShare SDK's ShareParamWebPage under the obfuscated name the code calls.
package com.bilibili.socialize.share.core.d;

public class h extends a_2 {
    public h(String title, String content, String targetUrl) { super(title, content, targetUrl); }
}
