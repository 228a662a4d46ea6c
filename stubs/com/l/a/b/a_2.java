// Plain stand-in for UMeng's UMPlatformData under the obfuscated name the code calls; only its UMedia enum is used.
package com.l.a.b;

public class a_2 {
    /** UMPlatformData.UMedia */
    public enum b_2 { TENCENT_QQ, WEIXIN_FRIENDS }
}
