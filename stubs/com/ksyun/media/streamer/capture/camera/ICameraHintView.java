// Plain stand-in for the KSY streamer's ICameraHintView: the view that shows zoom and focus hints.
package com.ksyun.media.streamer.capture.camera;

import android.graphics.Rect;

public interface ICameraHintView {
    void updateZoomRatio(float ratio);

    void startFocus(Rect rect);

    void setFocused(boolean focused);
}
