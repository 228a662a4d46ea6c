// Stand-in for Qiniu's UpCompletionHandler under an obfuscated name (the code passes lambdas);
// handed on to com.qiniu.android.storage.UpCompletionHandler by k.
package com.h.a.e;

import org.json.JSONObject;

public interface h {
    /** complete(key, info, response) */
    void a(String key, com.h.a.c.g info, JSONObject response);
}
