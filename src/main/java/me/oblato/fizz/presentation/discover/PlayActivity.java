/*
 * Plays one discover video full screen and looping, from a DiscoverItem passed in the launch
 * intent, using the KSYTextureView in the layout as both view and player. onCreate binds views and
 * item details, sets up the player and its listeners, and starts asynchronous preparation.
 * onPrepared then hides the cover and spinner and starts playback unless the user already paused.
 * The playStatus icon's visibility serves as the paused flag read by togglePlayback, onPrepared
 * and onPause. A Handler message loop refreshes the progress bar every 500 ms until pausePlayback
 * or releasePlayer removes its messages. releasePlayer also nulls the player, so the null checks
 * in the helpers and listeners skip their work.
 */
package me.oblato.fizz.presentation.discover;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.router.RouteNavigator;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.inject.Inject;

import me.oblato.fizz.R;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.util.ToastUtil;

public class PlayActivity extends AppCompatActivity {
    private static final String TAG = PlayActivity.class.getSimpleName();
    private ImageView coverView;
    private ProgressBar loadingProgress;
    private TextView nameText;
    private TextView dateText;
    private ImageView avatar;
    private TextView playCountText;
    private ProgressBar seekBar;
    private ImageView menuCancel;
    private ImageView playStatus;

    /**
     * Set in initHandler and nulled by releasePlayer; after that, scheduleProgressUpdate posts
     * nothing.
     */
    private Handler progressHandler;
    /**
     * Read from the "path" extra in onCreate; it supplies the URL, user info, cover and id for the
     * play count.
     */
    private DiscoverItem video;
    private String videoUrl;
    /**
     * Becomes true once the current gesture adds a second finger or moves the video. ACTION_UP
     * treats the gesture as a tap only while it is still false.
     */
    private boolean dragging;
    /**
     * -1 means there is no previous point. The first single-finger move copies its own coordinates
     * in, so its delta is 0 and it never moves the video.
     */
    private float lastX = -1.0f;
    private float lastY = -1.0f;
    private float deltaX;
    private float deltaY;

    @Inject FizzService dataManager;
    /**
     * Recorded in onPrepared. The size-change listener compares against these and ignores changes
     * while either is still 0.
     */
    private int videoWidth;
    private int videoHeight;
    private long preparedTime;
    private long lastSeekTime;
    private long lastStallTime;

    /**
     * The whole item goes in the "path" extra, which onCreate reads back with getParcelableExtra.
     */
    public static void launch(Context context, DiscoverItem discoverItem) {
        context.startActivity(new Intent(context, PlayActivity.class)
                .putExtra("path", discoverItem));
    }

    /**
     * Comes from the layout in bindViews, so it is null before that and again after releasePlayer.
     */
    private KSYTextureView player = null;

    private IMediaPlayer.OnBufferingUpdateListener bufferingListener
            = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
            if (player != null) {
                // 更新进度条上的次要进度。
                long duration = player.getDuration();
                // The buffered percentage is scaled to the same units as setMax(duration) in
                // updateProgress. For example, duration 20000 at 50 percent gives 10000, half of
                // the bar.
                long secondaryProgress = duration * percent / 100;
                seekBar.setSecondaryProgress((int) secondaryProgress);
            }
        }
    };

    private IMediaPlayer.OnCompletionListener completionListener
            = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener
            = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            // The cover image and spinner stay up from onCreate until the first frame can play.
            coverView.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);

            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

            ByteBuffer[] bufferArray = new ByteBuffer[5];
            for (int i = 0; i < bufferArray.length; ++i) {
                // The luma width is rounded up to a multiple of 16, and the chroma width is half
                // of that, also rounded up to 16. For a 540x960 video: width 544, chroma width
                // 272, ysize 522240, uvsize 261120, so each buffer is 783360 bytes.
                int width = ((videoWidth + 15) / 16) * 16;
                int height = videoHeight;

                int chromaWidth = (((width / 2) + 15) / 16) * 16;
                int chromaHeight = height;

                int ysize = width * height;
                int uvsize = chromaWidth * chromaHeight;

                // All five buffers get the same size, since they depend only on the size read when
                // prepared, and each backing array is handed to the player.
                bufferArray[i] = ByteBuffer.allocate(ysize + uvsize);
                player.addVideoRawBuffer(bufferArray[i].array());
            }

            // The paused icon is shown when the user paused or left the screen while loading.
            if (playStatus.getVisibility() != View.VISIBLE) {
                startPlayback();
            }
            // Records when preparation finished; this class does not read it anywhere.
            preparedTime = System.currentTimeMillis();
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                               int sar_num, int sar_den) {
                    // Changes reported before onPrepared has stored a size are ignored.
                    if (videoWidth > 0 && videoHeight > 0) {
                        if (width != videoWidth || height != videoHeight) {

                            // The new size is read back from the player rather than taken from the
                            // callback's parameters.
                            videoWidth = mp.getVideoWidth();
                            videoHeight = mp.getVideoHeight();

                            if (player != null) {
                                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                            }
                        }
                    }
                }
            };

    private IMediaPlayer.OnErrorListener errorListener
            = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            // Releasing first stops the progress loop and frees the player before the activity
            // finishes. The toast uses the application context because this activity is closing.
            releasePlayer();
            ToastUtil.showToast(getApplication(), "视频出错，请稍后重试");
            finish();
            return false;
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取事件的类型
            int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 主点down事件发生在ACTION_POINTER_DOWN之前，
                    // 所以这里认为只有一根手指的事件序列以ACTION_DOWN开始。
                    dragging = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // 多点事件开始于ACTION_POINTER_DOWN。
                    dragging = true;
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    // 只处理单点。不处理多点。
                    if (event.getPointerCount() == 1) {
                        float x = event.getX();
                        float y = event.getY();

                        // 触摸点第一次移动时，补足初始点。
                        if (lastX == -1.0f && lastX == -1.0f) {
                            lastX = x;
                            lastY = y;
                        }

                        // Each delta is measured from the previous move event, not from the
                        // touch-down point.
                        deltaX = x - lastX;
                        deltaY = y - lastY;

                        // 控制触摸事件的频次。
                        if (Math.abs(deltaX) > 5.0f || Math.abs(deltaY) > 5.0f) {
                            // 调用KSYTextureView的moveVideo方法移动画面。
                            if (player != null) {
                                player.moveVideo(deltaX, deltaY);
                            }
                            dragging = true;
                        }

                        lastX = x;
                        lastY = y;
                    }
                }
                break;
                case MotionEvent.ACTION_POINTER_UP: {
                    // During ACTION_POINTER_UP the count still includes the lifting finger, so 2
                    // means one finger remains. Clearing the last point keeps that finger's next
                    // move from jumping the video by the distance between the two fingers.
                    if (event.getPointerCount() == 2) {
                        lastX = -1.0f;
                        lastY = -1.0f;
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    lastX = -1.0f;
                    lastY = -1.0f;

                    if (!dragging) {
                        // Only a gesture that stayed single-finger and never moved more than 5 px
                        // in one step reaches here.
                        onSingleTap(v, event);
                    }
                    break;
                }
                default:
                    break;
            }

            // The listener consumes every event, so the view keeps receiving the rest of each
            // gesture after ACTION_DOWN.
            return true;
        }
    };

    private void onSingleTap(View view, MotionEvent event) {
        // The view and event are ignored; any tap just flips between playing and paused.
        togglePlayback();
    }

    /**
     * Must run after setContentView and before any player setup, because player is one of the
     * views found here.
     */
    private void bindViews() {
        nameText = (TextView) findViewById(R.id.name);
        dateText = (TextView) findViewById(R.id.date);
        avatar = (ImageView) findViewById(R.id.avatar);
        playCountText = (TextView) findViewById(R.id.play_count);
        seekBar = (ProgressBar) findViewById(R.id.progress_bar);
        menuCancel = (ImageView) findViewById(R.id.menu_cancel);
        playStatus = (ImageView) findViewById(R.id.play_status);
        player = (KSYTextureView) findViewById(R.id.texture_view);
        coverView = (ImageView) findViewById(R.id.cover);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
    }

    private void bindVideoInfo() {
        FizzGlide.with(this)
                .load(video.getAvatarUrl())
                .placeholder(R.drawable.webp)
                .circleCrop()
                .into(avatar);
        nameText.setText(video.getNickname());
        // Appending an empty string turns the numeric play count into text.
        playCountText.setText(video.getPlayCount() + "");
        avatar.setOnClickListener(v -> {
            // Tapping the avatar opens the uploader's user detail page, and the cancel icon below
            // behaves like the back key.
            new RouteNavigator((Context) this).openUserDetail(video.getUserId());
        });
        menuCancel.setOnClickListener(v -> {
            onBackPressed();
        });

        dateText.setText(TextFormatter.formatRelativeTime(video.getCreateTime()));

        // Shows the item's cover until onPrepared hides this view.
        FizzGlide.with(this)
                .load(video.getCover().getUrl())
                .centerCrop().transition(com.d.a.c.d.c.b_2.c()).dontAnimate()
                .placeholder(R.drawable.webp)
                .into(coverView);
    }

    private void initHandler() {
        // The no-argument Handler attaches to the looper of the thread calling initHandler, which
        // is the main thread since onCreate calls it. So updateProgress may touch views.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: {
                        updateProgress(0);
                        break;
                    }
                }
            }
        };

        // Posts the first tick right away, so the loop runs from onCreate even before the player
        // is prepared.
        scheduleProgressUpdate();
    }

    private void scheduleProgressUpdate() {
        // Each tick is a new what=0 message sent 500 ms ahead; updateProgress posts the next one.
        Message msg = new Message();
        msg.what = 0;
        if (progressHandler != null) {
            progressHandler.sendMessageDelayed(msg, 500);
        }
    }

    private void startPlayback() {
        // Schedules a tick as well as starting the player, so resuming after a pause restarts the
        // progress loop.
        scheduleProgressUpdate();
        if (player != null) {
            player.start();
        }
    }

    private void pausePlayback() {
        if (progressHandler != null) {
            // Removing every what=0 message stops the loop, because only a delivered tick
            // schedules the next one.
            progressHandler.removeMessages(0);
        }

        if (player != null) {
            player.pause();
        }
    }

    /**
     * Both parts check for null and then null their field, so a second call does nothing. This
     * matters because an error and then onDestroy can both call it.
     */
    private void releasePlayer() {
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
            progressHandler = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void togglePlayback() {
        // A visible icon means paused: the icon is hidden and playback resumes. Otherwise the icon
        // is shown and playback pauses.
        if (playStatus.getVisibility() == View.VISIBLE) {
            playStatus.setVisibility(View.INVISIBLE);
            startPlayback();
        } else {
            playStatus.setVisibility(View.VISIBLE);
            pausePlayback();
        }
    }

    public int updateProgress(int curProgress) {
        if (player == null) {
            // -1 means the player was released; no tick is rescheduled, which ends the loop.
            return -1;
        }

        // 获取当前播放时间。
        long current = curProgress > 0 ? curProgress : player.getCurrentPosition();
        // 获取总时长。
        long duration = player.getDuration();

        // Duration and position are cast to int for the ProgressBar, which takes int ranges.
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) current);

        // Each update schedules the next tick, which keeps the 500 ms loop going.
        scheduleProgressUpdate();
        return (int) current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_play_activity);
        // Injection must happen before dataManager is used at the end of onCreate.
        ComponentHolder.getComponent().inject(this);

        video = getIntent().getParcelableExtra("path");
        // The launch intent must carry the item. Without it, video is null and this line throws.
        videoUrl = video.getVideoUrl();

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindViews();
        bindVideoInfo();
        // Listeners and buffering options are set before setDataSource and prepareAsync, so they
        // apply to this video from the start.
        player.setKeepScreenOn(true);
        player.setLooping(true);
        player.setOnTouchListener(touchListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(errorListener);
        player.setScreenOnWhilePlaying(true);
        // 设定超时时间。
        player.setTimeout(5, 30);
        // 设定准备阶段允许的最大缓冲时长。
        player.setBufferTimeMax(2.0f);
        // 设定缓冲区大小。
        player.setBufferSize(15);
        // 设定解码模式为自动选择。
        player.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);

        // An IOException is only printed, and prepareAsync still runs on the unset source.
        try {
            player.setDataSource(videoUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.prepareAsync();
        // The progress loop starts after preparation begins, so its first tick comes about 500 ms
        // later.
        initHandler();

        // Reports a play for this video id once per activity creation, through the silent error
        // transformer.
        dataManager.countPlay(video.getId()).a(ErrorHandlingTransformer.silently()).b();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here stops the player and removes pending ticks, so nothing runs against this
        // activity after it is destroyed.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen counts as a user pause. onPrepared will not auto-start, and with no
        // onResume here, playback resumes only on a tap.
        playStatus.setVisibility(View.VISIBLE);
        pausePlayback();
    }
}
