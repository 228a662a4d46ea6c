/*
 * Records a voice clip of up to 30 seconds, lets the user play it back, and hands its Uri to an
 * OnRecordDoneListener. Taps on the dialog's views go through onClick, which drives the shared
 * AudioRecorder instance. As the recorder's RecordListener, the class gets callbacks that start
 * the chronometer, move the progress ring and switch between the recording view and the review
 * view. Playback uses AudioPlayManager, with the playing flag tracking whether a preview is
 * running. The usual order is: tap the label to record, tap the record icon to stop, play to
 * preview, then done or cancel.
 */
package me.oblato.fizz.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;

import me.oblato.fizz.R;
import me.oblato.fizz.util.AudioRecorder;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.CircleProgress;

public class RecordDialog implements View.OnClickListener, AudioRecorder.RecordListener {

    private ImageView recordIcon;
    private ImageView playIcon;
    private Chronometer timer;
    private ImageView cancelIcon;
    private ImageView doneIcon;
    private TextView recordLabel;
    private Context context;
    /**
     * Set only in onRecordSuccess. It stays null until the first successful recording, so pressing
     * done before that passes null to the listener.
     */
    private Uri audioUri;
    private OnRecordDoneListener listener;
    private CircleProgress progressView;
    private AlertDialog dialog;
    /**
     * True from a play tap until playback stops or completes. onClick reads it to decide whether a
     * play tap starts or stops playback.
     */
    private boolean playing;

    public RecordDialog(Context context, OnRecordDoneListener listener) {
        this.context = context;
        this.listener = listener;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_record, null);
        recordIcon = (ImageView) dialogView.findViewById(R.id.iv_record);
        recordLabel = (TextView) dialogView.findViewById(R.id.tv_record);
        cancelIcon = (ImageView) dialogView.findViewById(R.id.iv_cancel);
        timer = ((Chronometer) dialogView.findViewById(R.id.tv_time));
        playIcon = ((ImageView) dialogView.findViewById(R.id.iv_play));
        doneIcon = ((ImageView) dialogView.findViewById(R.id.iv_done));
        progressView = ((CircleProgress) dialogView.findViewById(R.id.progress));
        // The progress ring is measured in milliseconds. 30000 matches the 30-second maximum given
        // to the recorder in onClick.
        progressView.setMaxProgress(30000);

        recordIcon.setOnClickListener(this);
        recordLabel.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        doneIcon.setOnClickListener(this);

        // The dialog cannot be cancelled with back or an outside tap. Only the done and cancel
        // icons close it, and both stop playback on the way out.
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .setView(dialogView)
                .setCancelable(false)
                .create();
    }

    /**
     * While recording, only the record icon is visible, and tapping it stops the recording. In
     * review, the play, done and re-record label views are visible instead.
     */
    private void setRecordingState(boolean recording) {
        if (recording) {
            playIcon.setVisibility(View.INVISIBLE);
            doneIcon.setVisibility(View.INVISIBLE);
            recordLabel.setVisibility(View.INVISIBLE);
            recordIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.VISIBLE);
            recordLabel.setVisibility(View.VISIBLE);
            recordIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(OnRecordDoneListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onRecordStart() {
        // Resetting the base to the current time makes the chronometer count from zero for each
        // new take.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        progressView.setSubCurProgress(0);
        setRecordingState(true);
    }

    @Override
    public void onRecordEnd(Uri audioUri, boolean cancel) {

    }

    @Override
    public void onVolumeChanged(int currentVolumeLevel) {

    }

    /**
     * Keeps the new clip's Uri and switches to review. The label now offers recording again.
     */
    @Override
    public void onRecordSuccess(Uri audioUri, int audioTime) {
        this.audioUri = audioUri;
        timer.stop();
        setRecordingState(false);
        recordLabel.setText("重新录音");
    }

    @Override
    public void onRecordFail() {

    }

    /**
     * Only the label and the record icon are switched back here. Play and done keep whatever
     * visibility they had during recording.
     */
    @Override
    public void onRecordCancel() {
        ToastUtil.showToast(context, "已取消");
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        progressView.setSubCurProgress(0);
        recordLabel.setText("重新录音");
        recordLabel.setVisibility(View.VISIBLE);
        recordIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRecordProgress(int recordingMills, long startRecordingTime) {
        // Elapsed time is measured against SystemClock.elapsedRealtime(), so startRecordingTime
        // must use that same clock. For example, if recording started at 100000 and the time is
        // now 112500, the progress is 12500 of 30000, about 42%.
        progressView.setSubCurProgress((int) (SystemClock.elapsedRealtime() - startRecordingTime));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record: {
                // Only stops the recorder. The switch to the review view happens in the
                // onRecordSuccess or onRecordCancel callbacks.
                AudioRecorder.getInstance().stopRecord();
                break;
            }
            case R.id.tv_record: {
                // Any preview is stopped before a new take starts, so playback and recording do
                // not overlap. The maximum duration is given in seconds.
                AudioPlayManager.getInstance().stopPlay();
                playing = false;
                AudioRecorder recorder = AudioRecorder.getInstance();
                recorder.setMaxDuration(30);
                recorder.startRecord(this);
                break;
            }
            case R.id.iv_play: {
                // A second tap while playing stops playback and restores the play icon without
                // starting anything.
                if (playing) {
                    playing = false;
                    playIcon.setImageResource(R.drawable.ic_record_play);
                    AudioPlayManager.getInstance().stopPlay();
                    return;
                }
                playing = true;
                playIcon.setImageResource(R.drawable.ic_pause_record);
                AudioPlayManager.getInstance().startPlay(context, audioUri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        // The player callbacks reset the flag and the icon when playback ends on
                        // its own, so the next tap starts a fresh preview.
                        playing = true;
                    }

                    @Override
                    public void onStop(Uri uri) {
                        playIcon.setImageResource(R.drawable.ic_record_play);
                        playing = false;
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        playIcon.setImageResource(R.drawable.ic_record_play);
                        playing = false;
                    }
                });
                break;
            }
            case R.id.iv_done: {
                // Playback is stopped before the Uri is handed over and the dialog closes.
                AudioPlayManager.getInstance().stopPlay();
                if (listener != null) {
                    listener.onDone(audioUri);
                }
                dialog.dismiss();
                break;
            }
            case R.id.iv_cancel: {
                // Cancelling discards everything: it closes the dialog, stops any preview and
                // cancels any recording in progress.
                dialog.dismiss();
                AudioPlayManager.getInstance().stopPlay();
                AudioRecorder.getInstance().cancelRecord();
                break;
            }
            default: {

            }
        }
    }

    public static interface OnRecordDoneListener {
        void onDone(Uri audioUri);
    }

}
