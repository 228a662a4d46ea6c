// Plain stand-in for the BiliShare SDK's SocializeMedia (share targets) under the obfuscated name the code calls.
package com.bilibili.socialize.share.core;

public enum e_2 {
    WEIXIN, WEIXIN_MONMENT, SINA, QQ, QZONE, COPY
}
