package me.oblato.base.device;

import me.oblato.device.DeviceInfo2;

public class NetworkUtils {
    /** "WIFI", "2G", "3G", "4G" or "Unknown". */
    public static String getNetworkType() {
        return DeviceInfo2.getNetworkType();
    }
}
