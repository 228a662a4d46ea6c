/*
 * Records one voice clip at a time into the app cache through a single shared MediaRecorder and
 * reports to one listener. startRecord drops any running clip, prepares the recorder and posts a
 * tick on the main looper. Each tick reports progress and volume and reposts itself until
 * stopRecord, cancelRecord or the length cap ends the clip. Both endings go through finish, which
 * sets recorder back to null; every public method checks that field to know whether a clip is
 * running.
 */
package me.oblato.fizz.util;

import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

import me.oblato.device.ContextHolder;

/**
 * Records one voice clip (AAC, cache/voice/<time>.m4a) at a time, up to setMaxDuration seconds.
 * Listener calls come on the main thread: start, progress and volume (0..7) every 100 ms, then
 * end plus success (with the length in s), fail or cancel. Clips under a second fail.
 */
public class AudioRecorder {
    /**
     * Gap between progress and volume reports, and so how finely the length cap is checked.
     */
    private static final long TICK_MS = 100;
    private static final int MIN_MS = 1000;
    /**
     * Shared by all callers through getInstance, so only one clip can be running app-wide.
     */
    private static AudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a clip is running; finish sets it back to null.
     */
    private MediaRecorder recorder;
    private RecordListener listener;
    private File file;
    /**
     * elapsedRealtime at start, so wall clock changes don't alter lengths.
     */
    private long startTime;
    /**
     * Length cap in seconds; tick compares it against elapsed milliseconds.
     */
    private int maxDuration = 60;

    public interface RecordListener {
        void onRecordStart();

        void onRecordEnd(Uri audioUri, boolean cancel);

        void onVolumeChanged(int level);

        void onRecordSuccess(Uri audioUri, int seconds);

        void onRecordFail();

        void onRecordCancel();

        void onRecordProgress(int recordedMs, long startElapsedRealtime);
    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /** In seconds. */
    public void setMaxDuration(int seconds) {
        this.maxDuration = seconds;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            listener.onRecordProgress((int) elapsed, startTime);
            int amplitude = 0;
            try {
                // getMaxAmplitude gives the peak since its last call, so each tick reports the
                // loudest sample of the past 100 ms; a failure reports 0.
                amplitude = recorder.getMaxAmplitude();
            } catch (RuntimeException ignored) {
            }
            // Scales the 16-bit peak to 0..7; for example 16384 * 8 / 32768 = 4, and the min keeps
            // the top at 7.
            listener.onVolumeChanged(Math.min(7, amplitude * 8 / 32768));
            // Checked only once per tick, so a clip can run up to 100 ms past the cap.
            if (elapsed >= maxDuration * 1000L) {
                stopRecord();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public void startRecord(RecordListener listener) {
        // Runs before the listener is replaced, so the clip being dropped reports its cancel to
        // its own listener.
        cancelRecord();
        this.listener = listener;
        File dir = new File(ContextHolder.getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".m4a");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file.delete();
            listener.onRecordFail();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        listener.onRecordStart();
        handler.postDelayed(tick, TICK_MS);
    }

    /** Ends the clip: success when it has at least a second, else fail. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Measured before finish so the release time isn't counted; 2500 ms gives 2 seconds and
        // 999 ms fails.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        boolean ok = finish();
        Uri uri = Uri.fromFile(file);
        listener.onRecordEnd(uri, false);
        if (ok && elapsed >= MIN_MS) {
            listener.onRecordSuccess(uri, (int) Math.min(maxDuration, elapsed / 1000));
        } else {
            file.delete();
            listener.onRecordFail();
        }
    }

    /** Drops the clip being recorded, if any. */
    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        finish();
        file.delete();
        listener.onRecordEnd(Uri.fromFile(file), true);
        listener.onRecordCancel();
    }

    private boolean finish() {
        // Removes the pending tick first, so it can't read the recorder after release.
        handler.removeCallbacks(tick);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A stop that throws means the file isn't a usable clip, so stopRecord reports fail.
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }
}
