package me.oblato.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import me.oblato.a.a.net.OkHttpConnector;
import me.oblato.a.a.thread.MainThreadExecutor;
import me.oblato.net.HttpClients;

/**
 * The downloader of the process: {@code Droplet.with(ctx).group(tag).url(url).start(callback)}.
 * Results reach listeners on the main thread; records live in {@link VirtualFileManager}.
 */
public class Droplet {
    private static Droplet instance;

    private final Context context;

    private final Connector.Factory connector = new Connector.Factory() {
        @Override
        public Connector create(String url) {
            return new OkHttpConnector(HttpClients.getDebugClient(), url);
        }
    };

    private Droplet(Context context) {
        this.context = context;
    }

    public static synchronized Droplet with(Context context) {
        if (instance == null) {
            instance = new Droplet(context.getApplicationContext());
        }
        return instance;
    }

    public Executor getExecutor() {
        return MainThreadExecutor.instance;
    }

    public VirtualFileManager getFileManager() {
        return VirtualFileManager.getInstance(this, context);
    }

    public Connector.Factory getConnector() {
        return connector;
    }

    public Group group(String tag) {
        return new Group(tag);
    }

    public final class Group {
        private final String tag;

        Group(String tag) {
            this.tag = tag;
        }

        /** The task for url in this group: the one already known (restored or running), else a new one. */
        public Request url(String url) {
            getFileManager().addIfAbsent(VirtualFile.create(Droplet.this, tag, url));
            return new Request(getFileManager().getFile(Action.nameOf(tag, url)));
        }
    }

    public static final class Request {
        private final Task task;

        Request(Task task) {
            this.task = task;
        }

        public boolean isDownloaded() {
            return task.isDone();
        }

        /** The finished file, null until the download is done. */
        public File getFile() {
            return task.getFile();
        }

        /** Starts the download, or joins it if it runs; a finished one reports success at once. */
        public void start(final DownloadCallback callback) {
            task.addListener(new DownloadListener() {
                @Override
                public void onCancel() {
                    callback.onCancelled();
                }

                @Override
                public void onProgress(long current, long total) {
                    callback.onProgressChanged(current, total);
                }

                @Override
                public void onSuccess(File file) {
                    callback.onSuccess(file);
                }

                @Override
                public void onFailure(IOException e) {
                    callback.onFailure(e);
                }
            });
        }
    }
}
