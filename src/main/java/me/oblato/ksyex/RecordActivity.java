/*
 * Drives a camera recording screen on top of a KSYStreamer: onCreate binds the views, builds the
 * streamer and wires up the beauty, filter, background-music and voice-change panels, and onResume
 * attaches the preview and starts the camera once camera and microphone permissions are granted.
 * Recording is asynchronous: startRecording flips mRecording at once, but the stop-side cleanup
 * (timer, thumbnail, discarding clips under five seconds) runs only when the streamer reports info
 * code 2. Video effects are rebuilt as a whole chain from mBeautyFilter, mFilter and mEffectFilter
 * each time one changes. Background-music pitch goes to the BGM filter manager, and the voice
 * effect goes to the main audio filter manager. A finished clip's path is handed on by a
 * package-scoped broadcast.
 */
package me.oblato.ksyex;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.c_2;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.e_2;
import com.ksyun.media.streamer.capture.camera.CameraTouchHelper;
import com.ksyun.media.streamer.filter.audio.AudioFilterBase;
import com.ksyun.media.streamer.filter.audio.KSYAudioEffectFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyProFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySoftFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySpecialEffectsFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.util.device.DeviceInfo;
import com.ksyun.media.streamer.util.device.DeviceInfoTools;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import me.oblato.ksyex.adapter.BeautyAdapter;
import me.oblato.ksyex.adapter.BgmAdapter;
import me.oblato.ksyex.adapter.SoundChangeAdapter;
import me.oblato.ksyex.filter.SpecialEffectsFilter;
import me.oblato.ksyex.model.MediaInfo;
import me.oblato.ksyex.util.FileUtils;
import me.oblato.ksyex.util.ItemProvider;
import me.oblato.ksyex.util.PermissionHelper;
import me.oblato.ksyex.widget.CameraHintView;
import me.oblato.ksyex.widget.SelectionToggle;
import me.oblato.ksyex.widget.VerticalSeekBar;

public class RecordActivity extends c_2 implements View.OnClickListener {

    /**
     * Request code for the music chooser; onActivityResult tells it apart from LOCAL_VIDEO_REQ by
     * this value.
     */
    private static final int REQUEST_PICK_MUSIC = 10010;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_SYSTEM_PERMISSION = 1;
    /**
     * Request code for LocalVideoActivity, whose result carries a MediaInfo extra that is
     * re-broadcast.
     */
    private static final int LOCAL_VIDEO_REQ = 10011;

    private GLSurfaceView mCameraPreview;
    private KSYStreamer mStreamer;
    private DeviceInfo mDevInfo;
    private CameraHintView mCameraHintView;
    private VerticalSeekBar mExposureBar;
    private ImageView mBack, mSwitchCameraBtn;
    private View mFlashBtn;
    private ImageView mRecordStart;
    private TextView mRecordInfo;
    private ImageView mOkBtn;
    private Chronometer mTimer;
    private ImageView ivLocalVideo;

    private ImageView mBeautyBtn;
    private ImageView mBgmBtn;
    private ImageView mSoundEffectBtn;

    private View mDefaultBottomLayout;
    private View mBeautySelectLayout;
    private View mBgmSelectLayout;
    private View mSoundEffectLayout;

    private AppCompatSeekBar mRecordMicAudioPts;
    private AppCompatSeekBar mRecordMusicAudioPts;
    private VolumeChangeListener mVolumeListener;

    /**
     * Animator that fades a view out after a touch; it is cancelled and nulled whenever the view
     * is touched again or hidden by hand.
     */
    private ValueAnimator mClickAnimator;
    /**
     * Set by the cancel callback so the end callback, which also runs after a cancel, knows not to
     * hide the view; it is cleared again in that end callback.
     */
    private boolean mClickAnimatorCanceled;
    private boolean mVoicePlaying;
    private RecyclerView mSoundChangeRecycler;
    private SoundChangeAdapter mSoundChangeAdapter;
    private RecyclerView mFilterRecycler;
    private BgmAdapter mBgmAdapter;
    private RecyclerView mBgmRecycler;
    private ImageView mPitchMinus;
    private ImageView mPitchPlus;
    private TextView mPitchValueText;
    private RecyclerView mBeautyRecycler;
    /**
     * Audio effect constant currently applied to the microphone, or 0 for none; applyAudioEffect
     * reads it.
     */
    private int mVoiceType = 0;
    private TextView mItemBeauty;
    private View mItemBeautyIndicator;
    private View mRecordBeautyChoose;
    private TextView mItemFilter;
    private View mItemFilterIndicator;
    private View mRecordFilterChoose;
    /**
     * Background-music pitch step, kept within -3..3 by adjustPitch and set back to 0 by
     * resetPitch.
     */
    private int mPitchLevel = 0;
    private ImageView mOriginBeauty;
    private ImageView mBorderBeaty;
    private TextView mOriginBeautyText;
    private ImageView mOriginFilter;
    private ImageView mBorderFilter;
    private TextView mOriginFilterText;
    /**
     * Key into mTabs of the tab that is currently active; 0 is the beauty tab and 1 the filter
     * tab, as bindViews registers them.
     */
    private int mSelectedTab = 0;
    private SparseArray<SelectionToggle> mTabs = new SparseArray<>();
    /**
     * True from the moment startRecording is called until the streamer reports info code 2, so the
     * stop request alone does not clear it.
     */
    private boolean mRecording = false;
    private String mRecordPath;
    private boolean mFlashOn = false;
    /**
     * Voice effects offered in the sound-change list, reached with the adapter position minus one,
     * since onNone covers "no effect".
     */
    private static final int[] mSoundEffect = new int[]{
            KSYAudioEffectFilter.AUDIO_EFFECT_TYPE_MALE,
            KSYAudioEffectFilter.AUDIO_EFFECT_TYPE_FEMALE,
            KSYAudioEffectFilter.AUDIO_EFFECT_TYPE_HEROIC,
            KSYAudioEffectFilter.AUDIO_EFFECT_TYPE_ROBOT
    };
    /**
     * Position of the chosen colour-filter item, or -1 if none has ever been chosen;
     * applyBeautyFilters uses it to pick the filter class.
     */
    private int mFilter = -1;
    /**
     * Beauty preset code: 100 means no beauty filter, and 101 to 104 select the cases in
     * applyBeautyFilters.
     */
    private int mBeautyFilter = 100;
    /**
     * Effect id passed to the special-effects filter; 0 means no effect and keeps that filter out
     * of the chain.
     */
    private int mEffectFilter = 0;

    /**
     * Reacts to streamer events: code 1 starts the chronometer, code 2 finishes a recording, and
     * 3001 shows a network warning; any other code is ignored.
     */
    private KSYStreamer.OnInfoListener mOnInfoListener = new KSYStreamer.OnInfoListener() {
        @Override
        public void onInfo(int what, int msg1, int msg2) {
            switch (what) {
                // Counting starts from the moment this event arrives, not from the click, so the
                // minimum-length check below measures the time the streamer actually recorded.
                case 1:
                    mTimer.setVisibility(View.VISIBLE);
                    mTimer.setBase(SystemClock.elapsedRealtime());
                    mTimer.start();
                    break;
                // End of recording: the record button drawable goes back to level 1 and mRecording
                // is cleared here, before resetTimer, because resetTimer does nothing while
                // mRecording is still true.
                case 2:
                    mRecordInfo.setText("");
                    mRecordInfo.setVisibility(View.VISIBLE);
                    mRecordStart.getDrawable().setLevel(1);
                    mRecording = false;

                    // Elapsed time is measured against the base set when code 1 arrived; for
                    // example, base 10000 and now 13000 give 3000 ms, which is under 5000, so that
                    // file is deleted and no OK button is shown.
                    long startTime = mTimer.getBase();
                    Long currTime = SystemClock.elapsedRealtime();
                    if (currTime - startTime < 5000) {
                        Toast.makeText(RecordActivity.this, "", Toast.LENGTH_SHORT).show();
                        deleteRecordFile(mRecordPath);
                    } else {
                        mOkBtn.setVisibility(View.VISIBLE);
                        scanAndShowThumbnail();
                    }
                    // The local-video entry is shown again whichever branch ran, since
                    // startRecording hid it.
                    ivLocalVideo.setVisibility(View.VISIBLE);
                    resetTimer();
                    break;
                case 3001:
                    Toast.makeText(RecordActivity.this, "Network not good!", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keeps the exposure bar visible while it is pressed: a down event cancels a running fade, and
     * lifting or cancelling the touch starts a new one; returning false leaves the seek bar's own
     * touch handling in effect.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mClickAnimator != null) {
                        mClickAnimator.cancel();
                        mClickAnimator = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fadeOutView(v);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Builds an .mp4 path named after the current time in milliseconds, such as "<millis>.mp4",
     * under the public Movies folder when external storage is mounted, falling back to the
     * external storage root if that folder is missing, and under the system root directory
     * otherwise.
     */
    private String createOutputPath() {
        String filePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            if (dir == null || !dir.exists()) {
                dir = Environment.getExternalStorageDirectory();
            }
            // Appending an empty string turns the File into its absolute path text.
            filePath = dir.getAbsoluteFile() + "";
            File fDir = new File(filePath);
            if (!fDir.exists()) {
                fDir.mkdir();
            }
            filePath = filePath + "/" + System.currentTimeMillis() + ".mp4";
        } else {
            filePath = Environment.getRootDirectory().getAbsolutePath() + "";
            File fDir = new File(filePath);
            if (!fDir.exists()) {
                fDir.mkdirs();
            }
            filePath = filePath + "/" + System.currentTimeMillis() + ".mp4";
        }
        return filePath;
    }

    /**
     * Does nothing if a recording is already running; otherwise it creates a fresh path, starts
     * the streamer writing to it, hides the controls that must not be used mid-recording and
     * switches the record button drawable to level 2.
     */
    private void startRecording() {
        if (!mRecording) {
            mRecordPath = createOutputPath();
            mStreamer.startRecord(mRecordPath);
            ivLocalVideo.setVisibility(View.INVISIBLE);
            mRecordInfo.setVisibility(View.INVISIBLE);
            mOkBtn.setVisibility(View.INVISIBLE);
            mRecordStart.getDrawable().setLevel(2);
            mRecording = true;
        }
    }

    /**
     * Only asks the streamer to stop; the state changes and file handling happen later in the
     * onInfo code-2 branch.
     */
    private void stopRecording() {
        mStreamer.stopRecord();
    }

    /**
     * Hides all three option panels and brings back the default bottom bar; it is used by back
     * presses and by taps on the preview.
     */
    private void showDefaultBottomLayout() {
        mBgmSelectLayout.setVisibility(View.INVISIBLE);
        mBeautySelectLayout.setVisibility(View.INVISIBLE);
        mSoundEffectLayout.setVisibility(View.INVISIBLE);
        mDefaultBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped while a recording is running so the visible timer is not cleared; the onInfo code-2
     * branch clears mRecording first and then calls this.
     */
    private void resetTimer() {
        if (!mRecording) {
            mTimer.setVisibility(View.GONE);
            mTimer.setBase(SystemClock.elapsedRealtime());
            mTimer.stop();
        }
    }

    /**
     * The media-scanner broadcast asks the system to index the new file so it shows up in the
     * device's media library.
     */
    private void scanAndShowThumbnail() {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(mRecordPath))));
        e_2.a(this).a(mRecordPath).a(new com.d.a.g.d_2().h()).a(ivLocalVideo);
    }

    /**
     * Maps the 0..100 progress of the vertical exposure bar onto the camera's
     * exposure-compensation range.
     */
    private VerticalSeekBar.OnSeekListener createExposureListener() {
        return new VerticalSeekBar.OnSeekListener() {
            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar) {
            }

            @Override
            public void onTouchStateChanged(boolean touched) {
            }

            @Override
            public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
                Camera.Parameters parameters = mStreamer.getCameraCapture().getCameraParameters();
                if (parameters != null && parameters.getMaxExposureCompensation() > parameters.getMinExposureCompensation()) {
                    int minEV = parameters.getMinExposureCompensation();
                    int maxEV = parameters.getMaxExposureCompensation();
                    // Progress units per EV step, using integer division: with minEV -12 and maxEV
                    // 12, range is 100/24 = 4.
                    int range = 100 / (maxEV - minEV);
                    // With range 4, progress 50 gives 50/4 - 12 = 0 EV, while progress 100 gives
                    // 25 - 12 = 13, which Math.min caps at 12.
                    int value = Math.min(progress / range + minEV, maxEV);
                    parameters.setExposureCompensation(value);
                }
                // The parameters are written back even when the branch above did not run.
                mStreamer.getCameraCapture().setCameraParameters(parameters);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
            }
        };
    }

    /**
     * Stores the effect id and rebuilds the whole video filter chain, so the current beauty preset
     * is kept alongside it.
     */
    private void setEffectType(int type) {
        mEffectFilter = type;
        applyBeautyFilters();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller start this screen as a new task.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 淡出View
     *
     * @param view 将要淡出的View
     */
    private void fadeOutView(final View view) {
        // Animates alpha from 1 to 0 over 3000 ms; when that finishes the view is made INVISIBLE
        // and its alpha stays at 0 until something resets it.
        mClickAnimator = ValueAnimator.ofFloat(1, 0);
        mClickAnimator.setDuration(3000);
        mClickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        // A cancel restores full opacity and raises the flag, because onAnimationEnd also runs
        // after onAnimationCancel and must not hide the view in that case.
        mClickAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setAlpha(1f);
                mClickAnimatorCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mClickAnimatorCanceled) {
                    view.setVisibility(View.INVISIBLE);
                }
                mClickAnimatorCanceled = false;
            }
        });
        mClickAnimator.start();
    }

    /**
     * Restores the microphone volume if it is at zero before starting the track, so voice and
     * music are both heard in the mix.
     */
    private void startBgm(String path) {
        mVoicePlaying = true;
        ensureVoiceVolume();
        mStreamer.startBgm(path, true);
    }

    /**
     * A negative flag lowers the pitch and any other value raises it, clamped to -3..3; at 3
     * another press leaves it at 3 but still rebuilds the filter.
     */
    private void adjustPitch(int flag) {
        if (flag < 0) {
            if (mPitchLevel > -3) {
                mPitchLevel--;
            }
        } else {
            if (mPitchLevel < 3) {
                mPitchLevel++;
            }
        }

        mPitchValueText.setText(mPitchLevel + "");

        // A new pitch filter is built on every press and replaces whatever was on the
        // background-music filter manager, so only the music is pitched and the microphone is not.
        KSYAudioEffectFilter pitchFilter = new KSYAudioEffectFilter(KSYAudioEffectFilter.AUDIO_EFFECT_TYPE_PITCH);
        pitchFilter.setPitchLevel(mPitchLevel);
        mStreamer.getBGMAudioFilterMgt().setFilter(pitchFilter);
    }

    /**
     * Discards a recording that onInfo found too short.
     */
    private void deleteRecordFile(String filePath) {
        if (new File(filePath).exists()) {
            new File(filePath).delete();
        }
    }

    /**
     * Shared by both volume bars and tells them apart by view id; progress 0..100 becomes a volume
     * of 0.0..1.0, so 75 gives 0.75.
     */
    private class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made in code, such as the setProgress calls in setupBgmList and
            // ensureVoiceVolume, are ignored, so they do not feed back into the streamer.
            if (fromUser) {
                float volume = progress / 100.0f;

                if (seekBar.getId() == R.id.record_mic_audio_volume) {
                    mStreamer.setVoiceVolume(volume);
                } else if (R.id.record_music_audio_volume == seekBar.getId()) {
                    // Music volume is applied straight to the player's MediaPlayer with the same
                    // value for the left and right channels.
                    mStreamer.getAudioPlayerCapture().getMediaPlayer().setVolume(volume, volume);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * The activated state of the "origin" label doubles as the stored selection; the beauty item
     * click handler reads it back with isActivated.
     */
    private void setBeautyOriginSelected(boolean selected) {
        if (selected) {
            mBorderBeaty.setVisibility(View.VISIBLE);
            mOriginBeautyText.setActivated(true);
        } else {
            mBorderBeaty.setVisibility(View.INVISIBLE);
            mOriginBeautyText.setActivated(false);
        }
    }

    /**
     * Activates the toggle stored at the given index and deactivates the one at mSelectedTab; if
     * the index is already selected, nothing changes.
     */
    private void selectTab(int index) {
        SelectionToggle prev = mTabs.get(index + 0);
        SelectionToggle curr = mTabs.get(mSelectedTab + 0);

        if (index != mSelectedTab) {
            prev.setActiveState(true);
            curr.setActiveState(false);
            mSelectedTab = index;
        }
    }

    /**
     * Pitch buttons and the music volume bar only make sense while a track is playing; each view
     * is null-checked because this can run before setupBgmList has found them.
     */
    private void setMusicControlsEnabled(boolean enabled) {
        if (mPitchMinus != null) {
            mPitchMinus.setEnabled(enabled);
        }
        if (mPitchPlus != null) {
            mPitchPlus.setEnabled(enabled);
        }
        if (mRecordMusicAudioPts != null) {
            mRecordMusicAudioPts.setEnabled(enabled);
        }
    }

    /**
     * Starts the preview only when both camera and microphone are granted; otherwise it asks for
     * both on Android M and later when showDetail is true, or just shows a toast.
     */
    private void checkPermissionsAndStartPreview(boolean showDetail) {
        int camera = android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int record = android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (camera == PackageManager.PERMISSION_GRANTED && record == PackageManager.PERMISSION_GRANTED) {
            mStreamer.startCameraPreview();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && showDetail) {
                android.support.v4.app.ActivityCompat.requestPermissions(RecordActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        REQUEST_SYSTEM_PERMISSION);
            } else {
                Toast.makeText(this, "No CAMERA or AudioRecord permission, please check", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Device capabilities are read before createStreamer, which checks mDevInfo for H.264 encoder
     * support.
     */
    private void loadDeviceInfo() {
        DeviceInfoTools devInfoTool = DeviceInfoTools.getInstance();
        mDevInfo = devInfoTool.getDeviceInfo();
    }

    /**
     * Built-in settings are applied only when the launching intent has no "config" extra; the
     * camera facing below is set in either case.
     */
    private void createStreamer() {
        mStreamer = new KSYStreamer(this);
        if (!getIntent().hasExtra("config")) {
            mStreamer.setPreviewFps(20);
            mStreamer.setTargetFps(20);
            mStreamer.setVideoKBitrate(800, 1200, 600);
            mStreamer.setAudioKBitrate(48);
            mStreamer.setCameraCaptureResolution(4);
            /** 设置预览分辨率 */
            mStreamer.setPreviewResolution(3);
            /** 设置目标分辨率 */
            mStreamer.setTargetResolution(2);
            // The codec and encode-method settings change only when mDevInfo is present and
            // reports encode_h264 equal to 1.
            if (mDevInfo != null && mDevInfo.encode_h264 == 1) {
                mStreamer.setVideoCodecId(1);
                mStreamer.setEncodeMethod(2);
            }
        }
        mStreamer.setCameraFacing(0);
    }

    /**
     * Finds and wires the main controls and registers the beauty tab under key 0, already active,
     * and the filter tab under key 1, matching the initial mSelectedTab of 0.
     */
    private void bindViews() {
        mCameraPreview = (GLSurfaceView) findViewById(R.id.camera_preview);
        mCameraHintView = (CameraHintView) findViewById(R.id.camera_hint);
        mExposureBar = (VerticalSeekBar) findViewById(R.id.exposure_seekBar);
        mExposureBar.setOnTouchListener(mTouchListener);
        // The starting progress is set before the change listener is attached, so no camera call
        // is made here, before the streamer exists.
        mExposureBar.setProgress(50);
        mExposureBar.setSecondaryProgress(50);
        mExposureBar.setOnSeekBarChangeListener(createExposureListener());
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setOnClickListener(this);
        mSwitchCameraBtn = (ImageView) findViewById(R.id.switch_camera);
        mSwitchCameraBtn.setOnClickListener(this);
        mFlashBtn = findViewById(R.id.flash);
        mFlashBtn.setOnClickListener(this);
        mRecordStart = (ImageView) findViewById(R.id.click_to_record);
        mRecordStart.setOnClickListener(this);
        mRecordInfo = (TextView) findViewById(R.id.click_to_record_text);
        mOkBtn = (ImageView) findViewById(R.id.click_to_record_done);
        mOkBtn.setOnClickListener(this);
        mTimer = ((Chronometer) findViewById(R.id.chronometer));
        ivLocalVideo = (ImageView) findViewById(R.id.iv_local_video);
        ivLocalVideo.setOnClickListener(this);

        mDefaultBottomLayout = findViewById(R.id.default_bottom_layout);
        mBeautyBtn = ((ImageView) findViewById(R.id.record_beauty));
        mBeautyBtn.setOnClickListener(this);
        mBgmBtn = (ImageView) findViewById(R.id.record_bgm);
        mBgmBtn.setOnClickListener(this);
        mSoundEffectBtn = (ImageView) findViewById(R.id.record_sound_effect);
        mSoundEffectBtn.setOnClickListener(this);
        mBeautySelectLayout = findViewById(R.id.item_beauty_select);

        mItemBeauty = (TextView) findViewById(R.id.item_beauty);
        mItemBeauty.setOnClickListener(this);
        mItemBeautyIndicator = findViewById(R.id.item_beauty_indicator);
        mRecordBeautyChoose = findViewById(R.id.record_beauty_choose);
        SelectionToggle select = new SelectionToggle(mItemBeauty, mItemBeautyIndicator, mRecordBeautyChoose, this);
        select.setActiveState(true);
        mTabs.put(0, select);

        mItemFilter = (TextView) findViewById(R.id.item_filter);
        mItemFilter.setOnClickListener(this);
        mItemFilterIndicator = findViewById(R.id.item_filter_indicator);
        mRecordFilterChoose = findViewById(R.id.record_filter_choose);
        select = new SelectionToggle(mItemFilter, mItemFilterIndicator, mRecordFilterChoose, this);
        mTabs.put(1, select);

        mFilterRecycler = (RecyclerView) findViewById(R.id.filter_recyclerView);

        mBgmSelectLayout = findViewById(R.id.item_bgm_select);

        mSoundEffectLayout = findViewById(R.id.item_sound_effect);
    }

    /**
     * Sets up the beauty preset list with "origin" (no beauty) selected; list positions 0..3 map
     * through beautyMap to the codes 101..104 that applyBeautyFilters switches on.
     */
    private void setupBeautyList() {
        mOriginBeauty = ((ImageView) findViewById(R.id.iv_beauty_origin));
        mBorderBeaty = ((ImageView) findViewById(R.id.iv_beauty_border));
        mOriginBeautyText = ((TextView) findViewById(R.id.tv_beauty_origin));
        mBeautyRecycler = (RecyclerView) findViewById(R.id.beauty_recyclerView);

        setBeautyOriginSelected(true);

        final List<BeautyAdapter.BeautyItem> list = ItemProvider.getBeautyItems(this);
        final BeautyAdapter adapter = new BeautyAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBeautyRecycler.setLayoutManager(layoutManager);

        final int[] beautyMap = {101, 102, 103, 104};

        final BeautyAdapter.OnItemClickListener itemClickListener = new BeautyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Clicking a preset deselects "origin" first; for example, position 2 maps to 103,
                // which adds a pro beauty filter with ruddy ratio 0.15.
                boolean active = mOriginBeautyText.isActivated();
                if (active) {
                    setBeautyOriginSelected(false);
                }

                mBeautyFilter = beautyMap[index];

                applyBeautyFilters();
            }
        };

        mOriginBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearSelection();
                setBeautyOriginSelected(true);
                // Code 100 matches no case in applyBeautyFilters, so the chain keeps only the
                // colour effect, if there is one.
                mBeautyFilter = 100;
                applyBeautyFilters();
            }
        });
        adapter.setOnItemClickListener(itemClickListener);

        mBeautyRecycler.setAdapter(adapter);
    }

    /**
     * Sets up the colour filter list with "origin" selected; each position is kept in mFilter and
     * mapped through filterMap to the effect id.
     */
    private void setupFilterList() {
        List<BeautyAdapter.BeautyItem> list = ItemProvider.getFilterItems(this);

        mOriginFilter = (ImageView) findViewById(R.id.iv_filter_origin);
        mBorderFilter = (ImageView) findViewById(R.id.iv_filter_border);
        mOriginFilterText = (TextView) findViewById(R.id.tv_filter_origin);
        setFilterOriginSelected(true);
        mFilterRecycler = (RecyclerView) findViewById(R.id.filter_recyclerView);

        final BeautyAdapter adapter = new BeautyAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterRecycler.setLayoutManager(layoutManager);


        // Seventeen entries: positions 0..12 use ImgBeautySpecialEffectsFilter because mFilter is
        // under 13, while positions 13..16 reuse ids 1..4 with SpecialEffectsFilter; for example,
        // position 14 gives SpecialEffectsFilter with id 2.
        final int[] filterMap = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2, 3, 4};

        final BeautyAdapter.OnItemClickListener itemOnClick = new BeautyAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int i) {
                boolean originActive = mOriginFilterText.isActivated();
                if (originActive) {
                    setFilterOriginSelected(false);
                }
                // mFilter must be set before setEffectType, because setEffectType rebuilds the
                // chain and reads mFilter to choose the filter class.
                mFilter = i;
                setEffectType(filterMap[i]);
            }
        };

        mOriginFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Effect id 0 removes the colour effect from the chain even though mFilter keeps
                // the last position.
                setEffectType(0);

                adapter.clearSelection();
                setFilterOriginSelected(true);
            }
        });
        adapter.setOnItemClickListener(itemOnClick);

        mFilterRecycler.setAdapter(adapter);
    }

    /**
     * Builds the full video filter chain from scratch: at most one beauty filter followed by at
     * most one colour effect; an empty chain clears the manager with null.
     */
    private void applyBeautyFilters() {
        List<ImgTexFilterBase> effects = new LinkedList<>();

        // Codes 102, 103 and 104 all use ImgBeautyProFilter with grind and whiten at 0.5; 103 and
        // 104 use the three-argument constructor and differ only in ruddy ratio, 0.15 versus 0.3.
        switch (mBeautyFilter) {
            case 101: {
                ImgBeautySoftFilter beauty = new ImgBeautySoftFilter(mStreamer.getGLRender());
                beauty.setGrindRatio(0.5f);
                effects.add(beauty);
                break;
            }
            case 102: {
                ImgBeautyProFilter beauty = new ImgBeautyProFilter(mStreamer.getGLRender(), getApplicationContext());
                beauty.setGrindRatio(0.5f);
                beauty.setWhitenRatio(0.5f);
                beauty.setRuddyRatio(0.0f);
                effects.add(beauty);
                break;
            }
            case 103: {
                ImgBeautyProFilter beauty = new ImgBeautyProFilter(mStreamer.getGLRender(), getApplicationContext(), 3);
                beauty.setGrindRatio(0.5f);
                beauty.setWhitenRatio(0.5f);
                beauty.setRuddyRatio(0.15f);
                effects.add(beauty);
                break;
            }
            case 104: {
                ImgBeautyProFilter beauty = new ImgBeautyProFilter(mStreamer.getGLRender(), getApplicationContext(), 3);
                beauty.setGrindRatio(0.5f);
                beauty.setWhitenRatio(0.5f);
                beauty.setRuddyRatio(0.3f);
                effects.add(beauty);
                break;
            }
            default:
                break;
        }

        // The effect is added only once a filter position has been picked and the effect id is not
        // 0, so choosing "origin" leaves it out.
        if ((mFilter != -1) && (mEffectFilter != 0)) {
            if (mFilter < 13) {
                ImgBeautySpecialEffectsFilter beauty = new ImgBeautySpecialEffectsFilter(mStreamer.getGLRender(), getApplicationContext(), mEffectFilter);
                effects.add(beauty);
            } else {
                SpecialEffectsFilter effectFilter = new SpecialEffectsFilter(mStreamer.getGLRender(), getApplicationContext(), mEffectFilter);
                effects.add(effectFilter);
            }
        }

        if (effects.size() > 0) {
            mStreamer.getImgTexFilterMgt().setFilter(effects);
        } else {
            mStreamer.getImgTexFilterMgt().setFilter((ImgTexFilterBase) null);
        }
    }

    /**
     * Sets up the voice-change list; onNone clears the effect, and onSelect(i) maps adapter
     * position i to mSoundEffect[i - 1], so position 2 selects the female effect.
     */
    private void setupSoundChangeList() {
        mSoundChangeRecycler = (RecyclerView) findViewById(R.id.sound_change_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSoundChangeRecycler.setLayoutManager(layoutManager);

        List<SoundChangeAdapter.SoundChangeItem> list = ItemProvider.getSoundChangeItems(getApplicationContext(), 0);
        SoundChangeAdapter.SoundChangeListener listener = new SoundChangeAdapter.SoundChangeListener() {
            @Override
            public void onNone() {
                mVoiceType = 0;
                applyAudioEffect();
            }

            @Override
            public void onSelect(int i) {
                mVoiceType = mSoundEffect[i - 1];
                applyAudioEffect();
            }
        };
        mSoundChangeAdapter = new SoundChangeAdapter(this, list);
        mSoundChangeAdapter.setListener(listener);
        mSoundChangeRecycler.setAdapter(mSoundChangeAdapter);
    }

    /**
     * Rebuilds the microphone filter list from mVoiceType alone; when it is 0 the manager gets
     * null, which removes any previous effect.
     */
    private void applyAudioEffect() {
        List<AudioFilterBase> effects = new LinkedList<>();

        if (mVoiceType != 0) {
            KSYAudioEffectFilter filter = new KSYAudioEffectFilter(mVoiceType);
            effects.add(filter);
        }

        if (effects.size() > 0) {
            mStreamer.getAudioFilterMgt().setFilter(effects);
        } else {
            mStreamer.getAudioFilterMgt().setFilter((AudioFilterBase) null);
        }
    }

    /**
     * Turns on audio mixing so background music can be mixed with the microphone, then sets the
     * pitch and volume controls and the music list; the music controls start disabled until a
     * track plays.
     */
    private void setupBgmList() {
        mVolumeListener = new VolumeChangeListener();
        mStreamer.setEnableAudioMix(true);

        mPitchMinus = (ImageView) findViewById(R.id.pitch_minus);
        mPitchMinus.setOnClickListener(this);
        mPitchPlus = (ImageView) findViewById(R.id.pitch_plus);
        mPitchPlus.setOnClickListener(this);
        mPitchValueText = (TextView) findViewById(R.id.pitch_text);

        mRecordMicAudioPts = (AppCompatSeekBar) findViewById(R.id.record_mic_audio_volume);
        mRecordMicAudioPts.setOnSeekBarChangeListener(mVolumeListener);
        // Both volume bars start from the streamer's current values times 100, so 1.0 shows as
        // 100.
        mRecordMicAudioPts.setProgress((int) (mStreamer.getVoiceVolume() * 100));
        mRecordMusicAudioPts = (AppCompatSeekBar) findViewById(R.id.record_music_audio_volume);
        mRecordMusicAudioPts.setOnSeekBarChangeListener(mVolumeListener);
        mRecordMusicAudioPts.setProgress((int) (mStreamer.getAudioPlayerCapture().getVolume() * 100));

        setMusicControlsEnabled(false);

        List<BgmAdapter.BgmItem> list = ItemProvider.getBgmItems(getApplicationContext());
        mBgmAdapter = new BgmAdapter(this, list);
        mBgmRecycler = (RecyclerView) findViewById(R.id.bgm_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBgmRecycler.setLayoutManager(layoutManager);

        setMusicControlsEnabled(false);

        // onSelect reports true only if read-storage permission is granted and playback was
        // started, returning false otherwise without enabling the controls; every path resets the
        // pitch first, so a new track starts at level 0.
        BgmAdapter.BgmListener bgmListener = new BgmAdapter.BgmListener() {
            @Override
            public void onStop() {
                setMusicControlsEnabled(false);
                resetPitch();
                stopBgmPlayback();
            }

            @Override
            public boolean onSelect(String url) {
                boolean ret = true;
                if (PermissionHelper.isPermissionGranted(RecordActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    setMusicControlsEnabled(true);
                    resetPitch();
                    startBgm(url);
                } else {
                    ret = false;
                }
                return ret;
            }

            @Override
            public void onLocalPick() {
                resetPitch();
                pickLocalMusic();
            }
        };
        mBgmAdapter.setListener(bgmListener);

        mBgmRecycler.setAdapter(mBgmAdapter);
    }

    /**
     * Sets the level and its label back to 0 and removes the pitch filter from the
     * background-music chain.
     */
    private void resetPitch() {
        mPitchLevel = 0;
        mPitchValueText.setText("0");
        mStreamer.getBGMAudioFilterMgt().setFilter((AudioFilterBase) null);
    }

    /**
     * Stops the music and makes sure the microphone is not left silent afterwards.
     */
    private void stopBgmPlayback() {
        mVoicePlaying = false;
        mStreamer.stopBgm();
        ensureVoiceVolume();
    }

    /**
     * If the mic volume is exactly 0, it is set back to 1.0 and the bar is moved to 100; the bar
     * change is made in code, so VolumeChangeListener ignores it.
     */
    private void ensureVoiceVolume() {
        if (mStreamer.getVoiceVolume() == 0.0f) {
            mStreamer.setVoiceVolume(1.0f);
            mRecordMicAudioPts.setProgress((int) (mStreamer.getVoiceVolume() * 100));
            mRecordMicAudioPts.setEnabled(true);
        }
    }

    /**
     * Opens a system chooser for a music file; the result comes back to onActivityResult under
     * REQUEST_PICK_MUSIC, and if no app can handle it the exception is only logged.
     */
    private void pickLocalMusic() {
        Intent chooser = Intent.createChooser(FileUtils.createPickIntent(), "导入本地音乐");
        try {
            startActivityForResult(chooser, REQUEST_PICK_MUSIC);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the default bottom bar for the beauty/filter panel; the other panels are hidden later
     * by showDefaultBottomLayout.
     */
    private void showBeautyPanel() {
        mDefaultBottomLayout.setVisibility(View.INVISIBLE);
        if (mBeautySelectLayout.getVisibility() != View.VISIBLE) {
            mBeautySelectLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showBgmPanel() {
        mDefaultBottomLayout.setVisibility(View.INVISIBLE);
        if (mBgmSelectLayout.getVisibility() != View.VISIBLE) {
            mBgmSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showSoundEffectPanel() {
        mDefaultBottomLayout.setVisibility(View.INVISIBLE);
        if (mSoundEffectLayout.getVisibility() != View.VISIBLE) {
            mSoundEffectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes preview touches to CameraTouchHelper and adds a listener for taps.
     */
    private void setupCameraTouch() {
        CameraTouchHelper cameraTouchHelper = new CameraTouchHelper();
        cameraTouchHelper.setCameraCapture(mStreamer.getCameraCapture());
        mCameraPreview.setOnTouchListener(cameraTouchHelper);
        cameraTouchHelper.addTouchListener(new CameraTouchHelper.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap first closes an open option panel; only when the default bar is showing
                // does it toggle the exposure bar, showing it with a fade already running, or
                // hiding it and cancelling the fade.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mDefaultBottomLayout.getVisibility() != View.VISIBLE) {
                        showDefaultBottomLayout();
                    } else {
                        if (mExposureBar.getVisibility() == View.INVISIBLE) {
                            fadeOutView(mExposureBar);
                            mExposureBar.setVisibility(View.VISIBLE);
                        } else {
                            mExposureBar.setVisibility(View.INVISIBLE);
                            if (mClickAnimator != null) {
                                mClickAnimator.cancel();
                                mClickAnimator = null;
                            }
                        }
                    }
                }
                return false;
            }
        });
        cameraTouchHelper.setCameraHintView(mCameraHintView);
    }

    /**
     * The hint view is reset after switching, as it also is on resume.
     */
    private void switchCamera() {
        mStreamer.switchCamera();
        mCameraHintView.reset();
    }

    /**
     * mFlashOn follows the last value sent to toggleTorch and is not read back from the camera.
     */
    private void toggleFlash() {
        if (mFlashOn) {
            mStreamer.toggleTorch(false);
            mFlashOn = false;
        } else {
            mStreamer.toggleTorch(true);
            mFlashOn = true;
        }
    }

    /**
     * Only the start side changes state at once; a stop takes effect when onInfo receives code 2.
     */
    private void toggleRecording() {
        if (mRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    /**
     * The activated state of the "origin" filter label is the stored selection, read back by the
     * filter item click handler.
     */
    public void setFilterOriginSelected(boolean origin) {
        if (origin) {
            mOriginFilterText.setActivated(true);
            mBorderFilter.setVisibility(View.VISIBLE);
        } else {
            mOriginFilterText.setActivated(false);
            mBorderFilter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_MUSIC:
                    if (null != data) {
                        Uri uri = data.getData();
                        String path;
                        try {
                            // Any exception while resolving the path or starting playback is
                            // caught, leaving the music controls disabled and the voice flag
                            // cleared.
                            path = FileUtils.getPathFromUri(this, uri);
                            mVoicePlaying = true;
                            mStreamer.startBgm(path, true);
                            setMusicControlsEnabled(true);
                        } catch (Exception e) {
                            mVoicePlaying = false;
                        }
                    }
                    break;
                // The chosen video's path is re-broadcast with the same action and package
                // restriction as a freshly recorded clip.
                case LOCAL_VIDEO_REQ:
                    if (null != data) {
                        if (data.hasExtra("mediaInfo")) {
                            MediaInfo mediaInfo = data.getParcelableExtra("mediaInfo");
                            String videoPath = mediaInfo.path;
                            sendBroadcast(new Intent("me.oblato.ksyex.receiveFile").setPackage(getPackageName()).putExtra("path", videoPath));
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel, then stops a running recording, and only leaves the
        // screen when idle.
        if (mDefaultBottomLayout.getVisibility() != View.VISIBLE) {
            showDefaultBottomLayout();
        } else {
            if (mRecording) {
                stopRecording();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switch_camera) {
            // 切换前后置摄像头
            switchCamera();
        } else if (id == R.id.click_to_record) {
            toggleRecording();
        } else if (id == R.id.record_beauty) {
            showBeautyPanel();
        } else if (id == R.id.item_beauty) {
            selectTab(0);
        } else if (id == R.id.item_filter) {
            selectTab(1);
        } else if (id == R.id.record_bgm) {
            showBgmPanel();
        } else if (id == R.id.record_sound_effect) {
            showSoundEffectPanel();
        } else if (id == R.id.pitch_minus) {
            adjustPitch(-1);
        } else if (id == R.id.pitch_plus) {
            adjustPitch(1);
        } else if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.flash) {
            toggleFlash();
        } else if (id == R.id.iv_local_video) {
            // Starting the picker hides the OK button for the last recording.
            startActivityForResult(new Intent(this, LocalVideoActivity.class), LOCAL_VIDEO_REQ);
            mOkBtn.setVisibility(View.INVISIBLE);
        } else if (id == R.id.click_to_record_done) {
            mOkBtn.setVisibility(View.INVISIBLE);
            //when done clicked
            mRecordInfo.setText("");
            // Hands the recorded file's path to receivers in this app's package only, via
            // setPackage.
            sendBroadcast(new Intent("me.oblato.ksyex.receiveFile").setPackage(getPackageName()).putExtra("path", mRecordPath));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.camera_activity);

        loadDeviceInfo();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bindViews();
        // The order matters: device info is loaded before createStreamer reads it, and the
        // streamer must exist before the setup methods that call mStreamer and before
        // setupCameraTouch.
        createStreamer();
        setupBeautyList();
        setupFilterList();
        setupBgmList();
        setupSoundChangeList();
        setupCameraTouch();

        /** set KSYStreamer listeners */
        mStreamer.setOnInfoListener(mOnInfoListener);
    }

    @Override
    public void onDestroy() {
        // The log listener is cleared and the streamer released, ending the capture and encoding
        // this screen owns.
        super.onDestroy();
        mStreamer.setOnLogEventListener(null);
        mStreamer.release();
    }

    @Override
    public void onPause() {
        // Low-delay audio is switched off while paused and switched on again in onResume.
        super.onPause();
        mStreamer.onPause();
        mStreamer.setEnableAudioLowDelay(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and an empty array counts as denied.
        switch (requestCode) {
            case REQUEST_SYSTEM_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mStreamer.startCameraPreview();
                } else {
                    Toast.makeText(this, "No CAMERA or AudioRecord permission", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview surface is attached before the streamer resumes, and the camera starts only
        // once permissions are confirmed.
        mStreamer.setDisplayPreview(mCameraPreview);
        mStreamer.onResume();

        mCameraHintView.reset();
        // Passing true means the permissions are requested on Android M and later rather than only
        // reported.
        checkPermissionsAndStartPreview(true);
        mStreamer.setEnableAudioLowDelay(true);
    }
}
