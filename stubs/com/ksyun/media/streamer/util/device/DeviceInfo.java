// Plain stand-in for the KSY streamer's DeviceInfo: what the device's encoders can do.
package com.ksyun.media.streamer.util.device;

public class DeviceInfo {
    /** 1 when hardware H.264 encoding is known to work; the stand-in reports 0 (software) */
    public int encode_h264;
}
