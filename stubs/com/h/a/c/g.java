// Stand-in for Qiniu's ResponseInfo under an obfuscated name; wraps com.qiniu.android.http.ResponseInfo.
package com.h.a.c;

import com.qiniu.android.http.ResponseInfo;

public final class g {
    private final ResponseInfo info;

    public g(ResponseInfo info) { this.info = info; }

    /** isOK() */
    public boolean b() { return info.isOK(); }

    @Override
    public String toString() { return info.toString(); }
}
