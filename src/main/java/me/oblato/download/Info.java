package me.oblato.download;

import android.os.Parcel;

import java.io.File;
import java.io.IOException;

/** Where a download stands on disk: its temp file and position while it runs, its file once done. */
public final class Info {
    volatile File temp;
    volatile File file;
    volatile long length;
    volatile long position;
    volatile boolean done;

    Info(Droplet droplet, StatusMachine status) {
    }

    /** Reads what {@link #writeTo} wrote. */
    Info(Droplet droplet, StatusMachine status, Parcel parcel) {
        temp = toFile(parcel.readString());
        file = toFile(parcel.readString());
        length = parcel.readLong();
        position = parcel.readLong();
        done = parcel.readInt() == 1;
    }

    private static File toFile(String path) {
        return path == null ? null : new File(path);
    }

    private static String toPath(File file) {
        return file == null ? null : file.getPath();
    }

    /** Before a run: a finished file that is gone is downloaded again; a temp file that is gone starts over. */
    void prepare() {
        done = isDone();
        if (!done && (temp == null || !temp.exists())) {
            temp = null;
            position = 0;
        }
    }

    /** Moves the finished temp file to name, in the same directory. */
    void setName(String name) throws IOException {
        File target = new File(temp.getParentFile(), name);
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
        file = target;
        temp = null;
        done = true;
    }

    boolean isDone() {
        return done && file != null && file.exists();
    }

    File getFile() {
        return isDone() ? file : null;
    }

    void writeTo(Parcel parcel) {
        parcel.writeString(toPath(temp));
        parcel.writeString(toPath(file));
        parcel.writeLong(length);
        parcel.writeLong(position);
        parcel.writeInt(done ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Info{temp=" + temp + ", file=" + file + ", position=" + position + "/" + length + '}';
    }
}
