/*
 * Immutable value for one download event: cancel, progress, success with a file, or failure with
 * an IOException. Each factory pairs a kind with its payload, and dispatchTo casts the payload
 * back and calls the matching listener method.
 */
package me.oblato.a.a.dispatch;

import java.io.File;
import java.io.IOException;

import me.oblato.download.DownloadListener;

public class Result {
    private final Kind kind;
    private final Object value;

    private Result(Kind kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static Result cancel() {
        return new Result(Kind.CANCEL, null);
    }

    public static Result progress(long current, long total) {
        return new Result(Kind.PROGRESS, new long[]{current, total});
    }

    public static Result success(File file) {
        return new Result(Kind.SUCCESS, file);
    }

    public static Result failure(IOException err) {
        return new Result(Kind.FAILURE, err);
    }

    public void dispatchTo(DownloadListener listener) {
        switch (kind) {
            case CANCEL:
                listener.onCancel();
                break;
            case FAILURE:
                listener.onFailure((IOException) value);
                break;
            case PROGRESS:
                // Stored as {current, total}, so progress(512, 2048) becomes onProgress(512,
                // 2048).
                final long[] progress = (long[]) value;
                listener.onProgress(progress[0], progress[1]);
                break;
            case SUCCESS:
                listener.onSuccess((File) value);
                break;
        }
    }

    /**
     * Only progress is non-final; Dispatcher stops delivering after any other kind.
     */
    public boolean isFinal() {
        return kind != Kind.PROGRESS;
    }

    public boolean isSuccess() {
        return kind == Kind.SUCCESS;
    }

    private enum Kind {
        CANCEL, PROGRESS, SUCCESS, FAILURE
    }

}
