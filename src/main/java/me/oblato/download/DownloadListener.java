package me.oblato.download;

import java.io.File;
import java.io.IOException;

/** Hears one download: progress events, then exactly one of cancel, success or failure. */
public interface DownloadListener {
    void onCancel();

    void onProgress(long current, long total);

    void onSuccess(File file);

    void onFailure(IOException e);
}
