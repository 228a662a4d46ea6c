package me.oblato.gaia.download;

import java.io.File;
import java.io.IOException;

/** Hears the apk download that DownloadManager runs. */
public interface DownloadListener {
    void onCancelled();

    void onProgress(long sofar, long total);

    void onSuccess(File file);

    void onFailure(IOException e);
}
