/*
 * Checks runtime permissions, the ability to write system settings, and whether external storage
 * is usable. Below Android M every permission and settings check reports true, since permissions
 * there are granted at install time.
 */
package me.oblato.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class PermissionUtils {

    static final String TAG = PermissionUtils.class.getName();

    /**
     * Throws even when called through reflection, so the class is never instantiated.
     */
    private PermissionUtils() {
        throw new AssertionError("no instance");
    }

    static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Always true below M. Logs the result at error level on every call.
     */
    public static boolean canWriteSettings(Context context) {
        checkNotNull(context, "context is null");
        boolean canWrite = true;
        if (isAtLeastMarshmallow()) {
            canWrite = Settings.System.canWrite(context);
        }
        Log.e(TAG, "canWrite = " + canWrite);
        return canWrite;
    }

    /**
     * Checks every permission without stopping early and logs each denial. Null or empty names are
     * skipped, so an empty list gives true. The context is null-checked only on M and later.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean allGranted = true;
        if (isAtLeastMarshmallow()) {
            checkNotNull(context, "context is null");
            int pid = android.os.Process.myPid();
            int uid = android.os.Process.myUid();
            for (String p : permissions) {
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                if (context.checkPermission(p, pid, uid) != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "permission " + p + " denied");
                    allGranted = false;
                }
            }
        }
        return allGranted;
    }

    /**
     * Needs both the grant and the MEDIA_MOUNTED state. Storage mounted read-only fails this
     * check.
     */
    public static boolean canWriteExternalStorage(Context context) {
        boolean granted = hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return (granted && externalStorageMounted);
    }

    public static boolean canReadExternalStorage(Context context) {
        // SDK 16 and lower checks WRITE_EXTERNAL_STORAGE instead of READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT > 16 ? android.Manifest.permission.READ_EXTERNAL_STORAGE : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean granted = hasPermissions(context, permission);
        boolean externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return (granted && externalStorageMounted);
    }
}
