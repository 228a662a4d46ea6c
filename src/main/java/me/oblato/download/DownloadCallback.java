package me.oblato.download;

import java.io.File;
import java.io.IOException;

/** The listener of {@link Droplet.Request#start}, under the member names the upgrade module uses. */
public interface DownloadCallback {
    void onCancelled();

    void onProgressChanged(long sofar, long total);

    void onSuccess(File file);

    void onFailure(IOException e);
}
