// Stand-in for the BQMM sticker SDK's PathUtils: getPackagePath(context, packageGuid, name, type)
// = where a sticker package's file lives in the cache: type 0 is the package's chat icon
// (mmemoji_cache/<guid>/title_keyboard_icon.png, where EmojiPackageLoader downloads it), any
// other type the file called name in that folder.
package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.content.Context;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.utils.CacheDirUtils;

import java.io.File;

public class PathUtils {
    public static String getPackagePath(Context context, String packageGuid, String name, int type) {
        File dir = CacheDirUtils.getCacheDir(context, "mmemoji_cache" + File.separator + packageGuid);
        return new File(dir, type == 0 ? "title_keyboard_icon.png" : name).getAbsolutePath();
    }
}
