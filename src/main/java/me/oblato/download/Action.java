package me.oblato.download;

import android.os.Parcel;

import java.util.UUID;

/**
 * What a VirtualFile downloads (group tag and url) and the run doing it. The name, which is also
 * the finished file's name and the record's key, follows from tag and url.
 */
public final class Action {
    final String tag;
    final String name;
    private final String url;
    private final Droplet droplet;
    private final StatusMachine status;
    private final Info info;
    private VirtualFile file;
    private Downloader downloader;

    Action(Droplet droplet, StatusMachine status, Info info, String tag, String url) {
        this.droplet = droplet;
        this.status = status;
        this.info = info;
        this.tag = tag;
        this.url = url;
        this.name = nameOf(tag, url);
    }

    /** Reads what {@link #writeTo} wrote. */
    Action(Droplet droplet, StatusMachine status, Info info, Parcel parcel) {
        this(droplet, status, info, parcel.readString(), parcel.readString());
    }

    static String nameOf(String tag, String url) {
        return tag + "-" + UUID.nameUUIDFromBytes(url.getBytes());
    }

    void bind(VirtualFile file) {
        this.file = file;
    }

    String getUrl() {
        return url;
    }

    /** Saves the record, so a restart resumes from the position just reached. */
    void notifyProgress() {
        droplet.getFileManager().saveFile(file);
    }

    /** Joins the running download, or starts a new one on its own thread. */
    synchronized void addListener(DownloadListener listener) {
        if (!status.tryRun() && downloader != null) {
            downloader.addListener(listener);
            return;
        }
        downloader = new Downloader(droplet, status, info, this);
        downloader.addListener(listener);
        new Thread(downloader, "Droplet-" + name).start();
    }

    void writeTo(Parcel parcel) {
        parcel.writeString(tag);
        parcel.writeString(url);
    }

    @Override
    public String toString() {
        return "Action{name=" + name + ", url=" + url + '}';
    }
}
