// Plain stand-in for the KSY streamer's CameraCapture: there is no camera, so there are no camera
// parameters until some are set; the ones set are kept.
package com.ksyun.media.streamer.capture;

import android.hardware.Camera;

public class CameraCapture {
    private Camera.Parameters parameters;

    public Camera.Parameters getCameraParameters() { return parameters; }

    public void setCameraParameters(Camera.Parameters parameters) { this.parameters = parameters; }
}
