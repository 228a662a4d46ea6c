package me.oblato.gaia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Hands a downloaded apk to the system package installer. */
public class ApkInstaller {
    public static void install(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // file:// may not leave the app from N on: the manifest's FileProvider
            // "<package>.fileprovider" (res/xml/upgrade_paths) hands out the apk instead. A file
            // outside its paths (a secondary storage volume) keeps its file:// Uri.
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                UpgradeLogger.getInstance().error("not under the FileProvider's paths: " + file, e);
            }
        }
        UpgradeLogger.getInstance().info("install " + file);
        context.startActivity(intent.setDataAndType(uri, "application/vnd.android.package-archive"));
    }
}
