package me.oblato.download;

import java.io.File;

/** A download by name: adding a listener starts it unless it is running; done once the file is in place. */
public interface Task {
    void addListener(DownloadListener listener);

    boolean isDone();

    File getFile();
}
