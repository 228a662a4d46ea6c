// Stand-in for Qiniu's UpProgressHandler under the obfuscated name the code implements; handed on
// to com.qiniu.android.storage.UpProgressHandler by l.
package com.h.a.e;

public interface i {
    /** progress(key, percent) */
    void a(String key, double percent);
}
