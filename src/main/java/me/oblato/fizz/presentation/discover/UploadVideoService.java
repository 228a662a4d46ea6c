/*
 * Publishes videos on the IntentService worker thread, handling one queued intent at a time.
 * Dependencies are injected in onCreate, which runs before any intent is handled. For each path it
 * gets a key, saves it with saveKey and publishes it, then marks the path in DatabaseHelper as
 * remote or local. Errors are only logged.
 */
package me.oblato.fizz.presentation.discover;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.h.a.e.i;

import io.a.d_2;
import io.a.i_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import javax.inject.Inject;

import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.base.di.ComponentHolder;

/**
 * Handles one video path per intent. A local file is uploaded, while an http path is used as is.
 * Then the key is saved and publishVideo is called.
 */
public class UploadVideoService extends IntentService {
    /**
     * All three fields stay null until onCreate injects them.
     */
    @Inject FileUploader videoUploader;
    @Inject FizzService videoApi;
    @Inject DatabaseHelper localStore;

    public UploadVideoService() {
        super("UploadVideoService");
    }

    /**
     * The path travels in the "videoPath" extra, which onHandleIntent requires.
     */
    public static void startUpload(Context context, String videoPath) {
        Intent service = new Intent(context, UploadVideoService.class);
        service.putExtra("videoPath", videoPath);
        context.startService(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or one without the extra is dropped without any work.
        if (intent == null || !intent.hasExtra("videoPath")) {
            return;
        }

        String videoPath = intent.getStringExtra("videoPath");
        // The "http" prefix also matches "https" URLs, so those are not uploaded either.
        i_2<String> upload = videoPath.startsWith("http") ?
                i_2.a(videoPath) :
                videoUploader.uploadFile(new File(videoPath), 2, new i() {
                    @Override
                    public void a(String key, double percent) {
                        // Upload progress is only logged; nothing else tracks it.
                        com.orhanobut.logger.Logger.d((Object) ("percent:" + percent));
                    }
                });

        upload.b(new Function<String, d_2>() {
            @Override
            public d_2 apply(String s) {
                // The key is saved before the server call, so it stays stored even when
                // publishVideo fails.
                localStore.saveKey(videoPath, s);
                return videoApi.publishVideo(s);
            }
        }).a(new Action() {
            @Override
            public void run() {
                // Runs only after publishVideo succeeds. It repeats the "http" prefix test from
                // above to decide between the remote and local marks.
                if (videoPath.startsWith("http")) {
                    localStore.markRemoteVideo(videoPath);
                } else {
                    localStore.markLocalVideo(videoPath);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any upload, save or publish error is only logged; nothing retries and the video
                // gets no mark.
                com.orhanobut.logger.Logger.d(throwable);
            }
        });
    }
}
