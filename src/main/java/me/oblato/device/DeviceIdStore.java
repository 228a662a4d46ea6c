/*
 * Produces one device identifier string per process and keeps it in a static cache and in
 * SharedPreferences. Below Android M, a missing preference is looked up in Settings.System and
 * then in a file on external storage, and a new id is written to all three places. On M and later
 * only the preferences are used. A new id is a name-based UUID: on M and later it is built from
 * the Android ID plus every Build field, and below M from the phone device id, a build-length
 * signature, the Android ID and a random UUID.
 */
package me.oblato.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.UUID;

class DeviceIdStore {

    /**
     * Shared by every getOrCreateId call whatever its name or key, so once it is non-empty, later
     * calls with a different preference file or key still return this value without reading
     * storage.
     */
    private static String cachedId;

    protected static String getDeviceId2() {
        return getOrCreateId("me.ele.foundation", "me.ele.foundation.device_id");
    }

    /**
     * Returns the first line of .security/.config under the external storage root. Returns null
     * when the read check fails, the file is missing, reading throws, or the file has no lines.
     */
    private static String readIdFromFile(Context context) {
        String id = null;
        if (PermissionUtils.canReadExternalStorage(context)) {
            File dir = new File(Environment.getExternalStorageDirectory(), "/.security");
            File file = new File(dir, ".config");
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                id = reader.readLine();
            } catch (IOException ignore) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return id;
    }

    /**
     * Looks in the preference first, then in Settings.System under the same key, then in the file,
     * and stops at the first non-empty hit. That hit is copied back into the preferences so the
     * next lookup ends at the first step. Returns null without a context.
     */
    private static String readId(SharedPreferences sp, String key) {
        Context context = ContextHolder.getContext();
        String id = null;
        if (context != null) {
            id = sp.getString(key, "");
            if (TextUtils.isEmpty(id)) {
                id = Settings.System.getString(context.getContentResolver(), key);
            }
            if (TextUtils.isEmpty(id)) {
                id = readIdFromFile(context);
            }
            if (!TextUtils.isEmpty(id)) {
                sp.edit().putString(key, id).apply();
            }
        }
        return id;
    }

    /**
     * Synchronized, so concurrent first calls create and store only one id. Without a context and
     * with nothing cached it returns null, leaving the cache empty so the next call tries again.
     */
    protected synchronized static String getOrCreateId(String name, String key) {
        if (TextUtils.isEmpty(cachedId)) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                // The Settings and file fallbacks are consulted only below M. From M on, only the
                // preferences are read.
                if (!isAtLeastMarshmallow()) {
                    cachedId = readId(sp, key);
                } else {
                    cachedId = sp.getString(key, "");
                }

                if (TextUtils.isEmpty(cachedId)) {
                    cachedId = generateUuid();
                    // generateUuid returns null on an encoding failure. In that case nothing is
                    // stored and null is returned.
                    if (!TextUtils.isEmpty(cachedId)) {
                        if (isAtLeastMarshmallow()) {
                            sp.edit().putString(key, cachedId).apply();
                        } else {
                            saveId(sp, key, cachedId);
                        }
                    }
                }
            }
        }
        return cachedId;
    }

    /**
     * Writes to the preferences, to Settings.System, and to the file. The settings write is
     * skipped without write-settings ability and its exceptions are swallowed. The file write does
     * its own storage check.
     */
    private static void saveId(SharedPreferences sp, String key, String id) {
        sp.edit().putString(key, id).apply();
        Context context = ContextHolder.getContext();
        if (context != null) {
            if (PermissionUtils.canWriteSettings(context)) {
                try {
                    Settings.System.putString(context.getContentResolver(), key, id);
                } catch (Exception ignore) {}
            }
            writeIdToFile(id, context);
        }
    }

    /**
     * Adds one line per declared field, private ones included. A String field X holding "a" adds
     * "X:a", an array {"p","q"} adds "X:p,q", and an int field adds only "X:". The Class object is
     * passed as the instance, which get ignores for static fields.
     */
    private static void appendFields(Class clazz, StringBuilder builder) throws IllegalAccessException {
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            builder.append(field.getName()).append(":");
            Object obj = field.get(clazz);
            if (obj instanceof String) {
                builder.append(obj);
            } else if (obj instanceof Object[]) {
                builder.append(TextUtils.join(",", (Object[]) obj));
            }
            builder.append("\n");
        }
    }

    /**
     * Overwrites .config with the id and no trailing newline, so readLine in readIdFromFile gets
     * the whole id back. The directory is created if missing, and any failure is silently ignored.
     */
    private static void writeIdToFile(String id, Context context) {
        if (PermissionUtils.canWriteExternalStorage(context)) {
            File dir = new File(Environment.getExternalStorageDirectory(), "/.security");
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(dir, ".config");
                try {
                    PrintWriter writer = new PrintWriter(file);
                    writer.print(id);
                    writer.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Android ID followed by the name and value of every field of Build and Build.VERSION.
     */
    @TargetApi(Build.VERSION_CODES.M)
    static byte[] buildFingerprintBytes() {
        // Uses the default charset. If reflection throws part way, the text gathered so far is
        // still hashed. A null Android ID is appended as "null".
        StringBuilder fullInfo = new StringBuilder();
        fullInfo.append(getAndroidId());
        try {
            appendFields(Build.class, fullInfo);
            appendFields(Build.VERSION.class, fullInfo);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return fullInfo.toString().getBytes();
    }

    private static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * UUID.nameUUIDFromBytes is an MD5 name-based UUID, so the same bytes always give the same id.
     * On M and later this makes the id repeatable for the same device data. Below M, the random
     * UUID part makes every generation different.
     */
    private static String generateUuid() {
        try {
            byte[] bytes;
            if (isAtLeastMarshmallow()) {
                bytes = buildFingerprintBytes();
            } else {
                bytes = buildRandomBytes();
            }
            return UUID.nameUUIDFromBytes(bytes).toString();
        } catch (UnsupportedEncodingException e) {
           e.printStackTrace();
        }
        return null;
    }

    /**
     * Parts are joined with "-", and a null part appears as the text "null".
     */
    private static byte[] buildRandomBytes() throws UnsupportedEncodingException {
        StringBuffer builder = new StringBuffer()
                .append(getPhoneDeviceId()).append("-")
                .append(getBuildSignature()).append("-")
                .append(getAndroidId()).append("-")
                .append(UUID.randomUUID().toString());
        return builder.toString().getBytes("UTF-8");
    }

    /**
     * Returns null without a context or without READ_PHONE_STATE. Below M, hasPermissions always
     * reports it as granted.
     */
    @SuppressLint("MissingPermission")
    private static String getPhoneDeviceId() {
        Context context = ContextHolder.getContext();
        String phoneDeviceId = null;
        if (context != null) {
            if (PermissionUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                phoneDeviceId = tm.getDeviceId();
            }
        }
        return phoneDeviceId;
    }

    /**
     * Returns "35" followed by 14 digits, each the last digit of a Build string's length, with
     * BOARD counted twice. A 12-character BOARD and a 6-character BRAND start the result as
     * "35226".
     */
    private static String getBuildSignature() {
        StringBuilder sb = new StringBuilder();
        sb.append("35");
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.CPU_ABI.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10);
        return sb.toString();
    }

    private static String getAndroidId() {
        Context context = ContextHolder.getContext();
        return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }

}
