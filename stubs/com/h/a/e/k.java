// Stand-in for Qiniu's UploadManager under the obfuscated name the code calls; hands on to
// com.qiniu.android.storage.UploadManager. The upload host is a setting: the system property
// fizz.upload.url (e.g. http://127.0.0.1:8080) puts every upload there; without it the served
// SDK's own zone lookup picks the host.
package com.h.a.e;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;

public class k {
    private final UploadManager manager = new UploadManager(configuration());

    private static Configuration configuration() {
        Configuration.Builder builder = new Configuration.Builder();
        String url = System.getProperty("fizz.upload.url");
        if (url != null && !url.isEmpty()) {
            URI uri = URI.create(url);
            String host = uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            builder.zone(new FixedZone(new String[]{host})).useHttps("https".equals(uri.getScheme()));
        }
        return builder.build();
    }

    /** put(file, key, token, handler, options) */
    public void a(File file, String key, String token, h handler, l options) {
        manager.put(file, key, token, wrap(handler), options == null ? null : options.options);
    }

    /** put(filePath, key, token, handler, options) */
    public void a(String filePath, String key, String token, h handler, l options) {
        manager.put(filePath, key, token, wrap(handler), options == null ? null : options.options);
    }

    private static UpCompletionHandler wrap(final h handler) {
        return new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                handler.a(key, new com.h.a.c.g(info), response);
            }
        };
    }
}
