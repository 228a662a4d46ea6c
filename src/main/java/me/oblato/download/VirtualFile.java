/*
 * Represents one downloadable file by tying together its status machine, its local-file record
 * (Info) and its download Action. It persists itself through the Droplet's file manager when its
 * status reaches 3, 4 or -3. Both constructors bind the Action to this object and register it as a
 * status listener, so later status changes reach onStatusChanged. State is serialized to and from
 * an Android Parcel as the status integer, then Info, then Action, so fromBytes must read in the
 * same order that writeTo writes.
 */
package me.oblato.download;

import android.os.Parcel;

import java.io.File;

public final class VirtualFile implements StatusMachine.StatusListener, Task {
    private final Droplet droplet;

    private final Info localFile;

    final StatusMachine status;

    private final Action action;

    private VirtualFile(Droplet droplet, StatusMachine status, Action action, Info localFile) {
        this.droplet = droplet;
        this.status = status;
        this.action = action;
        this.localFile = localFile;
        this.action.bind(this);
        status.addListener(this);
    }

    private VirtualFile(Droplet droplet, Parcel parcel) {
        this.droplet = droplet;
        this.status = new StatusMachine(parcel.readInt());
        this.localFile = new Info(droplet, status, parcel);
        this.action = new Action(droplet, status, localFile, parcel);

        action.bind(this);
        status.addListener(this);
    }

    public static VirtualFile create(Droplet droplet, String tag, String url) {
        if (droplet == null) {
            throw new NullPointerException("droplet == null");
        }
        StatusMachine status = new StatusMachine();
        Info file = new Info(droplet, status);
        Action action = new Action(droplet, status, file, tag, url);
        return new VirtualFile(droplet, status, action, file);
    }

    public static VirtualFile fromBytes(byte[] bytes, Droplet droplet) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the fields are read back.
        parcel.setDataPosition(0);
        VirtualFile file = new VirtualFile(droplet, parcel);
        parcel.recycle();
        return file;
    }

    private void writeTo(Parcel parcel) {
        parcel.writeInt(status.status);
        localFile.writeTo(parcel);
        action.writeTo(parcel);
    }

    /**
     * 状态变为3、4或-3时，将此file保存到file manager
     */
    @Override
    public void onStatusChanged(int oldStatus, int status) {
        // This runs while the status lock is held, so the save completes before another thread can
        // change the status again.
        if (status == 3
                || status == 4
                || status == -3) {
            droplet.getFileManager().saveFile(this);
        }
    }

    @Override
    public void addListener(DownloadListener listener) {
        action.addListener(listener);
    }

    @Override
    public boolean isDone() {
        return localFile.isDone();
    }

    public boolean isNamed(String name) {
        // Matches against the Action's tag, not the name returned by getName.
        return name.equals(action.tag);
    }

    @Override
    public File getFile() {
        return localFile.getFile();
    }

    /**
     * name of this file
     */
    public String getName() {
        return action.name;
    }

    /**
     * 返回此file当前在本地对应的文件
     */
    public File getLocalFile() {
        //状态3按状态2处理
        if (status.status == 3) {
            // The change from 3 to 2 is written directly to the field, without the lock and
            // without notifying listeners; with status 2 the temporary file is returned, otherwise
            // the final file.
            status.status = 2;
        }
        if (status.status == 2) {
            return localFile.temp;
        } else {
            return localFile.file;
        }
    }

    public boolean isStopped() {
        return status.isStopped();
    }

    public byte[] toBytes() {
        Parcel parcel = Parcel.obtain();
        writeTo(parcel);
        // These marshalled bytes are the input fromBytes accepts.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public String toString() {
        return "VirtualFile{" +
                "status=" + status +
                ", action=" + action +
                ", localFile=" + localFile +
                '}';
    }
}
