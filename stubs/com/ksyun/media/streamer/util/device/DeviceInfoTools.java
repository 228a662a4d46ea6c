// Plain stand-in for the KSY streamer's DeviceInfoTools: answers a DeviceInfo with no hardware encoding.
package com.ksyun.media.streamer.util.device;

public class DeviceInfoTools {
    private static final DeviceInfoTools INSTANCE = new DeviceInfoTools();
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public static DeviceInfoTools getInstance() { return INSTANCE; }

    public DeviceInfo getDeviceInfo() { return deviceInfo; }
}
