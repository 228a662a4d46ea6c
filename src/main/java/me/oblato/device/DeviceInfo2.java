/*
 * Reports the current network type and the device id using the context from ContextHolder.
 * getDeviceId picks a preference file and key by package name before delegating to DeviceIdStore.
 */
package me.oblato.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class DeviceInfo2 {

    /**
     * 获取当前的网络类型。
     *
     * @return 网络类型,WIFI,2G,3G,4G,无网络或无法判断时为 Unknown
     */
    public static String getNetworkType() {
        // This default is kept when there is no context, no manager or no active network, when the
        // network is not connected, or when anything throws.
        String networkType = "Unknown";
        try {
            Context context = ContextHolder.getContext();
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        // Any connected network that is not WIFI is classified by its subtype. A
                        // subtype that matches no case, such as 0, yields Unknown.
                        networkType = info.getTypeName().equalsIgnoreCase("WIFI") ? "WIFI" : getNetworkGeneration(info.getSubtype());
                    }
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

        return networkType;
    }

    /**
     * Maps TelephonyManager subtype codes to a generation label. For example, NETWORK_TYPE_HSPAP
     * gives "3G" and NETWORK_TYPE_LTE gives "4G". Codes not listed here fall to "Unknown".
     */
    private static String getNetworkGeneration(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            default:
                return "Unknown";
        }
    }

    /**
     * Returns the device id, or an empty string when no context is available.
     *
     * @return device id
     */
    public static String getDeviceId() {
        Context context = ContextHolder.getContext();
        String id = "";
        if (context != null) {
            // Only the package "me.ele" uses its own preference file and key. Every other package
            // uses the store behind getDeviceId2.
            if ("me.ele".equals(context.getPackageName())) {
                id = DeviceIdStore.getOrCreateId("me.ele_device_id","me.ele_device_id");
            } else {
                id = getStoredDeviceId();
            }
        }
        return id;
    }

    /**
     * Skips the package check and the null-context guard of getDeviceId.
     */
    public static String getStoredDeviceId() {
        return DeviceIdStore.getDeviceId2();
    }

}
