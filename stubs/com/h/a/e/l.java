// Stand-in for Qiniu's UploadOptions under the obfuscated name the code calls; wraps
// com.qiniu.android.storage.UploadOptions.
package com.h.a.e;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.Map;

public final class l {
    final UploadOptions options;

    public l(Map<String, String> params, String mimeType, boolean checkCrc, final i progress,
             UpCancellationSignal cancellation) {
        UpProgressHandler handler = progress == null ? null : new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) { progress.a(key, percent); }
        };
        options = new UploadOptions(params, mimeType, checkCrc, handler, cancellation);
    }
}
