// Plain stand-in for the KSY streamer's CameraTouchHelper: there is no camera to focus or zoom, so
// a touch on the preview is only handed on to the added listeners.
package com.ksyun.media.streamer.capture.camera;

import android.view.MotionEvent;
import android.view.View;

import com.ksyun.media.streamer.capture.CameraCapture;

import java.util.ArrayList;
import java.util.List;

public class CameraTouchHelper implements View.OnTouchListener {
    private final List<OnTouchListener> listeners = new ArrayList<>();
    private CameraCapture cameraCapture;
    private ICameraHintView hintView;

    public interface OnTouchListener {
        boolean onTouch(View v, MotionEvent event);
    }

    public void setCameraCapture(CameraCapture cameraCapture) { this.cameraCapture = cameraCapture; }

    public void setCameraHintView(ICameraHintView hintView) { this.hintView = hintView; }

    public void addTouchListener(OnTouchListener listener) { listeners.add(listener); }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        for (OnTouchListener listener : listeners) handled |= listener.onTouch(v, event);
        return handled;
    }
}
