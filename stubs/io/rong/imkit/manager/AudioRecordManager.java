// In-process stand-in for the Rong IM cloud SDK's IMKit (no network): hold-to-talk recording with
// MediaRecorder into the cache dir; on stop (unless marked for cancel) the clip is sent to the
// conversation as a VoiceMessage. A recorder that cannot start records and sends nothing.
package io.rong.imkit.manager;

import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;
    private Conversation.ConversationType type;
    private String targetId;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike IMKit's recorder, no recording popup is shown over rootView and no maximum length
     * stops the recording.
     */
    public void startRecord(View rootView, Conversation.ConversationType type, String targetId) {
        stop();
        this.type = type;
        this.targetId = targetId;
        cancel = false;
        file = new File(rootView.getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
            recorder = r;
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            r.release();
        }
    }

    public void willCancelRecord() {
        cancel = true;
    }

    public void continueRecord() {
        cancel = false;
    }

    public void stopRecord() {
        if (!stop()) return;
        if (cancel || targetId == null) {
            file.delete();
            return;
        }
        // A clip shorter than a second is still sent, counted as 1 second, where IMKit rejects
        // too-short recordings.
        int seconds = (int) Math.max(1, Math.round((System.currentTimeMillis() - startTime) / 1000.0));
        VoiceMessage voice = VoiceMessage.obtain(Uri.fromFile(file), seconds);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, voice), null, null, null);
    }

    private boolean stop() {
        if (recorder == null) return false;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        return true;
    }
}
