/*
 * Checks whether a runtime permission is already granted; it never asks for one.
 */
package me.oblato.ksyex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Permission checks of the record screen. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
