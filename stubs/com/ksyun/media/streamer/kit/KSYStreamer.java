// Plain stand-in for the KSY streamer's KSYStreamer (no camera, no encoder): it keeps its settings;
// startRecord creates the file at the given path and writes a short stand-in body to it, and the
// info listener hears "file opened" (1) and, after stopRecord, "record stopped" (2) on the main looper.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.streamer.capture.AudioPlayerCapture;
import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.filter.audio.AudioFilterMgt;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class KSYStreamer {
    public static final int INFO_OPEN_FILE_SUCCESS = 1;
    public static final int INFO_FILE_RECORD_STOPPED = 2;

    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    /** the stats-log listener (nothing is logged here) */
    public interface OnLogEventListener {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final GLRender glRender = new GLRender();
    private final CameraCapture cameraCapture = new CameraCapture();
    private final AudioPlayerCapture audioPlayerCapture = new AudioPlayerCapture();
    private final ImgTexFilterMgt imgTexFilterMgt = new ImgTexFilterMgt();
    private final AudioFilterMgt audioFilterMgt = new AudioFilterMgt();
    private final AudioFilterMgt bgmAudioFilterMgt = new AudioFilterMgt();
    private OnInfoListener onInfoListener;
    private OnLogEventListener onLogEventListener;
    private GLSurfaceView displayPreview;
    private String recordPath;
    private long recordStart;
    private String bgmPath;
    private boolean bgmLoop;
    private float voiceVolume = 1f;
    private float previewFps, targetFps;
    private int videoInitKBitrate, videoMaxKBitrate, videoMinKBitrate, audioKBitrate;
    private int cameraCaptureResolution, previewResolution, targetResolution;
    private int videoCodecId, encodeMethod, cameraFacing;
    private boolean previewing, torchOn, audioMix, audioLowDelay;

    public KSYStreamer(Context context) { this.context = context; }

    public void setPreviewFps(float fps) { previewFps = fps; }

    public void setTargetFps(float fps) { targetFps = fps; }

    public void setVideoKBitrate(int initial, int max, int min) {
        videoInitKBitrate = initial;
        videoMaxKBitrate = max;
        videoMinKBitrate = min;
    }

    public void setAudioKBitrate(int kbps) { audioKBitrate = kbps; }

    public void setCameraCaptureResolution(int resolution) { cameraCaptureResolution = resolution; }

    public void setPreviewResolution(int resolution) { previewResolution = resolution; }

    public void setTargetResolution(int resolution) { targetResolution = resolution; }

    public void setVideoCodecId(int codecId) { videoCodecId = codecId; }

    public void setEncodeMethod(int method) { encodeMethod = method; }

    public void setCameraFacing(int facing) { cameraFacing = facing; }

    public void setDisplayPreview(GLSurfaceView view) { displayPreview = view; }

    public void setOnInfoListener(OnInfoListener listener) { onInfoListener = listener; }

    public void setOnLogEventListener(OnLogEventListener listener) { onLogEventListener = listener; }

    public void setEnableAudioMix(boolean enable) { audioMix = enable; }

    public void setEnableAudioLowDelay(boolean enable) { audioLowDelay = enable; }

    /**
     * This stub only sets a flag; the real streamer opens the camera and starts drawing its
     * preview.
     */
    public void startCameraPreview() { previewing = true; }

    public void switchCamera() { cameraFacing = cameraFacing == 0 ? 1 : 0; }

    public boolean toggleTorch(boolean open) {
        torchOn = open;
        return true;
    }

    public GLRender getGLRender() { return glRender; }

    public CameraCapture getCameraCapture() { return cameraCapture; }

    public AudioPlayerCapture getAudioPlayerCapture() { return audioPlayerCapture; }

    public ImgTexFilterMgt getImgTexFilterMgt() { return imgTexFilterMgt; }

    public AudioFilterMgt getAudioFilterMgt() { return audioFilterMgt; }

    public AudioFilterMgt getBGMAudioFilterMgt() { return bgmAudioFilterMgt; }

    public void setVoiceVolume(float volume) { voiceVolume = volume; }

    public float getVoiceVolume() { return voiceVolume; }

    public void startBgm(String path, boolean loop) {
        bgmPath = path;
        bgmLoop = loop;
    }

    public void stopBgm() { bgmPath = null; }

    /** Creates the file at path and writes the stand-in body; reports 1 (file opened). */
    public boolean startRecord(String path) {
        if (recordPath != null) return false;
        File file = new File(path);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        // This stub writes one fixed text line instead of encoded audio and video, and writes
        // nothing more before stopRecord; the real streamer records the captured camera and
        // microphone into this file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("KSYStreamer stand-in recording\n".getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            return false;
        }
        recordPath = path;
        recordStart = System.currentTimeMillis();
        post(INFO_OPEN_FILE_SUCCESS);
        return true;
    }

    /** Closes the recording; reports 2 (record stopped). */
    public void stopRecord() {
        if (recordPath == null) return;
        recordPath = null;
        post(INFO_FILE_RECORD_STOPPED);
    }

    /**
     * Both methods are empty in this stub; the real streamer pauses and resumes its capture and
     * preview along with the activity.
     */
    public void onPause() {}

    public void onResume() {}

    public void release() {
        stopRecord();
        previewing = false;
        onInfoListener = null;
    }

    private void post(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) onInfoListener.onInfo(what, 0, 0);
            }
        });
    }
}
