// Stand-in for the BQMM sticker SDK's CacheDirUtils: getCacheDir(context, path) = that folder
// under the app's cache dir, created if missing.
package com.ixdetec.bqmmplugin.rc.bqmmsdk.utils;

import android.content.Context;

import java.io.File;

public class CacheDirUtils {
    public static File getCacheDir(Context context, String path) {
        File dir = new File(context.getCacheDir(), path);
        dir.mkdirs();
        return dir;
    }
}
