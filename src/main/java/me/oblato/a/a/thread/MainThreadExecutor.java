/*
 * Executor that runs every task on the Android main thread by posting it to a Handler on the main
 * looper; the private constructor leaves one shared instance.
 */
package me.oblato.a.a.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public static final MainThreadExecutor instance = new MainThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

}
