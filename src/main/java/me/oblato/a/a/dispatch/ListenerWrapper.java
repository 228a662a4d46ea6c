/*
 * Wraps a DownloadListener so that each of its four callbacks is handed to an executor as a
 * Runnable, instead of being called on the thread that reports it. wrap builds the wrapper and
 * unwrap returns the listener inside one. A null listener turns every call into nothing, which is
 * how NONE ignores all events.
 */
package me.oblato.a.a.dispatch;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import me.oblato.download.DownloadListener;

/** Hands each call on to a listener through an executor (the main thread, for Droplet). */
public final class ListenerWrapper implements DownloadListener {
    /** A listener that ignores everything. */
    static final DownloadListener NONE = wrap(Runnable::run, null);

    private final Executor executor;
    private final DownloadListener listener;

    private ListenerWrapper(Executor executor, DownloadListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static DownloadListener wrap(Executor executor, DownloadListener listener) {
        return new ListenerWrapper(executor, listener);
    }

    static DownloadListener unwrap(DownloadListener listener) {
        return listener instanceof ListenerWrapper ? ((ListenerWrapper) listener).listener : listener;
    }

    /**
     * Every callback goes through here. With a null listener nothing is submitted, so the lambdas,
     * which read the listener field, never run against null.
     */
    private void post(Runnable call) {
        if (listener != null) executor.execute(call);
    }

    @Override
    public void onCancel() {
        post(() -> listener.onCancel());
    }

    @Override
    public void onProgress(long current, long total) {
        post(() -> listener.onProgress(current, total));
    }

    @Override
    public void onSuccess(File file) {
        post(() -> listener.onSuccess(file));
    }

    @Override
    public void onFailure(IOException e) {
        post(() -> listener.onFailure(e));
    }
}
